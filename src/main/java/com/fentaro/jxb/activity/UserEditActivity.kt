/*
 * Lets the signed-in user edit their name, sex and avatar. initWidgets fills the form from
 * CurrentUserHelper's stored user info. Tapping the avatar opens the capture selector, and the
 * first image returned is cropped with UCrop. The cropped file is then uploaded, and the upload's
 * URL is kept in mEditedAvatarUrl. Confirm sends a PUT with the name, the sex and that URL if
 * there is one, then closes with RESULT_OK, so an avatar change reaches the server only if the
 * upload finishes before confirm.
 */
package com.fentaro.jxb.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.base.BaseCaptureActivity
import com.fentaro.common.http.HttpType
import com.fentaro.common.http.UrlManager
import com.fentaro.common.http.http
import com.fentaro.common.utils.BaseViewBinding
import com.fentaro.common.utils.FileUploadManager
import com.fentaro.common.utils.avatar
import com.fentaro.common.utils.log
import com.fentaro.common.view.CommonEditFormView
import com.fentaro.common.view.CommonSelectFormView
import com.fentaro.common.view.CommonSelectorDialog
import com.fentaro.jxb.R
import com.fentaro.jxb.databinding.ActivityUserEditBinding
import com.fentaro.jxb.util.CurrentUserHelper
import com.yalantis.ucrop.UCrop
import java.io.File
import pers.victor.ext.findColor
import pers.victor.ext.toast

/**
 * 修改用户资料
 */
@BaseViewBinding
class UserEditActivity : BaseCaptureActivity<ActivityUserEditBinding>() {

    private val mEtName: CommonEditFormView by lazy { mBinding.cefvName }
    private val mSelectSex: CommonSelectFormView by lazy { mBinding.csfvSex }

    /**
     * Stays null until an avatar upload succeeds; while null, updateUser leaves "avatar" out of
     * the request.
     */
    private var mEditedAvatarUrl: String? = null

    override fun initWidgets() {
        setTitleBarText("用户修改")
        val userInfo = CurrentUserHelper.getUserInfo()
        mBinding.apply {
            // 填充数据
            ivAvatar.avatar(userInfo.avatar)
            tvName.text = userInfo.realname
            tvOrg.text = userInfo.orgCodeTxt
            tvPhone.text = userInfo.phone
            userInfo.realname?.let { mEtName.value = it}
            // Stored sex 1 shows as 男 and any other number shows as 女, for example 2 gives 女.
            userInfo.sex?.let {
                mSelectSex.value =
                    if(it.toInt() == 1) "男" else "女" }
        }

    }

    override fun setListener() {
        mBinding.apply {
            click(tvBtnConfirm, mSelectSex,ivAvatar)
        }
    }

    override fun onWidgetsClick(v: View) {
        if (v == mBinding.ivAvatar) {
            showSelectorDialog(1)
        } else if (v == mBinding.tvBtnConfirm) {
            // Only an empty name is rejected, with a toast and no request.
            if (mEtName.value.isEmpty()) {
                "请输入姓名".toast()
                return
            }
            updateUser()
        }
        else if(v == mSelectSex){
            CommonSelectorDialog(this,"选择性别", listOf("男","女")).apply {
                listener = object : CommonSelectorDialog.OnItemSelectListener<String>{
                    override fun onItemSelect(item: String) {
                        mSelectSex.value = item
                    }
                }
                show()
            }
        }
    }

    //修改用户信息
    private fun updateUser() {
        val map = hashMapOf<String, Any>()
        map["realname"] = mEtName.value
        mEditedAvatarUrl?.let { map["avatar"] = it }
        if (ObjectUtils.isNotEmpty(mSelectSex.value)) {
            // 男 is sent as 1 and 女 as 2, matching the codes read in initWidgets; with nothing
            // selected, "sex" is left out of the request.
            map["sex"] = if ("男" == mSelectSex.value) 1 else 2
        }
        // Both the success and the fail callback dismiss this dialog, so it never stays open after
        // the request ends.
        showLoadingDialog()
        http {
            url = UrlManager.EDIT_USER_INFO
            httpType = HttpType.PUT
            body = map
            success {
                dismissLoadingDialog()
                "修改成功".toast()
                setResult(Activity.RESULT_OK)
                finish()
            }
            fail {
                it.errorMessage.toast()
                dismissLoadingDialog()
            }
        }

    }

    override fun onCaptureResult(path: List<String>?) {
        super.onCaptureResult(path)
        // Only the first returned path is cropped, and every crop writes to the same avatar.png in
        // cacheDir, replacing the earlier one.
        path?.get(0)?.let {
            val destinationUri = Uri.fromFile(File(cacheDir, "avatar.png"))
            val cropper = UCrop.of(Uri.fromFile(File(it)), destinationUri)
            val options = UCrop.Options().apply {
                setStatusBarColor(findColor(R.color.colorPrimary))
                setToolbarColor(findColor(R.color.colorPrimary))
                setToolbarWidgetColor(findColor(R.color.black_default))
                setHideBottomControls(true)
            }
            // A 16:16 ratio is a square, so the output is a square of at most 300 by 300 pixels;
            // UCrop reports back through onActivityResult with UCrop.REQUEST_CROP.
            cropper.withOptions(options).withAspectRatio(16f, 16f).withMaxResultSize(300, 300)
                .start(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = UCrop.getOutput(data!!)
            log("裁剪：${resultUri?.path}")
            // If UCrop gives no output URI, an empty path is passed to the upload.
            uploadAvatar(resultUri?.path ?: "")
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // This branch checks only the result code, not the request code.
            UCrop.getError(data!!)?.printStackTrace()
        }
    }

    //上传头像
    private fun uploadAvatar(filePath: String) {
        showLoadingDialog()

        FileUploadManager.uploadFiles(
            filePath,
            success = { url: String ->
                dismissLoadingDialog()
                mEditedAvatarUrl = url
                mBinding.ivAvatar.avatar(url)
            },
            fail = {
                dismissLoadingDialog()
                "头像上传失败，请重新选择上传".toast()
            }
        )
    }

}
