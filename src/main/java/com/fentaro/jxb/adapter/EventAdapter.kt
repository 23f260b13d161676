/*
 * Binds event records into a paged list row and handles the row's navigation button. Each bind
 * fills the text fields, a re-handle tag, a status colour and an image strip from one EventBean.
 * Tapping the navigation view re-reads that item's coordinate, parses it and hands it to
 * MapHelper.shareRoute, reporting any problem by toast.
 */
package com.fentaro.jxb.adapter

import android.view.View
import android.widget.TextView
import com.amap.api.maps2d.model.LatLng
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.common.view.ImageContainerView
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.EventBean
import com.fentaro.jxb.util.Constants
import com.fentaro.jxb.util.MapHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import pers.victor.ext.findColor
import pers.victor.ext.toast

class EventAdapter : LoadMoreAdapter<EventBean>(R.layout.item_event) {

    init {
        // The id must be registered here, or the child click listener below is never called for
        // the navigation view.
        addChildClickViewIds(R.id.tv_nav)
        setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as EventBean
            when(view.id)
            {
                R.id.tv_nav -> {
                    // The comma check makes split return at least two parts, so list[1] exists; a
                    // null or empty coordinate falls through to the no-coordinate toast.
                    if (ObjectUtils.isNotEmpty(bean.coordinate) && bean.coordinate!!.contains(","))
                    {
                        val coordinate = bean.coordinate!!
                        val list = coordinate.split(",")
                        try {
                            // The string is read as longitude first and latitude second:
                            // "120.5,30.2" becomes LatLng(30.2, 120.5). A non-numeric part throws
                            // NumberFormatException, which is caught below and shown with its
                            // message.
                            MapHelper.shareRoute(LatLng(list[1].toDouble(), list[0].toDouble()))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            toast("事件坐标解析失败：${e.message}")
                        }
                    }
                    else{
                        toast("该事件无坐标信息")
                    }
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: EventBean) {
        val isHotLine = item.eventType == Constants.EVENT_TYPE_HOT_LINE
        // Only hotline events whose number contains a dash get the tag; for example "E100-2"
        // splits into ["E100", "2"], and the tag text ends with the last segment, 2.
        if (isHotLine && item.eventNumber.contains("-")){
            holder.setVisible(R.id.tv_re_handle_tag, true)
            val code = item.eventNumber.split("-")
            holder.setText(R.id.tv_re_handle_tag, "重办${code[code.size - 1]}")
        }else{
            // The tag is hidden explicitly because a recycled row may still show it from an
            // earlier item.
            holder.setGone(R.id.tv_re_handle_tag, true)
        }

        holder.setText(R.id.tv_type, "${item.formatEventType}：")
        holder.setText(R.id.tv_code, item.eventNumber)
        holder.setText(R.id.tv_name, item.contactPerson ?: "-")

        holder.setText(R.id.tv_time, "上报日期：${item.reportTime}")

        holder.setText(R.id.tv_content, item.description)
        holder.setText(R.id.tv_street, item.orgCodeBy_dictText)

        val statusTv = holder.getView<TextView>(R.id.tv_status)
        statusTv.text = item.statusName
        // The colour comes from comparing the text just set with the literal closed-case status;
        // any other status gets the yellow tag colour.
        statusTv.setTextColor(findColor(if (statusTv.text == "已结案") R.color.colorPrimary else R.color.tag_yellow))

        holder.setText(R.id.tv_address, item.address)
        val navTv = holder.getView<TextView>(R.id.tv_nav)
        navTv.tag = item.coordinate
        val imageContainerView = holder.getView<ImageContainerView>(R.id.image_container_view)
        imageContainerView.setImageUrls(item.reportAttachment)
        // The strip is hidden when reportAttachment is null or empty, after the value has been
        // passed to it anyway.
        holder.setGone(R.id.image_container_view, item.reportAttachment.isNullOrEmpty())
    }
}
