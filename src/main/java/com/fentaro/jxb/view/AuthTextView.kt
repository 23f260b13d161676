/*
 * A text view that reads an operation tag from its XML attributes and shows itself only when
 * PermissionHelper grants the event-action permission for that tag. Its launch Intent is built
 * lazily, with the action set to the permission prefix plus the tag, and extras for the event id,
 * event type and operation tag. setAutoStartIntentParam fills in the event fields. A click
 * launches the Intent only after activityResultLauncher has been assigned. In debug mode the tag
 * is appended to the text and the view is forced visible.
 */
package com.fentaro.jxb.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatTextView
import com.fentaro.common.utils.err
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.EventDetailBean
import com.fentaro.jxb.util.Constants
import com.fentaro.jxb.util.PermissionHelper
import com.fentaro.jxb.util.SpManager
import pers.victor.ext.click
import pers.victor.ext.toast

class AuthTextView(context: Context, attributeSet: AttributeSet) :
    AppCompatTextView(context, attributeSet) {

    private var mEventId: String? = null
    private var mEventType: String? = null

    /**
     * Stays empty when the operationTag attribute is absent, and then the full tag is just the
     * prefix.
     */
    var authTag = ""

    var activityResultLauncher: ActivityResultLauncher<Intent>? = null
        set(value) {
            field = value
            // Each assignment installs the click listener; a launch failure is caught, logged and
            // shown as a toast instead of propagating.
            this.click {
                try {
                    activityResultLauncher?.launch(mIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    err(Unit)
                    toast("Activity启动失败:${e.message}")
                }
            }
        }

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.AuthTextView)
        typedArray.getString(R.styleable.AuthTextView_operationTag)?.let {
            authTag = it
        }
        typedArray.recycle()

        // Must run after authTag is read above, otherwise the permission check would use the empty
        // tag; visibility is decided once, at construction.
        checkVisibilityByPermission()

        // Runs after the permission check, so debug mode overrides a GONE result.
        if (SpManager.debug) {
            test()
        }
    }

    fun getFullAuthTag() = PermissionHelper.PREFIX_EVENT_ACTION + authTag

    /**
     * The lazy block reads mEventId and mEventType only on first access; if that happens before
     * setAutoStartIntentParam, both are null and only the operation type is added.
     */
    private val mIntent: Intent by lazy {
        Intent().setAction(getFullAuthTag()).apply {
            mEventId?.let {
                putExtra(Constants.KEY_ID, it)
            }
            mEventType?.let {
                putExtra(Constants.KEY_EVENT_TYPE, it)
            }
            putExtra(Constants.KEY_EVENT_OPERATION_TYPE, authTag)
        }
    }

    // 携带事件
    fun setAutoStartIntentParam(eventDetail: EventDetailBean): Intent {
        this.mEventId = eventDetail.id
        this.mEventType = eventDetail.eventType
        // Needed because the lazy Intent may already exist without these extras; on a first call
        // the lazy block runs here with the fields already set, and these lines just rewrite the
        // same values.
        mIntent.putExtra(Constants.KEY_ID, mEventId)
        mIntent.putExtra(Constants.KEY_EVENT_TYPE, mEventType)
        mIntent.putExtra(Constants.KEY_DATA, eventDetail)
        return mIntent
    }

    /**
     * Returns the single shared Intent, so extras changed here affect the next launch.
     */
    fun getIntent() = mIntent

    private fun checkVisibilityByPermission() {
        visibility = if (PermissionHelper.hasEventActionPermission(authTag)) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun test() {
        text = "$text\n${authTag}"
        visibility = View.VISIBLE
    }

}
