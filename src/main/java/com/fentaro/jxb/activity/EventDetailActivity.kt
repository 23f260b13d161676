/*
 * Shows one event's details. It reads the event type, id, page type and action flag from the
 * launching Intent and fetches the event with a GET request. It then renders the event into
 * several parts: an info list chosen by event type, a map marker, image and voice attachments, a
 * department list and a process list. The action buttons in the included container are shown or
 * hidden from the server's btnPermission set and the user's local permissions. Confirm dialogs
 * post an operation and then fetch again. mEventDetailBean holds the last fetched event and feeds
 * every action body, so actions depend on a successful fetch. The map view follows the activity
 * lifecycle callbacks at the end.
 */
package com.fentaro.jxb.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Constraints
import androidx.core.view.children
import androidx.core.view.setPadding
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.model.LatLng
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.base.BaseActivity
import com.fentaro.common.bean.BaseResponseEntity
import com.fentaro.common.http.HttpType
import com.fentaro.common.http.UrlManager
import com.fentaro.common.http.http
import com.fentaro.common.utils.err
import com.fentaro.common.utils.fixUrl
import com.fentaro.common.utils.toHashMap
import com.fentaro.common.view.CommonRowView2
import com.fentaro.jxb.R
import com.fentaro.jxb.activity.event.EventDepartReHandleActivity
import com.fentaro.jxb.adapter.EventDealOrgAdapter
import com.fentaro.jxb.adapter.EventProcessAdapter
import com.fentaro.jxb.databinding.ActivityEventDetailBinding
import com.fentaro.jxb.databinding.IncludeEventDetailButtonContainerBinding
import com.fentaro.jxb.entity.EventActionParamBean
import com.fentaro.jxb.entity.EventDealOrgBean
import com.fentaro.jxb.entity.EventDetailBean
import com.fentaro.jxb.util.Constants.EVENT_TYPE_DEVELOP
import com.fentaro.jxb.util.Constants.EVENT_TYPE_HOT_LINE
import com.fentaro.jxb.util.Constants.EVENT_TYPE_LAW
import com.fentaro.jxb.util.Constants.EVENT_TYPE_LIFE
import com.fentaro.jxb.util.Constants.KEY_DATA
import com.fentaro.jxb.util.Constants.KEY_DEPART
import com.fentaro.jxb.util.Constants.KEY_ENABLE
import com.fentaro.jxb.util.Constants.KEY_EVENT_OPERATION_TYPE
import com.fentaro.jxb.util.Constants.KEY_EVENT_TYPE
import com.fentaro.jxb.util.Constants.KEY_ID
import com.fentaro.jxb.util.Constants.KEY_PAGE_TYPE
import com.fentaro.jxb.util.Constants.KEY_TYPE
import com.fentaro.jxb.util.Constants.QUERY_EVENT_TYPE
import com.fentaro.jxb.util.Constants.QUERY_ID
import com.fentaro.jxb.util.Constants.QUERY_PAGE_TYPE
import com.fentaro.jxb.util.MapHelper
import com.fentaro.jxb.util.PermissionHelper
import com.fentaro.jxb.util.SpManager
import com.fentaro.jxb.view.AuthTextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pers.victor.ext.dp
import pers.victor.ext.findColor
import pers.victor.ext.findDrawable
import pers.victor.ext.setPaddingLeft
import pers.victor.ext.setPaddingRight
import pers.victor.ext.toast
import pers.victor.ext.value

class EventDetailActivity : BaseActivity<ActivityEventDetailBinding>() {

    /**
     * Set only when a fetch returns a non-null result. Before that it is null, and action bodies
     * then send a null event type and id.
     */
    internal var mEventDetailBean: EventDetailBean? = null
    /**
     * Created on the first tap on the voice row and reused by later taps, which toggle between
     * pause and start.
     */
    private var mVoicePlayer: MediaPlayer? = null
    /**
     * Looks up the included button layout by the fl_container id; the !! throws if the layout has
     * no such view. Being lazy, the lookup waits until mBinding exists.
     */
    internal val mButtonContainerBinding by lazy { IncludeEventDetailButtonContainerBinding.bind(mBinding.root.findViewById(R.id.fl_container)!!) }
    private val mRvProcess by lazy { mBinding.rvProcess }
    private val mEventDealOrgAdapter: EventDealOrgAdapter by lazy { EventDealOrgAdapter() }
    /**
     * Attached to the process list in initWidgets and refilled by setList on each render.
     */
    private val mProcessAdapter = EventProcessAdapter()
    private val mEventInfoContainer: LinearLayoutCompat by lazy { mBinding.llInfo }
    private val aMapView: MapView by lazy { mBinding.mapView }
    private val mMapHelper: MapHelper by lazy { MapHelper(this, aMapView.map, false) }
    /**
     * A missing type or id extra becomes "". A missing page type stays null and is sent as "" in
     * the query. mEnableAction defaults to true.
     */
    private val mEventType by lazy { intent.getStringExtra(KEY_TYPE) ?: "" }
    private val mEventId by lazy { intent.getStringExtra(KEY_ID) ?: "" }
    private val mPageType by lazy { intent.getStringExtra(KEY_PAGE_TYPE) }
    private val mEnableAction by lazy { intent.getBooleanExtra(KEY_ENABLE, true) }

    companion object {
        @JvmStatic
        fun start(context: Context, eventType: String, id: String, enableAction: Boolean = true, pageType: String?, newTask: Boolean = false) {
            context.startActivity(
                Intent(context, EventDetailActivity::class.java)
                    .putExtra(KEY_TYPE, eventType)
                    .putExtra(KEY_ENABLE, enableAction)
                    .putExtra(KEY_ID, id)
                    .putExtra(KEY_PAGE_TYPE, pageType)
                    .apply { if (newTask) this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP })
        }
    }

    override fun initData() {
        super.initData()
        // Starts the only initial load; rendering and button wiring happen when the response
        // arrives.
        getEventDetail()
    }

    override fun setListener() {
    }

    override fun initWidgets() {
        setTitleBarText("事件详情")
        // Only the process adapter is attached here; the department adapter is attached during
        // rendering, once there are departments to show.
        mRvProcess.adapter = mProcessAdapter
    }

    override fun onWidgetsClick(v: View) {
        // Handles the three buttons that have ids; checkButtonEnable passes them to click() when
        // they are allowed.
        when (v) {
            mButtonContainerBinding.atvManualComplete -> {
                AlertDialog.Builder(this)
                    .setMessage(mEventDetailBean?.getCompleteDialogTip())
                    .setPositiveButton("确定") { dialog, _ ->
                        doEasyAction((v as AuthTextView).authTag) {
                            dialog.dismiss()
                        }
                    }
                    .setNegativeButton("取消") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }

            mButtonContainerBinding.atvConfirmReturn -> {
                AlertDialog.Builder(this)
                    .setMessage("确认${mEventDetailBean?.backOrgCodeNames}将事件退回，且无需再次派单？")
                    .setPositiveButton("确定") { dialog, _ ->
                        doEasyAction(mButtonContainerBinding.atvConfirmReturn.authTag) {
                            dialog.dismiss()
                        }
                    }
                    .setNegativeButton("取消") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }

            mButtonContainerBinding.atvUrging -> {
                // The typed text is required and is sent as the action remark.
                val etUrgingContent = createDialogEditText("请输入催办内容")
                AlertDialog.Builder(this)
                    .setMessage("确认催促${mEventDetailBean?.dealOrgNames}尽快办理案件？")
                    .setView(etUrgingContent)
                    .setPositiveButton("确定") { dialog, _ ->
                        if (ObjectUtils.isEmpty(etUrgingContent.value)) {
                            toast("请输入催办内容")
                            // Returning from the lambda skips the post when the text is empty.
                            return@setPositiveButton
                        }
                        doEasyAction(mButtonContainerBinding.atvUrging.authTag, etUrgingContent.value) {
                            dialog.dismiss()
                        }
                    }
                    .setNegativeButton("取消") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    /**
     * Builds the borderless input shared by the urging and re-handle dialogs: full width, 20dp
     * side margins and padding, at least 60dp tall, text anchored top-start.
     */
    private fun createDialogEditText(hintStr: String): EditText {
        return EditText(this).apply {
            hint = hintStr
            layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                leftMargin = 20.dp
                rightMargin = 20.dp
            }
            textSize = 15f
            setPaddingLeft(20.dp)
            setPaddingRight(20.dp)
            background = null
            minHeight = 60.dp
            gravity = Gravity.START or Gravity.TOP
        }
    }

    /**
     * Shows the loading dialog and posts the action with the event type and id from the current
     * bean. On success it fetches again, which re-renders everything and rechecks the buttons,
     * then hides the loading dialog and runs success. On failure it hides the loading dialog and
     * shows the error message.
     */
    private fun doEasyAction(action: String?, remarkContent: String? = null, success: () -> Unit) {
        showLoadingDialog()
        http {
            url = UrlManager.POST_EVENT_HANDLE
            httpType = HttpType.POST
            body = EventActionParamBean().apply {
                operationType = action
                eventType = mEventDetailBean?.eventType
                eventId = mEventDetailBean?.id
                remark = remarkContent
            }.toHashMap()
            success {
                getEventDetail()
                dismissLoadingDialog()
                success.invoke()
            }
            fail {
                dismissLoadingDialog()
                toast(it.errorMessage)
            }
        }
    }

    internal fun getEventDetail() {
        http {
            url = UrlManager.GET_EVENT
            // The query is built from the Intent extras, not from the bean, so it works before any
            // response has arrived.
            querys = hashMapOf(
                QUERY_EVENT_TYPE to mEventType,
                QUERY_ID to mEventId,
                QUERY_PAGE_TYPE to (mPageType ?: "")
            )
            success {
                // The anonymous TypeToken subclass keeps the generic arguments, so Gson can build
                // the nested EventDetailBean result.
                Gson().fromJson<BaseResponseEntity<EventDetailBean>>(it, object : TypeToken<BaseResponseEntity<EventDetailBean>>() {}.type).apply {
                    // A null result keeps the previous bean and views unchanged.
                    result?.apply {
                        mEventDetailBean = this
                        renderEventDetail(this)
                    }
                }
            }

            fail {
                toast(it.errorMessage)
                // Hides the whole button container. Later renders set only the children's
                // visibility, not the container's.
                mButtonContainerBinding.root.visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun renderEventDetail(eventDetailBean: EventDetailBean) = eventDetailBean.run {
        // Each branch clears the info container first, so repeated renders after actions do not
        // stack rows.
        when (eventType) {
            EVENT_TYPE_LIFE -> renderLifeEventView(eventDetailBean)
            EVENT_TYPE_DEVELOP -> renderDevelopmentEventView(eventDetailBean)
            EVENT_TYPE_LAW -> renderLawEventView(eventDetailBean)
            else -> renderOtherEventView(eventDetailBean)
        }

        //地图回显
        mBinding.llMapContainer.visibility = if (ObjectUtils.isEmpty(coordinate)) View.GONE else View.VISIBLE
        coordinate?.apply {
            try {
                // The coordinate is read as "lng,lat", with the second part as latitude. For
                // example, "120.1,30.2" becomes LatLng(30.2, 120.1). A value without a comma is
                // skipped. A non-numeric part, or a missing second part after a trailing comma,
                // throws and is only logged, so the rest of the render still runs.
                if (contains(",")) {
                    val split = split(",")
                    val latLng = LatLng(split[1].toDouble(), split[0].toDouble())
                    mMapHelper.setCenter(latLng)
                    mMapHelper.addMarker(latLng, R.drawable.ic_location_blue, "", "")
                }
            } catch (e: Exception) {
                err("地理位置解析失败")
                e.printStackTrace()
            }
        }

        mBinding.crvEventDesc.setValue(description)
        // The section stays visible if either images or audio are present.
        mBinding.llImageContainer.visibility =
            if (ObjectUtils.isEmpty(reportAttachment) && ObjectUtils.isEmpty(audioAttachment)) View.GONE else View.VISIBLE
        reportAttachment?.apply {
            mBinding.icvImages.setImageUrls(this)
        }

        // The click listener captures the audio URL from this render. fixUrl is applied when the
        // player is first created.
        audioAttachment?.let { audioUrl ->
            if (!ObjectUtils.isEmpty(audioUrl)) {
                mBinding.clVoice.visibility = View.VISIBLE
                audioDuration?.apply {
                    mBinding.tvVoiceTime.text = "$this\""
                }
                mBinding.clVoice.setOnClickListener {
                    if (mVoicePlayer == null) {
                        // The first tap prepares asynchronously, and playback starts in the
                        // prepared listener. Later taps call pause or start on the same player.
                        mVoicePlayer = MediaPlayer()
                        mVoicePlayer?.apply {
                            setDataSource(audioUrl.fixUrl())
                            setOnPreparedListener {
                                mVoicePlayer?.start()
                            }
                            prepareAsync()
                        }

                    } else {
                        mVoicePlayer?.apply {
                            if (isPlaying) {
                                pause()
                            } else {
                                start()
                            }
                        }

                    }
                }
            }

        }

        if (ObjectUtils.isEmpty(subs)) {
            mBinding.tvDealOrgTitle.visibility = View.GONE
            mBinding.rvDealOrg.visibility = View.GONE
        } else {
            mBinding.tvDealOrgTitle.visibility = View.VISIBLE
            mBinding.rvDealOrg.visibility = View.VISIBLE
            // The re-handle option in the department rows is enabled only for hotline events.
            mEventDealOrgAdapter.enableReHandle = eventType == EVENT_TYPE_HOT_LINE
            mEventDealOrgAdapter.setList(subs!!)
            // The adapter and its child-click listener are set again on every render, which
            // replaces the previous listener.
            mBinding.rvDealOrg.adapter = mEventDealOrgAdapter
            mEventDealOrgAdapter.setOnItemChildClickListener { _, view, position ->
                val item = mEventDealOrgAdapter.getItem(position)
                when (view.id) {
                    R.id.tv_re_handle -> {
                        // Opens the re-handle screen with the current event, id, type, the tapped
                        // department and the "departmentRedo" operation. A RESULT_OK return
                        // triggers a fresh fetch through mResultLauncher.
                        mResultLauncher.launch(Intent(this@EventDetailActivity, EventDepartReHandleActivity::class.java)
                            .putExtra(KEY_DATA, mEventDetailBean)
                            .putExtra(KEY_ID, mEventId)
                            .putExtra(KEY_EVENT_TYPE, mEventType)
                            .putExtra(KEY_DEPART, item)
                            .putExtra(KEY_EVENT_OPERATION_TYPE, "departmentRedo")
                        )
                    }
                }
            }
        }


        if (ObjectUtils.isEmpty(eventRecords)) {
            mBinding.tvProcessTitle.visibility = View.GONE
            mBinding.rvProcess.visibility = View.GONE
        } else {
            mBinding.tvProcessTitle.visibility = View.VISIBLE
            mBinding.rvProcess.visibility = View.VISIBLE
            mProcessAdapter.setList(eventRecords!!)
        }
        // The server's btnPermission set decides which buttons can appear for this event.
        checkButtonEnable(this.btnPermission)
    }

    /**
     * 部门重办
     */
    private fun reHandleDepart(org: EventDealOrgBean) {
        // Asks for a required re-handle opinion, then posts it for the given department's orgCode.
        // It dismisses the dialog and fetches again once the post succeeds.
        val inputText = createDialogEditText("请输入重办意见")
        AlertDialog.Builder(this@EventDetailActivity)
            .setMessage("重办单位：${org.orgName}")
            .setView(inputText)
            .setPositiveButton("确定") { dialog, _ ->
                if (ObjectUtils.isEmpty(inputText.value)) {
                    toast("请输入重办意见")
                    return@setPositiveButton
                }
                postReHandleDepart(org.orgCode, inputText.value) {
                    dialog.dismiss()
                    getEventDetail()
                }
            }
            .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Same request as doEasyAction, but with the fixed "departmentRedo" operation and the
     * handleOrgCode of the chosen department.
     */
    private fun postReHandleDepart(orgCode: String?, remarkStr: String?, success: () -> Unit) {
        http {
            url = UrlManager.POST_EVENT_HANDLE
            httpType = HttpType.POST
            body = EventActionParamBean().apply {
                operationType = "departmentRedo"
                eventType = mEventDetailBean?.eventType
                eventId = mEventDetailBean?.id
                remark = remarkStr
                handleOrgCode = orgCode
            }.toHashMap()
            success {
                dismissLoadingDialog()
                getEventDetail()
                success.invoke()
            }
            fail {
                dismissLoadingDialog()
                toast(it.errorMessage)
            }
        }
    }

    /**
     * Declared as a property initializer so it is registered before the activity reaches STARTED,
     * as registerForActivityResult requires. Any RESULT_OK return refreshes the detail.
     */
    private val mResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) { // There are no request codes
            getEventDetail()
        }
    }

    private fun checkButtonEnable(permissions: Set<String>?) {
        // Every child is cast to AuthTextView, so the container must hold only AuthTextViews. The
        // buttons the user's permissions allow are considered on every call, so a button hidden
        // after one response shows again when a later response lists it.
        mButtonContainerBinding.flContainer.children
            .map { it as AuthTextView }
            .filter { SpManager.debug || PermissionHelper.hasEventActionPermission(it.authTag) }
            .forEach {
                // A button is shown only if actions are enabled for this screen, the server set is
                // non-empty and it contains the button's authTag. Otherwise it is hidden.
                if (mEnableAction && ObjectUtils.isNotEmpty(permissions)) { //实际显示
                    if (permissions!!.contains(it.authTag)) {
                        // A button without an id gets the current event and the result launcher
                        // instead of a click listener. The !! relies on getEventDetail setting the
                        // bean just before it renders.
                        if (it.id == View.NO_ID) {
                            it.setAutoStartIntentParam(mEventDetailBean!!)
                            it.activityResultLauncher = mResultLauncher
                        } else {
                            //需要手动点击的按钮
                            click(it)
                        }
                        it.visibility = View.VISIBLE
                    } else { //不显示按钮
                        it.visibility = View.GONE
                    }
                } else { //不显示按钮
                    it.visibility = View.GONE
                }

                //测试用
                if (SpManager.debug) {
                    // In debug mode every child passes the filter, and testButton then wires and
                    // shows it, overriding the hiding above.
                    testButton(it)
                }
            }
    }

    /**
     * Wires a button the same way as the permitted path in checkButtonEnable, but with no
     * permission check, and always makes it visible.
     */
    private fun testButton(view: AuthTextView) {
        if (view.id == View.NO_ID) {
            view.setAutoStartIntentParam(mEventDetailBean!!)
            view.activityResultLauncher = mResultLauncher
        } else {
            click(view)
        }
        view.visibility = View.VISIBLE
    }

    //生活圈事件
    private fun renderLifeEventView(eventDetailBean: EventDetailBean) {
        // Each of these builders sets its own row labels and order for one event type; a row is
        // added even when its value is null.
        mEventInfoContainer.apply {
            removeAllViews()
            addView(createEventInfoItemView("诉求编号", eventDetailBean.eventNumber))
            addView(createEventInfoItemView("诉求分类", eventDetailBean.eventCategoryFullName))
            addView(createEventInfoItemView("诉求标题", eventDetailBean.title))
            addView(createEventInfoItemView("诉求性质", eventDetailBean.sqNatureName))
            addView(createEventInfoItemView("上报人", eventDetailBean.contactPerson))
            addView(createEventInfoItemView("联系电话", eventDetailBean.contactWay))
            addView(createEventInfoItemView("诉求来源", eventDetailBean.eventSourceName))
            addView(createEventInfoItemView("登记日期", eventDetailBean.reportTime))
            addView(createEventInfoItemView("办结时限", eventDetailBean.dealRedLimitTime))
            addView(createEventInfoItemView("发生地网格", eventDetailBean.gridOrgCodeName))
            addView(createEventInfoItemView("定位地理位置", eventDetailBean.address))
        }

    }

    //发展的事
    private fun renderDevelopmentEventView(eventDetailBean: EventDetailBean) {

        mEventInfoContainer.apply {
            removeAllViews()
            addView(createEventInfoItemView("诉求编号", eventDetailBean.eventNumber))
            addView(createEventInfoItemView("联系人", eventDetailBean.contactPerson))
            addView(createEventInfoItemView("上报类型", eventDetailBean.reportTypeName))
            addView(createEventInfoItemView("联系方式", eventDetailBean.contactWay))
            addView(createEventInfoItemView("所属镇街", eventDetailBean.orgCodeByName))
            addView(createEventInfoItemView("上报时间", eventDetailBean.reportTime))
            addView(createEventInfoItemView("办结时限", eventDetailBean.dealRedLimitTime))
            addView(createEventInfoItemView("诉求标题", eventDetailBean.title))
            addView(createEventInfoItemView("诉求性质", eventDetailBean.sqNatureName))
            addView(createEventInfoItemView("联系企业时间", eventDetailBean.qyContactTime))
            addView(createEventInfoItemView("诉求分类", eventDetailBean.eventCategoryFullName))
            addView(createEventInfoItemView("企业名称", eventDetailBean.enterpriseName))
            addView(createEventInfoItemView("信用代码", eventDetailBean.socialCreditCode))
            addView(createEventInfoItemView("企业地址", eventDetailBean.address))
        }
    }

    //法治事件
    private fun renderLawEventView(eventDetailBean: EventDetailBean) {

        mEventInfoContainer.apply {
            removeAllViews()
            addView(createEventInfoItemView("诉求编号", eventDetailBean.eventNumber))
            addView(createEventInfoItemView("联系人", eventDetailBean.contactPerson))
            addView(createEventInfoItemView("联系方式", eventDetailBean.contactWay))
            addView(createEventInfoItemView("事项名称", eventDetailBean.title))
            addView(createEventInfoItemView("诉求性质", eventDetailBean.sqNatureName))
            addView(createEventInfoItemView("诉求分类", eventDetailBean.eventCategoryFullName))
            addView(createEventInfoItemView("牵头单位", eventDetailBean.qtOrgCodeName))
            addView(createEventInfoItemView("责任单位", eventDetailBean.zrOrgCodeName))
            addView(createEventInfoItemView("上报时间", eventDetailBean.reportTime))
            addView(createEventInfoItemView("办结时限", eventDetailBean.dealRedLimitTime))
            addView(createEventInfoItemView("报到时间", eventDetailBean.registrationTime))
            addView(createEventInfoItemView("报到位置", eventDetailBean.address))
        }
    }

    //其他类型事件
    private fun renderOtherEventView(eventDetailBean: EventDetailBean) {

        mEventInfoContainer.apply {
            removeAllViews()
            // When the event is non-compliant, a badge is added inside the number row. Its
            // constraints pin it to the row's right edge and align its baseline with tv_label, so
            // they take effect only if the row lays out its children by constraints and contains
            // that id.
            val eventNumberRow = createEventInfoItemView("诉求编号", eventDetailBean.eventNumber).also { row ->
                // 核查是否不合规诉求
                if (eventDetailBean.isNonCompliantClaims()) {
                    row.addView(TextView(row.context).apply {
                        layoutParams = Constraints.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                            baselineToBaseline = R.id.tv_label
                        }
                        text = "不合规诉求"
                        background = findDrawable(R.drawable.bg_red_r4)
                        setTextColor(findColor(R.color.white))
                        textSize = 12f
                        setPadding(4.dp)
                    })
                }
            }

            addView(eventNumberRow)
            addView(createEventInfoItemView("联系人", eventDetailBean.contactPerson))
            addView(createEventInfoItemView("联系方式", eventDetailBean.contactWay))
            addView(createEventInfoItemView("所属网格", eventDetailBean.gridOrgCodeName))
            addView(createEventInfoItemView("办理单位", eventDetailBean.dealOrgNames))
            addView(createEventInfoItemView("提报时间", eventDetailBean.reportTime))
            addView(createEventInfoItemView("办结时限", eventDetailBean.dealRedLimitTime))
            addView(createEventInfoItemView("内容分类", eventDetailBean.eventCategoryFullName))
            // The boolean fields are shown as yes/no text rather than raw values.
            addView(createEventInfoItemView("是否保密", if (eventDetailBean.isSecret) "是" else "否"))
            addView(createEventInfoItemView("是否回复", if (eventDetailBean.isReply) "是" else "否"))
        }
    }

    /**
     * A null value is passed through to CommonRowView2.setValue unchanged.
     */
    private fun createEventInfoItemView(label: String, value: String?): CommonRowView2 = CommonRowView2(this).apply {
        setValue(label, value)
    }

    //region map
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first use of the lazy map view, after super.onCreate. The map's own
        // lifecycle calls follow the activity's in the methods below.
        aMapView.onCreate(savedInstanceState);
    }

    override fun onResume() {
        super.onResume()
        aMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        aMapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        aMapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released only when the loaded event has an audio attachment; it is never
        // created otherwise.
        if (mEventDetailBean?.audioAttachment != null) mVoicePlayer?.release()
        // The isInitialized check keeps the lazy aMapView from reading mBinding when the binding
        // was never set up.
        if (this::mBinding.isInitialized) aMapView.onDestroy()
    }
    //endregion
}
