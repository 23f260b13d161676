/*
 * Loads the dashboard statistics from a set of HTTP endpoints and publishes each parsed result
 * into its own MutableLiveData for the screen to observe. Each loadData overload starts a batch of
 * requests. Each getter builds a query map, sends it through the http DSL, parses the body with
 * Gson into a BaseResponseEntity of the expected type, and posts the result. The shared
 * mLoadStreetData flag decides the page type that every request except the visit statistics sends.
 * Requests run independently and can finish in any order, and failures only raise a toast.
 */
package com.fentaro.jxb.util

import androidx.lifecycle.MutableLiveData
import com.fentaro.common.bean.BaseResponseEntity
import com.fentaro.common.http.UrlManager
import com.fentaro.common.http.http
import com.fentaro.jxb.entity.ChartDataBean
import com.fentaro.jxb.entity.DateCountBean
import com.fentaro.jxb.entity.DateQueryBean
import com.fentaro.jxb.entity.EventCategoryCountBean
import com.fentaro.jxb.entity.EventHotPointBean
import com.fentaro.jxb.entity.EventTypeCountBean
import com.fentaro.jxb.entity.GridAlarmRankingBean
import com.fentaro.jxb.entity.OrgCountBean
import com.fentaro.jxb.entity.OrgScoreBean
import com.fentaro.jxb.entity.ReportCount
import com.fentaro.jxb.entity.VisitCountBean
import com.fentaro.jxb.util.Constants.PAGE_TYPE_CITY
import com.fentaro.jxb.util.Constants.PAGE_TYPE_STREET
import com.fentaro.jxb.util.Constants.QUERY_MONTH
import com.fentaro.jxb.util.Constants.QUERY_PAGE_TYPE
import com.fentaro.jxb.util.Constants.QUERY_SIZE
import com.fentaro.jxb.util.Constants.QUERY_STAT_DATE_TYPE
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pers.victor.ext.toast

/**
 * Holds one LiveData per dashboard panel. Every value is set with postValue, which can be called
 * from any thread and delivers on the main thread, so observers get their updates there whichever
 * thread the http callbacks use.
 */
class DataCockpitHelper {
    /**
     * Defaults to false, so the city page type is sent until loadData(true) sets it. The flag
     * persists between calls, so a later no-arg loadData still uses whatever value was stored
     * last.
     */
    var mLoadStreetData = false //是否加载街道的数据（首页和全部链接进去全市和街道罗列不一样）

    //访问统计
    val mVisitCountData = MutableLiveData<VisitCountBean>()

    //事件上报总数量
    val mReportCountData = MutableLiveData<ReportCount>()

    //网格预警Top排行榜
    val mGridWarningRankingData = MutableLiveData<List<GridAlarmRankingBean>>()

    //市部门预警Top排行榜
    val mDepartWarningRankingData = MutableLiveData<List<OrgCountBean>>()

    //市部群众满意度排行
    val mDepartDissatisfiedRankingData = MutableLiveData<List<ChartDataBean<OrgCountBean>>>()

    //事件来源
    val mEventSourceListData = MutableLiveData<List<EventTypeCountBean>>()

    //事件类别top榜
    val mEventTypeListData = MutableLiveData<List<ChartDataBean<EventCategoryCountBean>>>()

    //事件类别分布点位统计
    val mEventHotPointListData = MutableLiveData<List<EventHotPointBean>>()

    //事件趋势
    val mEventTrendListData = MutableLiveData<List<ChartDataBean<DateCountBean>>>()

    //街道评分列表
    val mStreetScoreListData = MutableLiveData<List<OrgScoreBean>>()

    //单位评分列表
    val mOrgScoreListData = MutableLiveData<List<OrgScoreBean>>()

    /**
     * Read at the moment each query map is built. Changing mLoadStreetData only affects requests
     * started afterwards, not ones already sent.
     */
    val mPageType: String
        get() = if (mLoadStreetData) PAGE_TYPE_STREET else PAGE_TYPE_CITY

    private val mIdentityType: String//数据权限
        get() = CurrentUserHelper.getIdentityType()


    /**
     * Fires eleven requests back to back without waiting for any of them. The callback is passed
     * only to getReportCount, so it runs when that single request ends, not when the whole batch
     * is done.
     */
    fun loadData(callback: (() -> Unit)? = null) {//首页全市
        getVisitStat()
        getReportCount(callback)
        getGridWarningRanking()
        getDepartWarningRanking()
        getDepartDissatisfiedRanking()
        getStreetScoreRanking()
        getOrgScoreRanking()
        getEventSource()

        getEventCategory()
        getEventHotPoint()
        getEventTrend()
    }

    /**
     * The flag is stored before any request is built because every getter reads it through
     * mPageType. The street view reloads only five panels; the others keep whatever value they
     * last posted. With false, the flag is already reset when the no-arg overload runs, so all
     * eleven requests use the city page type.
     */
    fun loadData(loadStreetData: Boolean) {//首页全部入口，进入全部列表不一样
        mLoadStreetData = loadStreetData
        if (mLoadStreetData) {
            getReportCount()
            getGridWarningRanking()
            getEventSource()
            getEventCategory()
            getEventTrend()
        } else {
            loadData()
        }
    }

    /**
     * 访问统计
     */
    private fun getVisitStat() {
        http {
            url = UrlManager.STAT_VISIT
            success({
                // The anonymous TypeToken subclass keeps the full generic type at runtime. Without
                // it, type erasure would hide the BaseResponseEntity type argument from Gson.
                val bean = Gson().fromJson<BaseResponseEntity<VisitCountBean>>(
                    it,
                    object : TypeToken<BaseResponseEntity<VisitCountBean>>() {}.type
                )
                // When result is null nothing is posted, so observers keep showing the previous
                // value.
                if (bean.result != null) mVisitCountData.postValue(bean.result)
            })
            fail {
                it.errorMessage.toast()
            }
        }
    }

    /**
     * 事件上报总数
     */
    private fun getReportCount(callback: (() -> Unit)? = null) {
        http {
            url = UrlManager.STAT_REPORT_COUNT
            // The page type is the only query parameter here, so the total follows the city or
            // street view alone.
            querys = hashMapOf(QUERY_PAGE_TYPE to mPageType)
            success({
                val bean = Gson().fromJson<BaseResponseEntity<ReportCount>>(
                    it,
                    object : TypeToken<BaseResponseEntity<ReportCount>>() {}.type
                )
                if (bean.result != null) mReportCountData.postValue(bean.result)
                // The callback is invoked on both the success and the fail branch, so the caller
                // is notified whichever way the request ends.
                callback?.invoke()
            })
            fail {
                it.errorMessage.toast()
                callback?.invoke()
            }
        }
    }

    /**
     * 网格预警Top排行榜
     * dayStartOffset 日期开始偏移量
     * size: 返回记录Top的数量
     */
    private fun getGridWarningRanking(dayStartOffset: Int = 7) {
        val map = hashMapOf<String, Any>()
        // Size and stat date type are fixed literals. This ranking's period therefore cannot be
        // changed through a DateQueryBean the way the other statistics can.
        map[QUERY_SIZE] = "10"
        map[QUERY_STAT_DATE_TYPE] = "-99"
        map[QUERY_PAGE_TYPE] = mPageType

        http {
            url = UrlManager.STAT_GRID_WARNING_RANKING
            querys = map
            success({
                val bean = Gson().fromJson<BaseResponseEntity<List<GridAlarmRankingBean>>>(
                    it,
                    object : TypeToken<BaseResponseEntity<List<GridAlarmRankingBean>>>() {}.type
                )
                if (bean.result != null) {
                    mGridWarningRankingData.postValue(bean.result)
                }
            })
            fail {
                it.errorMessage.toast()
            }
        }
    }

    /**
     * 市部门预警Top排行榜
     * dayStartOffset 日期开始偏移量
     * size: 返回记录Top的数量
     */
    private fun getDepartWarningRanking(dayStartOffset: Int = 7) {
        http {
            url = UrlManager.STAT_DEPART_WARNING_RANKING
            querys = hashMapOf(
                QUERY_SIZE to "10",
                QUERY_STAT_DATE_TYPE to "-99",
                QUERY_PAGE_TYPE to mPageType
            )
            success({
                val bean = Gson().fromJson<BaseResponseEntity<List<OrgCountBean>>>(
                    it,
                    object : TypeToken<BaseResponseEntity<List<OrgCountBean>>>() {}.type
                )
                if (bean.result != null) {
                    mDepartWarningRankingData.postValue(bean.result)
                }
            })
            fail {
                it.errorMessage.toast()
            }
        }
    }

    /**
     * 市部群众满意度排行
     */
    fun getDepartDissatisfiedRanking(
        dateQueryBean: DateQueryBean = DateQueryBean(
            StatDateTypeEnum.MONTH
        )
    ) {
        http {
            url = UrlManager.STAT_DEPART_DISSATISFIED_RANKING
            // The date parameter's query name comes from dateTypeEnum.key, so the parameter name
            // changes with the chosen date type. The default DateQueryBean uses
            // StatDateTypeEnum.MONTH for both the code and the key.
            querys = hashMapOf(
                QUERY_SIZE to "20",
                QUERY_STAT_DATE_TYPE to dateQueryBean.dateTypeEnum.code,
                dateQueryBean.dateTypeEnum.key to dateQueryBean.param,
                QUERY_PAGE_TYPE to mPageType
            )
            success({
                val bean = Gson().fromJson<BaseResponseEntity<List<OrgCountBean>>>(
                    it,
                    object : TypeToken<BaseResponseEntity<List<OrgCountBean>>>() {}.type
                )
                // Each OrgCountBean is converted with toChartDataBean for the chart. If result is
                // null, chartData is null and that null is posted too, replacing the observers'
                // current value. The other getters skip posting in that case.
                val chartData = bean.result?.map { it.toChartDataBean() }
                mDepartDissatisfiedRankingData.postValue(chartData)
            })
            fail {
                it.errorMessage.toast()
            }
        }
    }

    /**
     * 获取街道分数列表
     */
    fun getStreetScoreRanking(
        dateQueryBean: DateQueryBean = DateQueryBean(
            StatDateTypeEnum.MONTH
        )
    ) {
        http {
            url = UrlManager.STAT_STREET_SCORE_RANKING
            querys = hashMapOf(
                QUERY_STAT_DATE_TYPE to dateQueryBean.dateTypeEnum.code,
                dateQueryBean.dateTypeEnum.key to dateQueryBean.param,
                QUERY_SIZE to "20",
                QUERY_PAGE_TYPE to mPageType
            )
            // Street scores are requested with size 20 and the same date handling as the other
            // DateQueryBean-driven statistics.
            success({
                val bean = Gson().fromJson<BaseResponseEntity<List<OrgScoreBean>>>(
                    it,
                    object : TypeToken<BaseResponseEntity<List<OrgScoreBean>>>() {}.type
                )
                if (bean.result != null) {
                    mStreetScoreListData.postValue(bean.result)
                }
            })
            fail {
                it.errorMessage.toast()
            }
        }
    }

    /**
     * 获取单位分数列表
     */
    fun getOrgScoreRanking(
        dateQueryBean: DateQueryBean = DateQueryBean(
            StatDateTypeEnum.MONTH
        )
    ) {
        http {
            url = UrlManager.STAT_ORG_SCORE_RANKING
            querys = hashMapOf(
                QUERY_STAT_DATE_TYPE to dateQueryBean.dateTypeEnum.code,
                dateQueryBean.dateTypeEnum.key to dateQueryBean.param,
                QUERY_SIZE to "-1",
                QUERY_PAGE_TYPE to mPageType
            )
            success({
                val bean = Gson().fromJson<BaseResponseEntity<List<OrgScoreBean>>>(
                    it,
                    object : TypeToken<BaseResponseEntity<List<OrgScoreBean>>>() {}.type
                )
                if (bean.result != null) {
                    mOrgScoreListData.postValue(bean.result)
                }
            })
            fail {
                it.errorMessage.toast()
            }
        }
    }

    /**
     * 事件来源统计
     * size:统计前多少条记录
     * dateQueryBean : 统计类型 和日期
     */
    fun getEventSource(dateQueryBean: DateQueryBean = DateQueryBean(StatDateTypeEnum.MONTH)) {
        // The map is filled step by step with the same four entries the other DateQueryBean
        // requests build inline. The source list is limited to size 10.
        val map = hashMapOf<String, Any>()
        map[QUERY_STAT_DATE_TYPE] = dateQueryBean.dateTypeEnum.code
        map[dateQueryBean.dateTypeEnum.key] = dateQueryBean.param
        map[QUERY_SIZE] = "10"
        map[QUERY_PAGE_TYPE] = mPageType
        http {
            url = UrlManager.STAT_EVENT_SOURCE
            querys = map
            success({
                val bean = Gson().fromJson<BaseResponseEntity<List<EventTypeCountBean>>>(
                    it,
                    object : TypeToken<BaseResponseEntity<List<EventTypeCountBean>>>() {}.type
                )
                if (bean.result != null) {
                    mEventSourceListData.postValue(bean.result)
                }
            })

            fail {
                it.errorMessage.toast()
            }
        }
    }

    /**
     * 事件类别统计
     * size:统计前多少条记录
     * dateQueryBean : 统计类型 和日期
     */
    fun getEventCategory(dateQueryBean: DateQueryBean = DateQueryBean(StatDateTypeEnum.MONTH)) {
        val map = hashMapOf<String, Any>()
        map[QUERY_STAT_DATE_TYPE] = dateQueryBean.dateTypeEnum.code
        // The date parameter is written under the enum's key, so it never overwrites the fixed
        // QUERY_STAT_DATE_TYPE, QUERY_SIZE or QUERY_PAGE_TYPE entries unless that key equals one
        // of them.
        map[dateQueryBean.dateTypeEnum.key] = dateQueryBean.param
        map[QUERY_SIZE] = "20"
        map[QUERY_PAGE_TYPE] = mPageType

        http {
            url = UrlManager.STAT_EVENT_CATEGORY
            querys = map
            success({
                val bean = Gson().fromJson<BaseResponseEntity<List<EventCategoryCountBean>>>(
                    it,
                    object : TypeToken<BaseResponseEntity<List<EventCategoryCountBean>>>() {}.type
                )
                // The category counts are converted to chart entries only when a result exists, so
                // a null result leaves the previous chart data in place.
                bean.result?.let { list ->
                    val chartDatas = list.map { it.toChartDataBean() }
                    mEventTypeListData.postValue(chartDatas)
                }
            })
            fail {
                it.errorMessage.toast()
            }
        }
    }

    /**
     * 事件类别分布点位统计
     * size:统计前多少条记录
     * dateQueryBean : 统计类型 和日期
     */
    private fun getEventHotPoint(dateQueryBean: DateQueryBean = DateQueryBean(StatDateTypeEnum.MONTH)) {
        http {
            url = UrlManager.STAT_EVENT_HOT_POINT
            // Hot point data follows the default month period and a size of 20. This getter is
            // private and is only called from the no-arg loadData.
            querys = hashMapOf(
                QUERY_STAT_DATE_TYPE to dateQueryBean.dateTypeEnum.code,
                dateQueryBean.dateTypeEnum.key to dateQueryBean.param,
                QUERY_SIZE to "20",
                QUERY_PAGE_TYPE to mPageType
            )
            success({
                val bean = Gson().fromJson<BaseResponseEntity<List<EventHotPointBean>>>(
                    it,
                    object : TypeToken<BaseResponseEntity<List<EventHotPointBean>>>() {}.type
                )
                if (bean.result != null) {
                    mEventHotPointListData.postValue(bean.result)
                }
            })
            fail {
                it.errorMessage.toast()
            }
        }
    }

    /**
     * 事件趋势统计
     * month:统计最近几月
     */
    private fun getEventTrend() {
        val map = hashMapOf<String, Any>()
        // The trend always covers the fixed literal "6" for QUERY_MONTH. Unlike the other
        // statistics, it takes no DateQueryBean, so only the page type varies between calls.
        map[QUERY_MONTH] = "6"
        map[QUERY_PAGE_TYPE] = mPageType
        http {
            url = UrlManager.STAT_EVENT_TREND
            querys = map
            success({
                val bean = Gson().fromJson<BaseResponseEntity<List<DateCountBean>>>(
                    it,
                    object : TypeToken<BaseResponseEntity<List<DateCountBean>>>() {}.type
                )
                // Each DateCountBean becomes one chart entry, in the order the server returned
                // them, so the trend line keeps the response's date order.
                bean.result?.let { list ->
                    val chartDatas = list.map { it.toChartDataBean() }
                    mEventTrendListData.postValue(chartDatas)
                }
            })
            fail {
                it.errorMessage.toast()
            }
        }
    }
}
