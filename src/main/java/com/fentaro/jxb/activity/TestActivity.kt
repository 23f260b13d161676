/*
 * Builds a debug screen from BaseTestActivity in which each addItemAction call adds an entry whose
 * click handler receives the clicked view. Some entries change settings persisted in SpManager
 * (debug flag, environment index, base address) and then rewrite their own label in place. The
 * other entries open screens, dialogs and popups so they can be checked by hand. The selector
 * popups are created lazily and reused, and a new listener is set on them at each click so it can
 * reach the view that was clicked.
 */
package com.fentaro.jxb.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.AppUtils
import com.fentaro.common.base.BaseTestActivity
import com.fentaro.common.view.CommonSelectorDialog
import com.fentaro.common.view.CommonSelectorPopupWindow
import com.fentaro.common.view.TimeScopeSelectorDialog
import com.fentaro.common.view.TimeSelectorDialog
import com.fentaro.common.view.YearQuarterBean
import com.fentaro.common.view.YearQuarterSelectorDialog
import com.fentaro.jxb.entity.DictItemBean
import com.fentaro.jxb.util.CommonDictSelectorDialog
import com.fentaro.jxb.util.CurrentUserHelper
import com.fentaro.jxb.util.SpManager
import com.fentaro.jxb.view.CommunityDemandFilterDialog
import com.fentaro.jxb.view.PartyCommunityFilterPopupWindow
import io.openim.android.demo.ui.login.ImLoginActivity
import io.openim.android.ouicore.entity.LoginCertificate
import pers.victor.ext.toast

class TestActivity : BaseTestActivity() {

    /**
     * Built on first use, then the same instance is shown on every later click.
     */
    private val mCommonSelectorPopupWindow: CommonSelectorPopupWindow<String> by lazy {
        CommonSelectorPopupWindow(this, listOf("item1", "item2", "item3", "item4"))
    }

    private val mUrlSelectorPopupWindow: CommonSelectorPopupWindow<String> by lazy {
        CommonSelectorPopupWindow(
            this,
            listOf("http://172.16.200.132:9080", "https://api-test.example")
        )
    }

    /**
     * onItemSelect parses the chosen item's value with toInt, so each value here must be a numeric
     * string, or the selection throws NumberFormatException.
     */
    private val mEnvSelectorPopupWindow: CommonSelectorPopupWindow<DictItemBean> by lazy {
        CommonSelectorPopupWindow(
            this, listOf(
                DictItemBean("DEV", "0"),
                DictItemBean("TEST", "1"),
                DictItemBean("PROD", "2"),
                DictItemBean("PROD_TEST", "3")
            )
        )
    }

    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * the Activity Result API requires; any result code other than RESULT_OK is ignored.
     */
    private val mEventActionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                toast("result ok")
            }
        }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The label shows the value read when the screen was built; the click flips the flag and
        // rewrites the label, and the as? cast skips that rewrite if the view is not a TextView.
        addItemAction("切换debug模式（${SpManager.debug}）") {
            SpManager.debug = !SpManager.debug
            (it as? TextView)?.text = "切换debug模式（${SpManager.debug}）"
        }

        addItemAction("切换ENV（${SpManager.env}）") {
            // The listener is replaced on every click so that it captures the current view, which
            // the callback uses for the label update and for postDelayed.
            mEnvSelectorPopupWindow.listener = object :
                CommonSelectorPopupWindow.OnItemSelectListener<DictItemBean> {
                override fun onItemSelect(item: DictItemBean) {
                    SpManager.env = item.value.toInt()
                    (it as? TextView)?.text = "切换ENV（${SpManager.env}）"
                    // Stored user info is cleared on the switch, so no user data from the previous
                    // environment is carried into the next start.
                    CurrentUserHelper.clearUserInfo()
                    toast("切换ENV成功，请关掉app重新打开")
                    // 延迟1s，退出app
                    it.postDelayed({
                        AppUtils.exitApp()
                    }, 1000)
                }
            }
            mEnvSelectorPopupWindow.showAsDropDown(it)
        }

        addItemAction("切换baseUrl（${SpManager.baseUrl}）") {
            // UrlManager reads the address once per start, so it takes effect after a restart.
            mUrlSelectorPopupWindow.listener = object :
                CommonSelectorPopupWindow.OnItemSelectListener<String> {
                override fun onItemSelect(item: String) {
                    // Unlike the environment switch, this keeps user info and does not exit the
                    // app, so the user must restart it themselves.
                    SpManager.baseUrl = item
                    (it as? TextView)?.text = "切换baseUrl（${SpManager.baseUrl}）"
                    toast("切换baseUrl成功，请关掉app重新打开")
                }
            }
            mUrlSelectorPopupWindow.showAsDropDown(it)
        }

        addItemAction("工作手册") {
            startActivity(Intent(this, WorkGuideActivity::class.java))
        }

        addItemAction("双报到积分") {
            startActivity(Intent(this, DoubleScoreListActivity::class.java))
        }

        addItemAction("即时通讯openIM") {
            // A cached login certificate decides the target: with none the IM login screen opens,
            // otherwise the IM main screen opens directly.
            if (LoginCertificate.getCache(this) == null) {
                startActivity(Intent(this, ImLoginActivity::class.java))
            } else {
                startActivity(Intent(this, io.openim.android.demo.ui.main.MainActivity::class.java))
            }
        }

        addItemAction("时间范围选择") {
            TimeScopeSelectorDialog(this).show()
        }


        addItemAction("时间选择") {
            TimeSelectorDialog(this).show()
        }

        addItemAction("社区需求筛选") {
            CommunityDemandFilterDialog(this).show()
        }

        addItemAction("基础Dialog选择器") {
            // Dialog测试
            val dialog = CommonSelectorDialog<String>(
                this, "标题",
                listOf("item1", "item2", "item3", "item4")
            )
            // Cancelable, so the back key dismisses the dialog.
            dialog.setCancelable(true)
            dialog.show()
        }

        addItemAction("基础Dict Dialog选择器") {
            // Passes "solve_status" as the dictionary type, together with the dialog title.
            CommonDictSelectorDialog(this, "solve_status", "标题").show()
        }

        // mCommonSelectorPopupWindow
        addItemAction("基础PopupWindow选择器") {
            mCommonSelectorPopupWindow.showAsDropDown(it)
        }

        addItemAction("社区选择") {
            // A new popup is created on each click, unlike the lazy selectors above, and it is
            // anchored below the clicked entry.
            PartyCommunityFilterPopupWindow(this).showAsDropDown(it)
        }

        addItemAction("社区选择-从底部弹出") {
            // Anchored to the window's decor view at the bottom with zero offsets, not to the
            // clicked entry.
            PartyCommunityFilterPopupWindow(this).showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        }

        addItemAction("年季度选择") {
            // The selected item's text is shown as a toast.
            YearQuarterSelectorDialog(this, object : YearQuarterSelectorDialog.OnYearQuarterSelectListener {
                override fun onItemSelect(item: YearQuarterBean) {
                    toast(item.text)
                }
            }).show()
        }
    }
}
