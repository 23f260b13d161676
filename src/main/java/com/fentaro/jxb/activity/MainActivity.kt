/*
 * Hosts the main screen: a bottom navigation row whose visible entries map, by position, onto a
 * list of fragments stacked in one container. On start it turns away users with no identity type,
 * posts a visit record and puts group data into the contact fragment's arguments. initWidgets
 * requests permissions, and a granted storage permission starts a version check that can force an
 * update download. For grid-identity users the first nav entry is hidden and the home fragment is
 * left out, so that nav positions and fragment indexes stay aligned. An EventBus token-expiry
 * event sends the user back to login.
 */
package com.fentaro.jxb.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.base.BaseActivity
import com.fentaro.common.base.BaseFragment
import com.fentaro.common.bean.BaseResponseEntity
import com.fentaro.common.http.EVENT_TOKEN_EXPIRE
import com.fentaro.common.http.HomeEventBean
import com.fentaro.common.http.HttpType
import com.fentaro.common.http.UrlManager
import com.fentaro.common.http.http
import com.fentaro.common.utils.NotificationHelper
import com.fentaro.common.utils.fixUrl
import com.fentaro.common.utils.log
import com.fentaro.jxb.BuildConfig
import com.fentaro.jxb.R
import com.fentaro.jxb.databinding.ActivityMainBinding
import com.fentaro.jxb.entity.ApkBean
import com.fentaro.jxb.fragment.BillFragment
import com.fentaro.jxb.fragment.HomeFragment
import com.fentaro.jxb.fragment.PartyMapFragment
import com.fentaro.jxb.util.CasImHelper
import com.fentaro.jxb.util.Constants
import com.fentaro.jxb.util.CurrentUserHelper
import com.fentaro.jxb.util.UserHistoryDataHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.openim.android.ouiconversation.ui.CasContactListFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pers.loren.appupdate.AppUpdateManager
import pers.loren.appupdate.interfaces.UpdateDownloadListener
import pers.victor.ext.ActivityMgr
import pers.victor.ext.addFragments
import pers.victor.ext.get
import pers.victor.ext.hideFragment
import pers.victor.ext.showFragment
import pers.victor.ext.toast

class MainActivity : BaseActivity<ActivityMainBinding>() {

    private val mHomeFragment by lazy { HomeFragment() }
    private val mContactListFragment by lazy { CasContactListFragment.newInstance() }
    /**
     * Starts with three fragments. initView may insert the home fragment at index 0, so this order
     * must match the order of the visible nav children.
     */
    private val mFragments by lazy { arrayListOf<Fragment>(BillFragment(), PartyMapFragment(), mContactListFragment) }
    /**
     * Shared index into the visible nav views and into mFragments. Only setItemNav updates it.
     */
    private var mActiveIndex = 0

    override fun initData() {
        super.initData()
        // A user with an empty identity type has their history and user info cleared, and the
        // activity finishes. The early return skips the visit post, the EventBus registration and
        // the group fetch.
        if (ObjectUtils.isEmpty(CurrentUserHelper.identityType)) {
            toast("当前用户未设置身份，请联系管理员")
            UserHistoryDataHelper.delete(CurrentUserHelper.id)
            CurrentUserHelper.clearUserInfo()
            finish()
            return
        }
        postVisitRecord()
        registerEventBus()
        // The callback converts each group bean and stores the list under the key "data" in the
        // contact fragment's arguments.
        CasImHelper.getGroupList {
            mContactListFragment.arguments =
                Bundle().apply { putParcelableArrayList("data", ArrayList(it.map { bean -> bean.toOpenImGroupBean() })) }
        }

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        log("onNewIntent")
        refreshFragments()
    }

    private fun refreshFragments() {
        // Selects the first visible nav entry, then re-runs initData on every fragment that is a
        // BaseFragment.
        setItemNav(getActiveBottomNavViews()[0])
        mFragments.forEach {
            if (it is BaseFragment<*>) {
                it.initData()
            }
        }
    }

    override fun initWidgets() {
        requestPermission(arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
        ), {

            // The callback receives a permission name. The update check runs only when
            // WRITE_EXTERNAL_STORAGE is the permission reported.
            if (it == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                getLatestApk()
            }
            if (it == Manifest.permission.CAMERA) {
                log("已全部确认权限")
            }

        }, {
            // Any denied permission shows its name and closes the activity.
            toast("权限已被拒绝，请先授权：$it")
            finish()
        })
        initView()
        NotificationHelper.checkShowNotificationEnabledDialog(this)
    }

    private fun initView() {
        // Entry 0 is hidden before getActiveBottomNavViews is called. A grid user therefore has
        // three visible entries and three fragments, while other users have four entries and four
        // fragments with home at index 0.
        if (CurrentUserHelper.identityType == Constants.IDENTITY_GRID) {
            mBinding.llNav[0].visibility = View.GONE
        } else {
            mBinding.llNav[0].visibility = View.VISIBLE
            mFragments.add(0, mHomeFragment)
        }
        getActiveBottomNavViews()[mActiveIndex].isSelected = true
        // Fragments are added before setItemNav runs, because it hides and shows them by index.
        addFragments(mFragments, R.id.fl_content)
        setItemNav(getActiveBottomNavViews()[mActiveIndex])
        log("状态栏高度：" + BarUtils.getStatusBarHeight())
        // In non-production builds, a long press on the first visible nav entry opens
        // TestActivity.
        if (BuildConfig.ENV != UrlManager.PROD) {
            getActiveBottomNavViews().first().setOnLongClickListener {
                startActivity(Intent(this@MainActivity, TestActivity::class.java))
                true
            }
        }
    }

    /**
     * Only VISIBLE children are returned, so their positions line up with mFragments.
     */
    private fun getActiveBottomNavViews(): List<View> {
        return mBinding.llNav.children.filter { it.visibility == View.VISIBLE }.toList()
    }

    override fun allowFullScreen(): Boolean {
        return true
    }

    override fun invasionStatusBar(): Boolean {
        return true
    }

    override fun useTitleBar(): Boolean {
        return false
    }

    override fun setListener() {
        getActiveBottomNavViews().forEach {
            //底部导航栏
            click(it)
        }
    }

    override fun onWidgetsClick(v: View) {
        // Only clicks on direct children of the nav row switch tabs.
        if (v.parent == mBinding.llNav) {
            setItemNav(v)
        }
    }

    private fun setItemNav(v: View) {
        // Hides every fragment, then shows the one whose nav view equals v. If v is not a visible
        // entry, nothing is shown and mActiveIndex keeps its old value.
        getActiveBottomNavViews().forEachIndexed { index, bottomItem ->
            hideFragment(mFragments[index])
            bottomItem.isSelected = false
            if (v == bottomItem) {
                showFragment(mFragments[index])
                bottomItem.isSelected = true
                mActiveIndex = index
            }
        }

    }

    private fun getLatestApk() {
        http {
            url = UrlManager.GET_APK_LATEST
            httpType = HttpType.GET
            success {
                val bean: BaseResponseEntity<ApkBean> = Gson().fromJson(it, object : TypeToken<BaseResponseEntity<ApkBean>>() {}.type)
                bean.result?.apply {
                    // A null result skips the check. Only a versionCode above 2013 starts the
                    // update, and missing content becomes an empty string in the message.
                    if (versionCode > 2013) {
                        update(url, content ?: "")
                    }
                }
            }
        }
    }

    /**
     * Builds a forced update shown in a dialog. A null url is passed on as null, and only a
     * download failure gives feedback, as a toast of the reason.
     */
    fun update(url: String?, content: String) {
        AppUpdateManager.Builder()
            .bind(this)
            .setDownloadUrl(url?.fixUrl())
            .setDownloadListener(object : UpdateDownloadListener {
                override fun onDownloading(progress: Int) {
                }

                override fun onDownloadSuccess() {
                }

                override fun onDownloadFail(reason: String) {
                    toast(reason)
                }
            })
            .setUpdateMessage("检测到有新的版本,请下载升级\n$content")
            .setShowDialog(true)
            .setForceUpdate(true)
            .build()
    }

    override fun onStop() {
        super.onStop()
        // The download service bound in update is unbound whenever the activity stops.
        AppUpdateManager.unbindDownloadService(this)
    }

    private fun postVisitRecord() {
        // No success handler is set, so the response is ignored.
        http {
            url = UrlManager.POST_VISIT
            httpType = HttpType.POST
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: HomeEventBean) {
        if (bean.content == EVENT_TOKEN_EXPIRE) {
            log("接收EventBus事件：token过期")
            startActivity(Intent(this@MainActivity, LoginActivity::class.java))
            // Login is started first. Then every tracked activity except LoginActivity is
            // finished, this one included, and only after that is the user info cleared.
            ActivityMgr.activities().forEach { if (it !is LoginActivity) it.finish() }
            CurrentUserHelper.clearUserInfo()
        }
    }

    /**
     * Forwards the badge state to each fragment that implements OnBadgeChangeListener. The others
     * are skipped.
     */
    fun refreshFragmentMessageBadge(show: Boolean) {
        mFragments.forEach {
            if (it is OnBadgeChangeListener) {
                it.onBadgeChange(show)
            }
        }
    }

    interface OnBadgeChangeListener {
        fun onBadgeChange(show: Boolean)
    }
}
