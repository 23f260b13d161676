/*
 * A bar view that inflates its layout into itself and is configured only through these methods.
 * The right-side setters make both the child view and the titleBarRight container visible. The
 * left-side setters show only the child, so the left container's visibility comes from the layout
 * or setLeftVisibility. The combined text-and-icon setters reorder the icon inside its container.
 * The left and right TextViews are exposed for direct styling.
 */
package com.fentaro.common.view

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.fentaro.common.databinding.TitleBarBinding
import com.fentaro.common.utils.url

/**
 * The top bar of BaseActivity: back on the left, the title, an optional right text, icon or image,
 * and a divider below.
 */
class TitleBar(context: Context) : FrameLayout(context) {

    /**
     * With attachToRoot true, the inflated layout becomes a child of this FrameLayout during
     * construction.
     */
    private val mBinding = TitleBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each click setter replaces any earlier listener on that view, and the lambda does not
     * receive the clicked View.
     */
    fun setTitleBarLeftClick(click: () -> Unit) = mBinding.titleBarLeft.setOnClickListener { click() }

    fun setTitleBarRightClick(click: () -> Unit) = mBinding.titleBarRight.setOnClickListener { click() }

    fun setTitleBarTitleClick(click: () -> Unit) = mBinding.titleBarTitle.setOnClickListener { click() }

    fun setTitleBarText(title: String) {
        mBinding.titleBarTitle.text = title
    }

    /**
     * Both this and setTitleBarColor set the titleBar background, so the later call wins.
     */
    fun setTitleBarDrawable(@DrawableRes resId: Int) = mBinding.titleBar.setBackgroundResource(resId)

    fun getRightText(): TextView = mBinding.titleBarRightText

    fun getLeftText(): TextView = mBinding.titleBarLeftText

    fun setTitleBarRightColor(color: Int, isBold: Boolean) {
        mBinding.titleBarRightText.setTextColor(color)
        // This changes only the right text's color and weight. The icon is untouched.
        mBinding.titleBarRightText.typeface = if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    /**
     * Alpha and enabled both apply to the whole right container, covering text and icon together.
     */
    fun setTitleBarRightAlpha(alpha: Float) {
        mBinding.titleBarRight.alpha = alpha
    }

    fun setTitleBarRightEnable(enable: Boolean) {
        mBinding.titleBarRight.isEnabled = enable
    }

    fun getTitleBarRightEnable(): Boolean = mBinding.titleBarRight.isEnabled

    /**
     * This replaces any drawable set by setTitleBarDrawable.
     */
    fun setTitleBarColor(color: Int) = mBinding.titleBar.setBackgroundColor(color)

    fun setLeftDrawable(@DrawableRes drawable: Int) {
        mBinding.titleBarLeftIcon.setImageResource(drawable)
        mBinding.titleBarLeftIcon.visibility = View.VISIBLE
    }

    fun setRightDrawable(@DrawableRes drawable: Int) {
        mBinding.titleBarRightIcon.setImageResource(drawable)
        mBinding.titleBarRightIcon.visibility = View.VISIBLE
        mBinding.titleBarRight.visibility = View.VISIBLE
    }

    fun setRightUrl(url: String) {
        mBinding.titleBarRightIcon.url(url)
        mBinding.titleBarRightIcon.visibility = View.VISIBLE
        mBinding.titleBarRight.visibility = View.VISIBLE
    }

    fun setLeftText(text: String) {
        mBinding.titleBarLeftText.text = text
        mBinding.titleBarLeftText.visibility = View.VISIBLE
    }

    fun setRightText(text: String) {
        mBinding.titleBarRightText.text = text
        mBinding.titleBarRightText.visibility = View.VISIBLE
        mBinding.titleBarRight.visibility = View.VISIBLE
    }

    /**
     * Text and icon are set first, which makes both visible. arrange then moves the icon to the
     * front or the end of the right container.
     */
    fun setRightTextAndIcon(text: String, @DrawableRes iconId: Int, iconAtLeft: Boolean) {
        setRightText(text)
        setRightDrawable(iconId)
        arrange(mBinding.titleBarRight, mBinding.titleBarRightIcon, iconAtLeft)
    }

    fun setLeftTextAndIcon(text: String, @DrawableRes iconId: Int, iconAtLeft: Boolean) {
        setLeftText(text)
        setLeftDrawable(iconId)
        arrange(mBinding.titleBarLeft, mBinding.titleBarLeftIcon, iconAtLeft)
    }

    /**
     * The icon is removed and re-added. With iconAtLeft false it lands after every other child,
     * such as the text. Calling this twice gives the same order as calling it once.
     */
    private fun arrange(parent: android.widget.LinearLayout, icon: View, iconAtLeft: Boolean) {
        parent.removeView(icon)
        parent.addView(icon, if (iconAtLeft) 0 else parent.childCount)
    }

    fun setLeftVisibility(visibility: Int) {
        mBinding.titleBarLeft.visibility = visibility
    }

    fun setRightVisibility(visibility: Int) {
        mBinding.titleBarRight.visibility = visibility
    }

    /**
     * GONE, so the divider also stops taking space. Nothing in this class shows it again.
     */
    fun hideDivider() {
        mBinding.titleBarDivider.visibility = View.GONE
    }
}
