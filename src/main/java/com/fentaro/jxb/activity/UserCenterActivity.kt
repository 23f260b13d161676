/*
 * Shows the signed-in user's profile and account actions, and lets a user with more than one
 * department switch the active one. initData loads user info through CurrentUserHelper;
 * getUserInfo then decides whether tvOrg can open the selector and renders fields from the shared
 * CurrentUserHelper.userInfo. The edit screen returns through mLauncher, which reloads the profile
 * on RESULT_OK. The update check fetches the latest APK record and passes a newer one to
 * AppUpdateManager, whose download service is unbound in onStop.
 */
package com.fentaro.jxb.activity

import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.base.BaseActivity
import com.fentaro.common.bean.BaseResponseEntity
import com.fentaro.common.http.HttpType
import com.fentaro.common.http.UrlManager
import com.fentaro.common.http.http
import com.fentaro.common.utils.avatar
import com.fentaro.common.utils.fixUrl
import com.fentaro.common.view.CommonSelectorDialog
import com.fentaro.jxb.R
import com.fentaro.jxb.databinding.ActivityUserCenterBinding
import com.fentaro.jxb.entity.ApkBean
import com.fentaro.jxb.entity.DepartBean
import com.fentaro.jxb.util.CurrentUserHelper
import com.fentaro.jxb.util.PermissionHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pers.loren.appupdate.AppUpdateManager
import pers.loren.appupdate.interfaces.UpdateDownloadListener
import pers.victor.ext.toast

class UserCenterActivity : BaseActivity<ActivityUserCenterBinding>(),
    CommonSelectorDialog.OnItemSelectListener<DepartBean> {
    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires; a RESULT_OK from the edit screen refetches user info so the
     * view shows the edits.
     */
    private val mLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                getUserInfo()
            }
        }

    /**
     * Built lazily and filled with departments only when there is more than one.
     */
    private val mDepartSelectorDialog by lazy {
        CommonSelectorDialog(
            this,
            "请选择组织",
            listener = this
        )
    }

    override fun initData() {
        super.initData()
        getUserInfo()
    }

    private fun getUserInfo() {
        // This callback can run again after an edit returns, so click(tvOrg) may be registered
        // more than once.
        CurrentUserHelper.getUserInfo {
            if (ObjectUtils.isNotEmpty(it.departs)) {
                // Example: two departments load the selector and make tvOrg clickable; one
                // department clears tvOrg's compound drawables and leaves it without a click
                // handler.
                if (it.departs?.size!! > 1) {//部门数大于1个才可选择
                    mDepartSelectorDialog.updateSelectorList(it.departs)
                    click(mBinding.tvOrg)
                } else {
                    //小于或等于1 个就没有选择权限
                    mBinding.tvOrg.setCompoundDrawables(null, null, null, null)
                }
            } else {
                mBinding.tvOrg.setCompoundDrawables(null, null, null, null)
            }
            // Runs after either branch, so the text fields are refreshed in every case.
            renderUserView()
        }
    }

    override fun initWidgets() {
        setTitleBarText("个人中心")
        // The version label is a literal here, not read from the installed package.
        mBinding.tvVersion.text = "2.0.13"
        setContentAllScreenBackground(R.drawable.bg_activity)
    }

    private fun renderUserView() {
        // Reads the shared userInfo rather than the callback argument, so it shows whatever the
        // helper or onItemSelect last stored.
        mBinding.ivAvatar.avatar(CurrentUserHelper.userInfo.avatar)
        mBinding.tvName.text = CurrentUserHelper.userInfo.realname
        mBinding.tvOrg.text = CurrentUserHelper.userInfo.orgCodeTxt
        mBinding.tvPhone.text = CurrentUserHelper.userInfo.phone
    }

    override fun setListener() {
        click(
            mBinding.clChangePwd,
            mBinding.clProtocol,
            mBinding.clUpdate,
            mBinding.tvBtnChangeAccount,
            mBinding.tvBtnLogout,
            mBinding.ivEdit
        )
    }

    /**
     * tvOrg is not registered in setListener; it only reaches this handler after getUserInfo
     * registers it.
     */
    override fun onWidgetsClick(v: View) {
        if (v == mBinding.clChangePwd) {
            startActivity(Intent(this, PasswordResetActivity::class.java))
        } else if (v == mBinding.clProtocol) {
            CasWebViewActivity.start(
                this,
                "用户协议",
                UrlManager.HTML.LOCAL_USER_PROTOCOL
            )
        } else if (v == mBinding.clUpdate) {
            getLatestApk()
        } else if (v == mBinding.tvBtnChangeAccount) {
            startActivity(Intent(this, ChangeAccountActivity::class.java))
        } else if (v == mBinding.tvBtnLogout) {
            CurrentUserHelper.logout()
        } else if (v == mBinding.tvOrg) {
            mDepartSelectorDialog.show()
        } else if (v == mBinding.ivEdit) {
            mLauncher.launch(Intent(this, UserEditActivity::class.java))
        }
    }

    /**
     * 调用升级接口
     */
    private fun getLatestApk() {
        // The loading dialog is dismissed on both the success and fail paths.
        showLoadingDialog()
        http {
            url = UrlManager.GET_APK_LATEST
            httpType = HttpType.GET
            success {
                dismissLoadingDialog()
                //判断返回数据
                val responseEntity = Gson().fromJson<BaseResponseEntity<ApkBean>>(
                    it, object : TypeToken<BaseResponseEntity<ApkBean>>() {
                    }.type
                )
                // A null result does nothing, and the user gets no message.
                responseEntity.result?.apply {
                    // Compared with the fixed value 2013: versionCode 2014 starts the update,
                    // while 2013 shows the up-to-date toast.
                    if (this.versionCode > 2013) {//说明可以升级
                        update(this.url, this.content ?: "")
                    } else {
                        "当前已是最新版本".toast()
                    }
                }
            }
            fail {
                it.errorMessage.toast()
                dismissLoadingDialog()
            }
        }
    }

    /**
     * Binds the updater to this activity and shows a forced update dialog with the server text
     * appended; only download failures are reported, as a toast.
     */
    fun update(url: String, content: String) {
        AppUpdateManager.Builder()
            .bind(this)
            .setDownloadUrl(url.fixUrl())
            .setDownloadListener(object : UpdateDownloadListener {
                override fun onDownloadSuccess() {

                }

                override fun onDownloading(progress: Int) {

                }

                override fun onDownloadFail(msg: String) {
                    msg.toast()
                }

            })
            .setUpdateMessage("检测到有新的版本,请下载升级\n$content")//请更新app
            .setShowDialog(true)
            .setForceUpdate(true)
            .build()

    }

    /**
     * activity停止
     */
    override fun onStop() {
        super.onStop()
        // Paired with bind(this) in update; it runs on every stop, even when no update was
        // started.
        AppUpdateManager.unbindDownloadService(this)
    }

    override fun onItemSelect(item: DepartBean) {
        // All changes happen only in selectDepart's success callback: the label, dialog dismissal,
        // business code, stored org fields, then a permission reload.
        CurrentUserHelper.selectDepart(item.orgCode, {
            mBinding.tvOrg.text = item.departName
            mDepartSelectorDialog.dismiss()
            CurrentUserHelper.gridBusinessCode = item.businessCode
            CurrentUserHelper.userInfo.apply {
                orgCodeTxt = item.departName
                orgCode = item.orgCode
                CurrentUserHelper.userInfo = this
            }
            //重新刷新权限
            PermissionHelper.loadPermission()
            // Tells the opening screen that the active department changed.
            setResult(RESULT_OK)
        })
    }

    override fun invasionStatusBar(): Boolean {
        return true
    }
}
