/*
 * Shows a wish passed in the intent so a reviewer can approve it. Community and content are filled
 * from the wish and locked. The reviewer picks start and end times, enters a title and a recruit
 * count, then confirm validates and POSTs everything with the wish's id and community. One
 * TimeSelectorDialog serves both time fields, and mActiveView records which field was clicked so
 * onTimeSelect writes to it.
 */
package com.fentaro.jxb.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.base.BaseCaptureActivity
import com.fentaro.common.http.HttpType
import com.fentaro.common.http.UrlManager
import com.fentaro.common.http.http
import com.fentaro.common.utils.BaseViewBinding
import com.fentaro.common.view.TimeSelectorDialog
import com.fentaro.jxb.R
import com.fentaro.jxb.databinding.ActivityWishAgreeBinding
import com.fentaro.jxb.entity.WishBean
import com.fentaro.jxb.util.Constants
import pers.victor.ext.toast

/**
 * 心愿审核
 */
@BaseViewBinding
class WishAgreeActivity : BaseCaptureActivity<ActivityWishAgreeBinding>(),
    TimeSelectorDialog.OnTimeSelectListener {

    /**
     * The launching screen must put a WishBean under Constants.KEY_DATA, or this cast fails on
     * first use in initWidgets.
     */
    private val mWish: WishBean by lazy { intent.getSerializableExtra(Constants.KEY_DATA) as WishBean }

    private val mTimeSelectorDialog: TimeSelectorDialog by lazy {
        TimeSelectorDialog(this).setTimeSelectListener(this)
    }

    private var mActiveView: View? = null

    override fun initWidgets() {
        setTitleBarText("心愿审核")

        mBinding.apply {
            csfvCommunity.setEditEnable(false)
            cefvContent.setEditEnable(false)

            mWish.community_dictText?.let { csfvCommunity.value = it }
            mWish.content?.let { cefvContent.value = it }
        }
    }

    override fun setListener() {
        mBinding.apply {
            click(csfvCommunity,tvTimeStart,tvTimeEnd,tvBtnConfirm)
        }
    }

    override fun onWidgetsClick(v: View) {
        // This is set on every click, including confirm, so onTimeSelect always sees the view
        // clicked last.
        mActiveView = v
        when(v.id) {
            R.id.tv_time_start, R.id.tv_time_end -> {
                mTimeSelectorDialog.show()
            }
            R.id.tv_btn_confirm -> {
                if(checkParamValid()) agree()
            }
        }
    }

    private fun agree(){
        val body = hashMapOf<String,Any>()
        body["id"] = mWish.id
        body["community"] = mWish.community
        // Both times are sent as the text the dialog wrote into the fields.
        body["startTime"] = mBinding.tvTimeStart.text.toString()
        body["endTime"] = mBinding.tvTimeEnd.text.toString()
        body["title"] = mBinding.cefvTitle.value
        body["content"] = mBinding.cefvContent.value
        body["numberRecruits"] = mBinding.cefvPersonCount.value

        http {
            url = UrlManager.POST_WISH_AGREE
            httpType = HttpType.POST
            this.body = body

            // Success returns RESULT_OK and closes the screen, while failure only toasts and
            // leaves the form open to retry.
            success {
                setResult(Activity.RESULT_OK)
                finish()
            }
            fail {
                it.errorMessage.toast()
            }
        }
    }

    private fun checkParamValid():Boolean{
        // Checks run in order and stop at the first empty field, so only one toast shows; content
        // is not checked because it comes prefilled from the wish.
        if(ObjectUtils.isEmpty(mBinding.tvTimeStart.text)) {
            "请选择开始时间".toast()
            return false
        }
        if(ObjectUtils.isEmpty(mBinding.tvTimeEnd.text)) {
            "请选择结束时间".toast()
            return false
        }
        if(ObjectUtils.isEmpty(mBinding.cefvTitle.value)) {
            "请输入标题".toast()
            return false
        }
        if(ObjectUtils.isEmpty(mBinding.cefvPersonCount.value)){
            "请输入招募人数".toast()
            return false
        }
        return true
    }

    override fun onTimeSelect(time: String) {
        when(mActiveView?.id){
            // Only the two time TextViews accept the picked time; any other last-clicked view is
            // left unchanged.
            R.id.tv_time_start,R.id.tv_time_end -> {
                (mActiveView as TextView?)?.text = time
            }
        }
    }
}
