/*
 * Handles taps on push notifications. The notification's extras JSON is parsed into JPushMsg, and
 * its event type and id open EventDetailActivity with the bill page type in a new task.
 */
package com.fentaro.jxb.receiver

import android.content.Context
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.utils.log
import com.fentaro.jxb.activity.EventDetailActivity
import com.fentaro.jxb.util.Constants
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class JPushReceiver : JPushMessageReceiver() {

    override fun onNotifyMessageOpened(
        context: Context,
        notificationMessage: NotificationMessage
    ) {
        super.onNotifyMessageOpened(context, notificationMessage)
        log("onNotifyMessageOpened:${notificationMessage.notificationExtras}")
        // With empty extras there is nothing to parse, so the tap opens no screen.
        if (ObjectUtils.isEmpty(notificationMessage.notificationExtras)) {
            return
        }
        // Gson maps the JSON keys eventId and eventType onto the fields of the same name in
        // JPushMsg.
        val msg = Gson().fromJson<JPushMsg>(
            notificationMessage.notificationExtras,
            object : TypeToken<JPushMsg>() {}.type
        )
        // The fourth parameter keeps its default value
        EventDetailActivity.start(
            context,
            msg.eventType,
            msg.eventId,
            pageType = Constants.PAGE_TYPE_BILL,
            newTask = true
        )
    }

    /**
     * These field names must match the keys in the notification extras.
     */
    class JPushMsg(val eventId: String, val eventType: String)
}
