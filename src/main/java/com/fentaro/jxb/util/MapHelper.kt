/*
 * Wraps an AMap 2D map: it sets up the my-location layer, moves the camera, adds markers and asks
 * for driving-route share links. Every location fix, from any instance, goes through the listener
 * set in init into the shared mCurrentLocation and currentLocationLiveData. The distance and
 * route-sharing calls read that shared value and return null or show a toast until the first fix
 * arrives. Route sharing is asynchronous: the ShareSearch request comes back through
 * onDrivingRouteShareUrlSearched. That callback loads the URL into a WebView or shows the error
 * code.
 */
package com.fentaro.jxb.util

import android.content.Context
import android.location.Location
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.AMapUtils
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.UiSettings
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.Marker
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.maps2d.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.share.ShareSearch
import com.blankj.utilcode.util.StringUtils
import com.fentaro.common.Common
import com.fentaro.common.utils.log
import pers.victor.ext.toast

/**
 * 地图帮助类
 */
class MapHelper(
    private val context: Context
    , private val aMap: AMap
    , private val enableMyLocation : Boolean = true
) : ShareSearch.OnShareSearchListener {

    companion object {
        /**
         * Null until the first fix; every MapHelper instance's location listener overwrites it.
         */
        var mCurrentLocation: Location? = null

        /**
         * One ShareSearch per process, built lazily on the application context and used by both
         * the companion and the instance shareRoute.
         */
        private val mShareSearch: ShareSearch by lazy {
            ShareSearch(Common.context)
        }

        /**
         * 算两个经纬度之间的直线距离
         * @param latLng0 LatLng
         * @param latLng1 LatLng
         * @return Float 单位:米
         */
        fun calculateLineDistance(latLng0: LatLng, latLng1: LatLng) =
            AMapUtils.calculateLineDistance(latLng0, latLng1)


        /**
         * 计算到当前位置的距离
         */
        fun calculateLineDistanceFromHere(latLng0: LatLng): Float? {
            // Returns null with no fix; otherwise the straight-line distance in metres from
            // latLng0 to the last fix.
            return mCurrentLocation?.run {
                calculateLineDistance(
                    latLng0
                    , LatLng(latitude, longitude)
                )
            }
        }


        /**
         * 分享从当前位置到目标点的驾车路线
         */
        fun shareRoute(latLng: LatLng) {
            // Without a fix there is no start point, so it shows a toast and sends no request.
            if (null == mCurrentLocation) {
                toast("当前位置获取失败")
                return
            }

            val startPoint = LatLonPoint(
                mCurrentLocation!!.latitude
                , mCurrentLocation!!.longitude
            )
            val endPoint = latLng.toPoint()
            // 参数1：起点包括坐标和名称 2:终点包括坐标和名
            val shareFromAndTo = ShareSearch.ShareFromAndTo(startPoint, endPoint)
            //驾车
            val query = ShareSearch.ShareDrivingRouteQuery(shareFromAndTo, 0)
            // The result comes back through the listener that a MapHelper instance registers in
            // init.
            mShareSearch.searchDrivingRouteShareUrlAsyn(query)
        }

        /**
         * Gets each new fix from every instance, so observers see the latest location, not one per
         * map.
         */
        val currentLocationLiveData: MutableLiveData<Location> = MutableLiveData()

        fun LatLng.toPoint() = LatLonPoint(latitude,longitude)

    }

    /**
     * Created only when the first successful share URL has to be loaded.
     */
    private val mWebView: WebView by lazy {
        WebView(context)
    }

    private val mUiSettings: UiSettings by lazy {
        aMap.uiSettings
    }

    /**
     * The location layer is turned on and styled before the fix listener is attached.
     */
    init {
        aMap.isMyLocationEnabled = enableMyLocation
        aMap.setMyLocationStyle(MyLocationStyle().apply {
            myLocationType(0)
            // The location marker is hidden when enableMyLocation is false.
            showMyLocation(enableMyLocation)
        })
        aMap.setOnMyLocationChangeListener {
            log("定位回调："+it)
            mCurrentLocation = it
            // postValue lets this work off the main thread; fixes that come close together may
            // merge, so observers get only the newest.
            currentLocationLiveData.postValue(mCurrentLocation!!)
        }
        // Pinch zoom does not anchor on the screen centre.
        mUiSettings.setZoomInByScreenCenter(false)
        // Each new MapHelper registers itself as the listener on the shared ShareSearch.
        mShareSearch.setOnShareSearchListener(this)
    }


    /**
     * Zoom defaults to 12, which is wider than the 15 used by animateMyLocation.
     */
    fun setCenter(latLng: LatLng, zoom: Float = 12F) {
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    fun animateMyLocation() {
        // Does nothing until a fix has been recorded.
        mCurrentLocation ?: return
        aMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    mCurrentLocation!!.latitude
                    , mCurrentLocation!!.longitude
                ), 15F
            )
        )

    }

    fun clearMarkers() {
        // Clears everything drawn on the map, not only the markers added through addMarker.
        aMap.clear()
    }

    /**
     * title and name are optional; name becomes the marker snippet, and a null leaves that field
     * unset.
     */
    fun addMarker(latLng: LatLng, drawableRes: Int, title: String? = null , name : String? = null): Marker {
        val markerOptions = MarkerOptions()
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromResource(drawableRes))
            .also { option ->
                title?.let { option.title(it) }
                name?.let { option.snippet(it) }
            }
        return aMap.addMarker(markerOptions)
    }

    /**
     * 分享从当前位置到目标点的驾车路线
     */
    fun shareRoute(latLng: LatLng) {
        // Same as the companion shareRoute: with no fix it shows a toast and sends no request.
        if (null == mCurrentLocation) {
            toast("当前位置获取失败")
            return
        }

        val startPoint = LatLonPoint(
            mCurrentLocation!!.latitude
            , mCurrentLocation!!.longitude
        )
        val endPoint = latLng.toPoint()
        val shareFromAndTo = ShareSearch.ShareFromAndTo(startPoint, endPoint)
        //驾车
        val query = ShareSearch.ShareDrivingRouteQuery(shareFromAndTo, 0)
        mShareSearch.searchDrivingRouteShareUrlAsyn(query)
    }


    /**
     * Only driving-route shares are requested, so the other share callbacks are left empty.
     */
    override fun onLocationShareUrlSearched(url: String?, errCode: Int) {
    }

    override fun onWalkRouteShareUrlSearched(url: String?, errCode: Int) {
    }

    override fun onPoiShareUrlSearched(url: String?, errCode: Int) {
    }

    override fun onNaviShareUrlSearched(url: String?, errCode: Int) {
    }

    override fun onBusRouteShareUrlSearched(url: String?, errCode: Int) {
    }

    override fun onDrivingRouteShareUrlSearched(url: String?, errCode: Int) {
        log("路线规划分享回调:${url},${errCode}")
        // Succeeds only when the URL is non-empty and errCode equals 1000; any other result shows
        // both values in a toast.
        if (!StringUtils.isEmpty(url) && errCode == 1000) {
            mWebView.loadUrl(url!!)
        } else {
            toast("导航分享出错:errCode:${errCode},url:${url}")
        }
    }

}
