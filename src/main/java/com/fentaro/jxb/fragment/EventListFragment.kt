/*
 * Shows a paged list of events whose filters live in one mutable query object. newInstance stores
 * a JSON-made copy of the query in the arguments, and mQuery reads it lazily. The filter dialog
 * and onRefresh(orgCode, status) change that query before each reload. buildHttpRequestParams
 * turns the query into parameters for the event list request. Tapping an item opens
 * EventDetailActivity with the item's type and id and the query's enableAction and pageType.
 */
package com.fentaro.jxb.fragment

import android.os.Bundle
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.common.base.BasePageListFragment
import com.fentaro.common.bean.BaseResponsePageEntity
import com.fentaro.common.http.Http
import com.fentaro.common.http.UrlManager
import com.fentaro.common.utils.toHashMap
import com.fentaro.common.utils.toJson
import com.fentaro.jxb.R
import com.fentaro.jxb.activity.EventDetailActivity
import com.fentaro.jxb.adapter.EventAdapter
import com.fentaro.jxb.entity.DictItemBean
import com.fentaro.jxb.entity.EventBean
import com.fentaro.jxb.entity.EventQueryBean
import com.fentaro.jxb.util.Constants
import com.fentaro.jxb.view.EventFilterDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class EventListFragment : BasePageListFragment<EventBean>() {

    companion object {
        fun newInstance(params: EventQueryBean): EventListFragment {
            val args = Bundle()
            //通过 JSON 复制一份查询参数
            args.putSerializable(
                Constants.KEY_DATA,
                Gson().fromJson<EventQueryBean>(params.toJson(), object : TypeToken<EventQueryBean>() {}.type)
            )
            val fragment = EventListFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Falls back to an empty EventQueryBean when there are no arguments or the stored value is of
     * another type.
     */
    private val mQuery: EventQueryBean by lazy {
        (arguments?.getSerializable(Constants.KEY_DATA) as? EventQueryBean) ?: EventQueryBean()
    }

    /**
     * Fixed at first read, so it keeps the type passed in even after filter selections overwrite
     * mQuery.eventType.
     */
    private val mOriginType: String? by lazy {
        mQuery.eventType
    }

    override fun initData() {
        super.initData()

        // Reading the lazy value here captures the original type before the dialog can change
        // mQuery.eventType.
        mOriginType
        onRefresh()
    }

    override fun initWidgets() {
        super.initWidgets()
        setContentLeftRightPadding(resources.getDimensionPixelSize(R.dimen.padding_default))
    }


    private val mFilterDialog: EventFilterDialog by lazy {
        // A query without an event type opens the dialog without the type filter.
        val dialog = EventFilterDialog(requireContext(), mQuery.eventType)
        dialog.setOnSelectedListener { street, status, eventType ->
            //判空
            if (ObjectUtils.isEmpty(eventType)) {
                //还原成传进来的类型 mOriginType
                mQuery.eventType = mOriginType
            } else {
                //选中的type
                mQuery.eventType = eventType?.id
            }

            onRefresh(street?.id, status?.id)
        }

        dialog
    }

    public fun showFilterDialog() {
        mFilterDialog.show()
    }

    override fun createAdapter(): LoadMoreAdapter<EventBean> {
        val adapter = EventAdapter()
        adapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as EventBean
            EventDetailActivity.start(requireContext(), bean.eventType, bean.id, mQuery.enableAction, mQuery.pageType)

        }
        return adapter

    }

    override fun buildHttpRequestParams(http: Http) {
        //事件列表接口
        http.url = UrlManager.LIST_EVENT


        val params = mQuery.toHashMap()

        //不用传的删除掉
        if (mQuery.eventType.isNullOrEmpty() || DictItemBean.ALL.value == mQuery.eventType) {
            params.remove("eventType")
        } else {
            //选过之后的type
            params.put("eventType", mQuery.eventType!!)
        }

        http.querys = params
    }

    override val responseListEntityType: Type get() {
        // The anonymous TypeToken keeps the generic type, so the base class can parse a page of
        // EventBean.
        return object : TypeToken<BaseResponsePageEntity<EventBean>>() {}.type
    }


    /**
     * The selected street id is sent as orgCode and the status id as status. Passing null clears
     * the previous filter.
     */
    fun onRefresh(orgCode: String?, status: String?) {
        mQuery.orgCode = orgCode
        mQuery.status = status

        onRefresh()
    }
}
