/*
 * Text view that works as an expand/collapse toggle. Each click flips its activated state and
 * swaps the label between the more and less texts. It then notifies, in order, the caller's click
 * listener, the active listener and the load action. setWatchMore sets the state and label without
 * notifying anyone. Registering a listener or an action installs an empty click listener if none
 * exists, so clicks still toggle.
 */
package com.fentaro.jxb.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.fentaro.common.utils.log

/**
 * 查看更多
 * 注意：
 * 因为自带OnClick，并将activated状态会改变，并切换文字显示
 * 须处理对应关系
 */
class WatchMoreView(context: Context, attributeSet: AttributeSet) :
    AppCompatTextView(context, attributeSet) {
    private val TEXT_WATCH_MORE = "查看更多"
    private val TEXT_WATCH_LESS = "收起"

    private var mOnActiveListener: ((Boolean) -> Unit)? = null
    private var mWatchMoreAction:WatchMoreAction?  = null

    /**
     * Any listener passed in is wrapped, and null included, so the toggle still runs when no outer
     * listener is given.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener { view ->
            view.isActivated = !view.isActivated
            log("active:${view.isActivated}")
            text = if(view.isActivated) { TEXT_WATCH_LESS } else { TEXT_WATCH_MORE }
            l?.onClick(view)
            mOnActiveListener?.also {
                it.invoke(view.isActivated)
            }
            mWatchMoreAction?.load(view.isActivated)
        }
    }

    fun setWatchMore(isWatchMore:Boolean) {
        isActivated = isWatchMore
        text = if(isWatchMore) TEXT_WATCH_LESS else TEXT_WATCH_MORE
    }

    fun setOnActiveListener(listener:(Boolean) -> Unit) {
        mOnActiveListener = listener
        if(!this.hasOnClickListeners()) {
            this.setOnClickListener { }
        }
    }

    fun setWatchMoreAction(action:WatchMoreAction) {
        mWatchMoreAction = action
        if(!this.hasOnClickListeners()) {
            this.setOnClickListener { }
        }
    }

    init {
        text = TEXT_WATCH_MORE
    }
}
