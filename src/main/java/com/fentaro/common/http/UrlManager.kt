/*
 * Builds the server addresses the app calls from an environment code chosen at runtime.
 * ENVIRONMENT reads the stored choice on every access, and BASE_URL, BASE_IM_IP and envStr are
 * getters that re-evaluate it each time. BASE_URL_WRAPPER and every endpoint string below it are
 * plain vals, computed once when the object is first used. So a change to the stored env or
 * baseUrl shows up in the getters at once, but in the endpoint strings only after the process
 * restarts. UpdateInterceptor compares request URLs against some of these strings.
 */
package com.fentaro.common.http

import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.utils.AppBuildConfig
import pers.victor.ext.spGetInt
import pers.victor.ext.spGetString

/**
 * 全局整合API
 */
object UrlManager {

    /**
     * Environment codes matched in each when below; only PROD and PT are visible outside this
     * object.
     */
    private const val DEV = 0
    private const val TEST = 1
    const val PROD = 2

    /**
     * 体验版环境
     */
    const val PT = 3

    /**
     * A getter, not a stored field: each read goes back to preferences, taking the stored "env"
     * value and falling back to the build config's env when none is stored.
     */
    private val ENVIRONMENT: Int
        get() {
            return spGetInt("env", AppBuildConfig.instance.env)
        }

    // 域名
    val BASE_URL: String
        get() {
                    // A non-empty stored "baseUrl" replaces the whole environment table, whatever
                    // ENVIRONMENT is; an empty stored value falls through to the table.
                    return if (ObjectUtils.isNotEmpty(spGetString("baseUrl")))
                        spGetString("baseUrl")
                    else
                        when(ENVIRONMENT) {
                            DEV -> "http://172.16.200.132:9080"
                            TEST -> "https://api-test1.example"
                            // PT and PROD resolve to the same host and differ only in the gateway
                            // prefix that BASE_URL_WRAPPER adds; any code outside 0 to 3 takes the
                            // else host.
                            PT-> "https://203.0.113.8"
                            PROD -> "https://203.0.113.8"
                            else -> "https://api-test.example"
                        }
        }


    /**
     * Evaluated once at initialisation rather than on each read, so it keeps the ENVIRONMENT and
     * BASE_URL of that moment. For example, env 3 (PT) gives BASE_URL + "/gw-jxb-test", and env 2
     * (PROD) gives BASE_URL + "/gw-jxb". Every endpoint below is built from this value and is
     * fixed along with it.
     */
    val  BASE_URL_WRAPPER: String = if (ENVIRONMENT == PT) (BASE_URL + "/gw-jxb-test") else (BASE_URL + "/gw-jxb") // 模块统称


        // IM服务ip
    val BASE_IM_IP: String
        get() {
            // Unlike BASE_URL, there is no stored override here, and an unknown environment reuses
            // the DEV address.
            return when (ENVIRONMENT) {
                DEV -> "172.16.200.165"
                TEST -> "203.0.113.202"
                PROD -> "203.0.113.8"
                PT -> "203.0.113.8"
                else -> "172.16.200.165"
            }
        }

    val envStr: String
        get() {
            // Reduces the environments to two labels: DEV, TEST and any unknown code give "test",
            // while PROD and PT give "prod".
            return when (ENVIRONMENT) {
                DEV -> "test";
                TEST -> "test";
                PROD -> "prod"; //正式环境
                PT -> "prod"; //体验版环境
                else -> "test"
            }
        }


    // 注册登录模块
    val LOGIN = BASE_URL_WRAPPER + "/app/login"
    /**
     * LOGIN, GET_USER_INFO and SELECT_DEPART are in UpdateInterceptor's whitelist, so requests to
     * exactly these strings go out without the version header.
     */
    val GET_USER_INFO = BASE_URL_WRAPPER + "/app/user/getUserInfo"
    val SELECT_DEPART = BASE_URL_WRAPPER + "/app/selectDepart"
    val EDIT_USER_INFO = BASE_URL_WRAPPER + "/app/account"
    val RESET_PASSWORD = BASE_URL_WRAPPER + "/app/account/resetPassword"
    val GET_RESET_PASSWORD_CODE = BASE_URL_WRAPPER + "/app/sms/reset-password"

    // IM
    val LOGIN_IM = BASE_URL_WRAPPER + "/app/open-im/login"

    // 文件上传
    val UPLOAD_FILE = "$BASE_URL_WRAPPER/sys/common/upload"

    val UPLOAD_FILES = "$BASE_URL_WRAPPER/sys/common/uploads"

    // 查询用户权限
    val LIST_PERMISSION = BASE_URL_WRAPPER + "/sys/permission/getUserPermissionByToken"

    // 查询字典下拉数据列表
    val LIST_DICT_ITEM_BY_CODE = BASE_URL_WRAPPER + "/sys/api/queryDictItemsByCode"

    // 获取APP最新版本
    val GET_APK_LATEST = BASE_URL_WRAPPER + "/app/apk/latest"

    // 社区需求
    val POST_COMMUNITY_DEMAND = BASE_URL_WRAPPER + "/app/memberRegistration/communityNeeds/add"
    /**
     * The community-demand endpoints share the communityNeeds path, except this org list, which
     * comes from orgManagement.
     */
    val LIST_PARTY_STREET_COMMUNITY = BASE_URL_WRAPPER + "/app/orgManagement/queryOrgList"
    val SEARCH_PARTY_COMMUNITY = BASE_URL_WRAPPER + "/app/memberRegistration/communityNeeds/search" // 搜索
    val LIST_PARTY_STREET = BASE_URL_WRAPPER + "/app/memberRegistration/communityNeeds/queryUnit" // 单位列表
    val PAGE_COMMUNITY_DEMAND = BASE_URL_WRAPPER + "/app/memberRegistration/communityNeeds/list" //列表
    val PAGE_COMMUNITY_DEMAND_MINE = BASE_URL_WRAPPER + "/app/memberRegistration/communityNeeds/listMy" //我的需求
    val GET_COMMUNITY_DEMAND = BASE_URL_WRAPPER + "/app/memberRegistration/communityNeeds/queryById"
    val DELETE_COMMUNITY_DEMAND = BASE_URL_WRAPPER + "/app/memberRegistration/communityNeeds/delete"

    val LIST_ONLINE_CHECK = BASE_URL_WRAPPER + "/app/memberRegistration/memberRegister/listApp" //登记列表
    val DELETE_ONLINE_CHECK = BASE_URL_WRAPPER + "/app/memberRegistration/memberRegister/delete" //删除

    val LIST_COMMUNITY = "$BASE_URL_WRAPPER"

    val LIST_PARTY_STAT = "$BASE_URL_WRAPPER/app/workPower/queryMessageList"

    // 获取地图上的党群网格
    val LIST_MAP_PARTY_GRID = "$BASE_URL_WRAPPER/app/orgManagement/list"

    // 获取网格详情
    val GET_PARTY_GRID = "$BASE_URL_WRAPPER/app/orgManagement/queryById"

    // 获取网格负责人列表
    val LIST_PARTY_GRID_MEMBER = "$BASE_URL_WRAPPER/app/workPower/personnelList"

    // 部门树查询
    val LIST_DEPART_TREE = "$BASE_URL_WRAPPER/sys/sysDepart/queryTreeList"

    // 部门树查询按条件
    val LIST_DEPART = "$BASE_URL_WRAPPER/sys/sysDepart/queryDepartChild/by-user-group"

    // 事件列表
    val LIST_EVENT = "$BASE_URL_WRAPPER/app/event/list"

    // 街道、社区部门列表
    val LIST_STREET_DEPART = "$BASE_URL_WRAPPER/sys/sysDepart/queryList?types=2"
    /**
     * The types query parameter is already in these two strings, so any further parameters must be
     * appended with & rather than ?.
     */
    val LIST_COMMUNITY_DEPART = "$BASE_URL_WRAPPER/sys/sysDepart/queryList?types=4"

    // 事件详情
    val GET_EVENT = "$BASE_URL_WRAPPER/app/event/queryById"

    // 事件类别
    val LIST_EVENT_CATEGORY = "$BASE_URL_WRAPPER/app/appealType/queryByFjbm"

    // 事件办理
    val POST_EVENT_HANDLE = "$BASE_URL_WRAPPER/app/event/handle"

    // 事件上报统计
    val STAT_REPORT_COUNT = BASE_URL_WRAPPER + "/app/stat/report-counts"

    // 网格预警排名
    val STAT_GRID_WARNING_RANKING = BASE_URL_WRAPPER + "/app/stat/grid-warning-rank"

    // 部门预警排名
    val STAT_DEPART_WARNING_RANKING = BASE_URL_WRAPPER + "/app/stat/depart-warning-rank"

    // 部门不满意排名
    val STAT_DEPART_DISSATISFIED_RANKING = BASE_URL_WRAPPER + "/app/stat/depart-dissatisfied-rank"

    // 事件来源占比
    val STAT_EVENT_SOURCE = BASE_URL_WRAPPER + "/app/stat/sq-source-counts"

    // 事件类别分析
    val STAT_EVENT_CATEGORY = BASE_URL_WRAPPER + "/app/stat/sq-category-counts"

    // 事件热点分析
    val STAT_EVENT_HOT_POINT = BASE_URL_WRAPPER + "/app/stat/sq-red-point"

    // 事件上报趋势
    val STAT_EVENT_TREND = BASE_URL_WRAPPER + "/app/stat/report-counts-trend"

    // 街道积分排名
    val STAT_STREET_SCORE_RANKING = BASE_URL_WRAPPER + "/app/stat/zj-point-rank"

    // 单位积分排名
    val STAT_ORG_SCORE_RANKING = BASE_URL_WRAPPER + "/app/stat/sz-point-rank"

    // 到访
    val POST_VISIT = BASE_URL_WRAPPER + "/app/visit"

    // 到访统计
    val STAT_VISIT = BASE_URL_WRAPPER + "/app/stat/visit-stat"

    // 更多-红色伙伴服务
    val LIST_RED_PARTNER = BASE_URL_WRAPPER + "/app/redPartner/list"

    // 更多-红色伙伴服务-详情
    val GET_RED_PARTNER_DETAIL = BASE_URL_WRAPPER + "/app/redPartner/queryById"

    // 更多-红色伙伴服务-处理
    val HANDLE_RED_PARTNER = BASE_URL_WRAPPER + "/app/redPartner/confirmResponse"

    // 更多-流程人员列表
    val LIST_FLOW_MEMBER = BASE_URL_WRAPPER + "/app/coordination/flowMember/list"

    // 已加入的群组列表
    val LIST_IM_GROUP = BASE_URL_WRAPPER + "/app/secretaryOnline/groupManagement/queryJoin"


    // 消息-消息提醒
    val LIST_MESSAGE_REMINDER = BASE_URL_WRAPPER + "/app/messageReminder/graphicMessage/listMessage"
    val LIST_MESSAGE_NEWS = BASE_URL_WRAPPER + "/app/messageReminder/graphicMessage/listImage"
    /**
     * Event notices come from sysAnnouncement, the same base that READ_MESSAGE uses; READ_MESSAGE
     * carries a %s placeholder that must be filled with String.format before use.
     */
    val LIST_MESSAGE_EVENT = BASE_URL_WRAPPER + "/app/sysAnnouncement/list"

    // 消息-已读消息
    val READ_MESSAGE = "$BASE_URL_WRAPPER/app/sysAnnouncement/%s"

    // 心愿
    val LIST_WISH = BASE_URL_WRAPPER + "/app/memberRegistration/wish/list"
    val POST_WISH_AGREE = BASE_URL_WRAPPER + "/app/memberRegistration/wish/agree"
    val POST_WISH_IGNORE = BASE_URL_WRAPPER + "/app/memberRegistration/wish/agreeNot"

    // 积分
    val LIST_DOUBLE_SCORE = BASE_URL_WRAPPER + "/app/points/dy-rank"

    class HTML {
        companion object {
            // @describe 本地加载webView的一些url
            // Asset目录下存放的本地html路径
            val LOCAL_USER_PROTOCOL = "file:///android_asset/UserProtocol.html"     //用户协议
        }
    }

}
