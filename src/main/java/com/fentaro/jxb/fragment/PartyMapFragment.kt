/*
 * Shows party organizations both as a distance-sorted list and as markers on a map, and keeps the
 * two linked. getPartyList fetches the organizations, optionally filtered by a name from the
 * search view. It puts a sorted copy into the adapter and passes the result to renderMarker, which
 * records each marker in mLatLngMarkerMap under its coordinate. Tapping a list item centers the
 * map on it and opens its marker's info window; tapping an info window, or an item without
 * coordinates, opens the detail screen. Location updates re-sort the current list and recenter the
 * map, and the fragment lifecycle calls are forwarded to the MapView.
 */
package com.fentaro.jxb.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.Marker
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.base.BaseFragment
import com.fentaro.common.bean.BaseResponseEntity
import com.fentaro.common.http.UrlManager
import com.fentaro.common.http.http
import com.fentaro.common.utils.log
import com.fentaro.common.view.SearchView
import com.fentaro.jxb.activity.PartyGridDetailActivity
import com.fentaro.jxb.adapter.PartyAdapter
import com.fentaro.jxb.adapter.ReportRankAdapter
import com.fentaro.jxb.adapter.ScoreRankAdapter
import com.fentaro.jxb.databinding.FragmentPartyMapBinding
import com.fentaro.jxb.entity.PartyOrgBean
import com.fentaro.jxb.util.MapHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pers.victor.ext.toast

class PartyMapFragment : BaseFragment<FragmentPartyMapBinding>(), SearchView.SearchListener {

    /**
     * Lazy, so mBinding is read only when these views are first used, not when the fragment is
     * constructed.
     */
    private val aMapView: MapView by lazy { mBinding.mapView }
    private val mSearchView: SearchView by lazy { mBinding.searchView }
    private val aMap: AMap by lazy { aMapView.map }
    private val mMapHelper: MapHelper by lazy { MapHelper(requireActivity(), aMap) }

    private val mPartyAdapter: PartyAdapter by lazy { PartyAdapter(mMapHelper) }
    private val mScoreRankAdapter = ScoreRankAdapter()
    private val mReportRankAdapter = ReportRankAdapter()

    /**
     * Filled only by renderMarker and read by the list click listener, with the item's latLng as
     * the key. If two items have equal coordinates, only the later marker is kept.
     */
    private val mLatLngMarkerMap: HashMap<LatLng, Marker> = HashMap()

    private val mSwipeRefreshLayout: SwipeRefreshLayout by lazy { mBinding.swipeRefreshLayout }

    override fun initData() {
        super.initData()
        getPartyList()
        // Each location update re-sorts the items already in the adapter by distance and recenters
        // at zoom 15. It does not fetch again.
        MapHelper.currentLocationLiveData.observe(this) {
            val dataSorted =
                mPartyAdapter.data.sortedBy { it.distance }
            mPartyAdapter.setList(dataSorted)
            mMapHelper.setCenter(LatLng(it.latitude, it.longitude), 15f)
        }
    }

    override fun initWidgets() {
        mBinding.tvParty.isSelected = true

        mBinding.recyclerView.adapter = mPartyAdapter

        mBinding.searchView.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).also {
                it.topMargin = BarUtils.getStatusBarHeight()
            }
        }

        // Fixed starting center at zoom 11, which stays until a location update moves the map.
        val center = LatLng(36.264680, 120.033382)
        mMapHelper.setCenter(center, 11f)
    }

    override fun setListener() {
        mBinding.apply {
            click(tvParty, tvScore, tvRank, ivMyLocatoin)
        }

        mSearchView.setSearchListener(this)


        mPartyAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as PartyOrgBean
            // Items with coordinates zoom to 16 and open their marker's info window. The lookup is
            // null-safe, so a coordinate with no marker only moves the map.
            if (ObjectUtils.isNotEmpty(item.latLng)) {
                item.latLng!!.let {
                    mMapHelper.setCenter(it, 16f)
                    mLatLngMarkerMap[it]?.showInfoWindow()
                }
            } else {
                PartyGridDetailActivity.start(requireContext(), item)
            }
        }

        aMap.setOnInfoWindowClickListener {
            // The marker's object is the PartyOrgBean attached in renderMarker.
            val bean = it.`object` as PartyOrgBean
            mBinding.root.post {
                PartyGridDetailActivity.start(
                    requireActivity(),
                    bean
                )
            }
        }

        mSwipeRefreshLayout.setOnRefreshListener {
            getPartyList()
            mSwipeRefreshLayout.isRefreshing = false
        }
    }

    private fun clearRefresh() {
        if (mSwipeRefreshLayout.isRefreshing)
            mSwipeRefreshLayout.isRefreshing = false
    }

    override fun onWidgetsClick(v: View) {
        // Only direct children of clTab count as tabs. The location button is checked separately,
        // so a view can match at most one branch.
        if (v.parent == mBinding.clTab) {
            onTabChanged(v)
        }
        if (v == mBinding.ivMyLocatoin)
            mMapHelper.animateMyLocation()
    }

    private fun onTabChanged(v: View) {
        // Score and rank tabs are not available yet
        if (v == mBinding.tvScore || v == mBinding.tvRank) {
            toast("敬请期待")
            return
        }

        // Every tab is deselected before the chosen one is selected, so one tab stays highlighted.
        mBinding.clTab.children.forEach { it.isSelected = false }
        v.isSelected = true

        when (v) {
            mBinding.tvParty -> mBinding.recyclerView.adapter = mPartyAdapter
            mBinding.tvScore -> mBinding.recyclerView.adapter = mScoreRankAdapter
            mBinding.tvRank -> mBinding.recyclerView.adapter = mReportRankAdapter
        }
    }


    private fun getPartyList(name: String? = null) {
        val params: HashMap<String, Any> = HashMap()
        // A null or empty name adds no orgName parameter, so the request returns the unfiltered
        // list.
        if (ObjectUtils.isNotEmpty(name))
            params["orgName"] = name!!
        http {
            url = UrlManager.LIST_MAP_PARTY_GRID
            querys = params
            success {
                // Ends the pull-to-refresh indicator on success as well as in the fail branch.
                clearRefresh()
                val data = Gson().fromJson<BaseResponseEntity<List<PartyOrgBean>>>(
                    it,
                    object : TypeToken<BaseResponseEntity<List<PartyOrgBean>>>() {}.type
                ).result
                // A null result leaves the current list and markers unchanged.
                if (data != null) {
                    // The adapter gets a copy sorted by ascending distance, while renderMarker
                    // receives the list in its original order.
                    val dataSorted = data.sortedBy { it.distance }
                    mPartyAdapter.setList(dataSorted)
                    renderMarker(data)
                }
            }
            fail {
                toast(it.errorMessage)
                clearRefresh()
            }
        }
    }

    private fun renderMarker(list: List<PartyOrgBean>) {
        // Removes the previous markers first, so each fetch replaces what is on the map.
        mMapHelper.clearMarkers()
        // Items need a non-empty jwd and then a non-empty latLng to get a marker. A missing
        // orgName becomes an empty title.
        val withJwd = list.filter { ObjectUtils.isNotEmpty(it.jwd) }
        withJwd.forEach {

            if (ObjectUtils.isNotEmpty(it.latLng)) {
                val marker = mMapHelper.addMarker(
                    it.latLng!!,
                    it.markerIconRes,
                    it.orgName ?: "",
                    it.infoWindowDesc
                )
                mLatLngMarkerMap[it.latLng!!] = marker
                // Attaching the bean lets the info-window click listener recover the bean without
                // a lookup.
                marker.`object` = it
            }
        }
    }


    override fun onSearch(text: String) {
        getPartyList(text)
    }

    /**
     * Clearing the search reloads the unfiltered list.
     */
    override fun onClearAll() {
        getPartyList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        log("onCreateView")
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The MapView gets onCreate with the saved state only after super has built the view. The
        // overrides below forward resume, pause, state saving and destroy to it in the same way.
        aMapView.onCreate(savedInstanceState)
        return view
    }

    override fun onResume() {
        log("onResume")
        super.onResume()
        aMapView.onResume()
    }

    override fun onPause() {
        log("onPause")
        super.onPause()
        aMapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        log("onSaveInstanceState")
        super.onSaveInstanceState(outState)
        aMapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        log("onDestroy")
        super.onDestroy()
        aMapView.onDestroy()
    }
}
