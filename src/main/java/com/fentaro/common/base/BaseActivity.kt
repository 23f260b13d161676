/*
 * Base class for the app's view-binding screens, which builds the content view, status bar styling
 * and an optional title bar in a fixed order during creation. Subclasses supply hooks (initData,
 * initWidgets, setListener, onWidgetsClick and the use/allow flags) that onCreate calls once the
 * binding and layout exist. Clicks, back presses, permission requests and the loading dialog go
 * through shared state kept in private fields. The title bar helpers all act on a single nullable
 * TitleBar, so they do nothing when a subclass turns the title bar off.
 */
package com.fentaro.common.base

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.fentaro.common.R
import com.fentaro.common.utils.BindingUtil
import com.fentaro.common.view.LoadingDialog
import com.fentaro.common.view.TitleBar
import com.jaeger.library.StatusBarUtil
import org.greenrobot.eventbus.EventBus
import pers.victor.ext.ActivityMgr
import pers.victor.ext.findColor
import pers.victor.ext.setPaddingTop
import pers.victor.ext.toast
import pub.devrel.easypermissions.EasyPermissions

/**
 * VB is the binding type BindingUtil.getBinding resolves for this activity, and the instance is
 * stored in mBinding before any subclass hook runs.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), View.OnClickListener,
    EasyPermissions.PermissionCallbacks {
    val TAG: String = javaClass.simpleName
    /**
     * When set, back navigation moves the whole task to the background instead of finishing this
     * activity.
     */
    private var fakeBack = false
    private var doubleBackFinish = false
    /**
     * Read after the subclass hooks in onCreate and again in onDestroy, so registerEventBus() must
     * be called from initData, initWidgets or setListener to take effect.
     */
    private var registerEventBus: Boolean = false
    private var lastClickTime = 0L
    /**
     * Stays null unless useTitleBar() returns true, which is why every title bar helper uses a
     * safe call.
     */
    private var titleBar: TitleBar? = null
    /**
     * Only initialized when useTitleBar() is true; any code that touches it checks useTitleBar()
     * first.
     */
    private lateinit var layoutMain: LinearLayout
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always counts as outside the two-second window.
     */
    private var exitTime: Long = 0
    private var onPermissionsGranted: ((perm: String) -> Unit)? = null
    private var onPermissionsDenied: ((info: String) -> Unit)? = null
    private lateinit var loadingDialog: LoadingDialog

    lateinit var mBinding: VB

    /**
     * 初始化数据
     */
    protected open fun initData() {

    }

    /**
     * 初始化控件
     */
    protected abstract fun initWidgets()

    /**
     * Request code constants for subclasses and callers; nothing in this class reads them.
     */
    companion object {
        const val REQUEST_REFRESH = 256
        const val REQUEST_FINISH = 257
        const val REQUEST_REFRESH_ITEM = 258
        const val REQUEST_ITEM = 259
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Created before the early returns below so onPause can always read isShowing on this
        // lateinit field.
        loadingDialog = LoadingDialog(this)
        // A non-null saved state means the system is recreating the activity, and it closes every
        // activity in the affinity instead of restoring.
        if (savedInstanceState != null) {
            finishAffinity()
            return
        }
        // A MAIN/LAUNCHER intent on an activity that is not its task's root means the app already
        // has a task, so this extra copy finishes and the existing task stays in front.
        if (!isTaskRoot && intent != null &&
            intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            Intent.ACTION_MAIN == intent.action
        ) {
            finish()
            return
        }

        mBinding = BindingUtil.getBinding(this)

        if (useTitleBar()) {
            layoutMain = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
            titleBar = TitleBar(this)
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the title bar sits on
            // top and the binding root fills the rest.
            layoutMain.addView(titleBar, -1, -2)
            titleBar?.setTitleBarLeftClick {
                finish()
            }
            titleBar?.setTitleBarText(intent.getStringExtra("title") ?: getString(R.string.app_name))
        }
        if (allowFullScreen()) {
            // requestWindowFeature must run before any setContentView call, which is why
            // full-screen handling comes before setContentView() below.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.decorView.apply {
                systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        }
        setContentView()
        useStatusBar()
        ActivityMgr.add(this)
        // Subclass hooks run in this order after the view is attached, so initWidgets can use
        // mBinding and setListener can use views set up by initWidgets.
        initData()
        initWidgets()
        setListener()

        if (registerEventBus) EventBus.getDefault().register(this)
    }

    private fun setContentView() {
        if (useTitleBar()) {
            layoutMain.addView(mBinding.root, -1, -1)
            super.setContentView(layoutMain)
        } else super.setContentView(mBinding.root)
    }

    /**
     * Puts the background on the outermost container and pads its top by the status bar height, so
     * content begins below the bar. Call it only after onCreate has built the view.
     */
    fun setContentAllScreenBackground(@DrawableRes background: Int) {
        val resView = if (useTitleBar()) layoutMain else mBinding.root
        resView.setBackgroundResource(background)
        resView.setPaddingTop(BarUtils.getStatusBarHeight())
    }

    /**
     * Without status bar invasion, the bar is first made translucent and then given a solid light
     * background color. With invasion, it becomes transparent so content draws underneath. Both
     * paths end in light mode.
     */
    protected open fun useStatusBar() {
        if (!invasionStatusBar()) {
            StatusBarUtil.setTranslucent(this, 1)
            useTitleBar()
            StatusBarUtil.setColor(this, findColor(R.color.background_material_light), 0)
        } else {
            StatusBarUtil.setTransparentForImageViewInFragment(this, null)
        }
        StatusBarUtil.setLightMode(this)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 允许全屏
     */
    protected open fun allowFullScreen(): Boolean {
        return false
    }

    /**
     * 设置控件监听
     */
    protected abstract fun setListener()

    /**
     * 是否让标题栏浮于全屏之上（沉浸到状态栏状态）
     */
    protected open fun invasionStatusBar(): Boolean {
        return false
    }

    /**
     * 点击事件处理
     */
    protected abstract fun onWidgetsClick(v: View)

    /**
     * 点击监听
     */
    override fun onClick(v: View) {
        // Debounce of 300 ms. Only accepted clicks update lastClickTime: with a click accepted at
        // 1000, one at 1200 is dropped (200 ≤ 300), and one at 1350 is accepted (350 > 300).
        if (System.currentTimeMillis() - lastClickTime > 300) {
            lastClickTime = System.currentTimeMillis()
            onWidgetsClick(v)
        }
    }

    /**
     * 点击
     * @param views Array<out View>
     */
    protected fun click(vararg views: View) {
        // Every view passed here routes to onClick, so it shares the same debounce window.
        views.forEach {
            it.setOnClickListener(this)
        }
    }

    override fun onDestroy() {
        // Mirrors the registration in onCreate, which uses the same flag.
        if (registerEventBus) EventBus.getDefault().unregister(this)
        ActivityMgr.remove(this)
        // Dropping the stored permission callbacks keeps late results from reaching lambdas that
        // capture a destroyed screen.
        onPermissionsGranted = null
        onPermissionsDenied = null
        super.onDestroy()
    }

    /**
     * Applies the same system UI flags as the allowFullScreen path in onCreate, but on demand at
     * any later time.
     */
    fun setWindowImmersive() {
        window.decorView.apply {
            systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    /**
     * use TitleBar
     */
    protected open fun useTitleBar(): Boolean = true

    /**
     * has Elevation
     */
    protected open fun useElevation(): Boolean = true

    override fun onPause() {
        super.onPause()
        // Hides the loading dialog whenever the screen leaves the foreground.
        if (loadingDialog.isShowing) dismissLoadingDialog()
    }

    protected fun registerEventBus() {
        registerEventBus = true
    }

    /**
     * 显示加载框
     */
    fun showLoadingDialog(cancelable: Boolean = false) {
        // An already-showing dialog is left as is, so a repeated call does not change its
        // cancelable settings.
        if (loadingDialog.isShowing) return

        loadingDialog.setCancelable(cancelable)
        loadingDialog.setCanceledOnTouchOutside(cancelable)
        loadingDialog.show()
    }

    /**
     * 隐藏加载框
     */
    fun dismissLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * Permissions already held report through granted immediately. Only the rest are requested,
     * with request code 110. A new call replaces any callbacks still pending from an earlier
     * request.
     */
    fun requestPermission(
        permission: Array<String>, granted: ((perm: String) -> Unit)? = null,
        denied: ((info: String) -> Unit)? = null,
    ) {
        this.onPermissionsGranted = granted
        this.onPermissionsDenied = denied

        val list = mutableListOf<String>()
        permission.forEach {
            if (EasyPermissions.hasPermissions(this, it)) {
                onPermissionsGranted?.invoke(it)
            } else {
                list.add(it)
            }
        }
        EasyPermissions.requestPermissions(
            this,
            String.format(getString(R.string.need_permission), AppUtils.getAppName()),
            110,
            *list.toTypedArray()
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Hands the result to EasyPermissions, which calls back into onPermissionsGranted and
        // onPermissionsDenied below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, permissions: MutableList<String>) {
        // The denied callback runs once per denied permission and gets the same app-name message
        // each time, not the permission name.
        permissions.forEach {
            onPermissionsDenied?.invoke(
                String.format(
                    getString(R.string.need_permission),
                    getString(R.string.app_name)
                )
            )
        }
        // Each callback is cleared only after its own result arrives. In a mixed result, both are
        // invoked and then both are cleared.
        this.onPermissionsDenied = null
    }

    override fun onPermissionsGranted(requestCode: Int, permissions: MutableList<String>) {
        permissions.forEach {
            onPermissionsGranted?.invoke(it)
        }
        this.onPermissionsGranted = null
    }

    /**
     * 重写点击按钮不可关闭
     */
    protected fun setDoubleBackFinish() {
        doubleBackFinish = true
    }

    /**
     * 重写点击按钮后台运行
     */
    protected fun setFakeBack() {
        fakeBack = true
    }

    /**
     * Double press to exit when enabled; with fake back the task is moved to the background instead of finishing
     */
    override fun onBackPressed() {
        // Without double-back, a single press either backgrounds the task (fake back) or does the
        // normal back action.
        if (!doubleBackFinish) {
            if (fakeBack) {
                moveTaskToBack(true)
            } else {
                super.onBackPressed()
            }
            return
        }
        // A second press within 2000 ms of the hint exits. For example, a hint at 5000 followed by
        // a press at 6500 exits, while a press at 7500 shows the hint again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            "再按一次退出".toast()
            exitTime = System.currentTimeMillis()
        } else {
            if (fakeBack) {
                moveTaskToBack(true)
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // While any view has focus, the touch only hides the keyboard. It returns whether hiding
        // happened and never reaches super.
        if (currentFocus != null) {
            val manager: InputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            return manager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
        return super.onTouchEvent(event)
    }

    /*  TitleBar  */

    /**
     * @param resId  背景
     */
    protected fun setTitleBarDrawable(@DrawableRes resId: Int) =
        titleBar?.setTitleBarDrawable(resId)

    protected fun setTitleBarBackground(@ColorRes resId: Int) = titleBar?.setBackgroundColor(findColor(resId))

    protected fun getTitleBarRight() = titleBar?.getRightText()

    protected fun getTitleBarLeft() = titleBar?.getLeftText()

    protected fun setTitleBarText(title: String) = titleBar?.setTitleBarText(title)

    protected fun setTitleBarText(@StringRes id: Int) = titleBar?.setTitleBarText(resources.getString(id))

    /**
     * @param colorId  右边文字的颜色
     */
    protected fun setTitleBarRightColor(@ColorRes colorId: Int, isBold: Boolean = false) =
        titleBar?.setTitleBarRightColor(findColor(colorId), isBold)

    protected fun setTitleBarRightAlpha(alpha: Float) = titleBar?.setTitleBarRightAlpha(alpha)

    protected fun setTitleBarRightEnable(enable: Boolean) {
        titleBar?.setTitleBarRightEnable(enable)
    }

    /**
     * Reports false when there is no title bar.
     */
    protected fun getTitleBarRightEnable() = titleBar?.getTitleBarRightEnable() ?: false

    protected fun setTitleBarColor(@ColorRes colorId: Int) =
        titleBar?.setTitleBarColor(findColor(colorId))

    protected fun setTitleBarLeft(@DrawableRes drawable: Int) = titleBar?.setLeftDrawable(drawable)

    protected fun setTitleBarRight(@DrawableRes drawable: Int) =
        titleBar?.setRightDrawable(drawable)

    protected fun setTitleBarRightUrl(url: String) = titleBar?.setRightUrl(url)

    protected fun setTitleBarLeft(leftText: String) = titleBar?.setLeftText(leftText)

    protected fun setTitleBarRight(rightText: String) = titleBar?.setRightText(rightText)

    protected fun setTitleBarRight(rightText: String, @DrawableRes iconId: Int, iconAtLeft: Boolean = true) =
        titleBar?.setRightTextAndIcon(rightText, iconId, iconAtLeft)

    protected fun setTitleBarLeft(leftText: String, @DrawableRes iconId: Int, iconAtLeft: Boolean = true) =
        titleBar?.setLeftTextAndIcon(leftText, iconId, iconAtLeft)

    protected fun setTitleBarLeftVisibility(visibility: Int) =
        titleBar?.setLeftVisibility(visibility)

    protected fun setTitleBarRightVisibility(visibility: Int) =
        titleBar?.setRightVisibility(visibility)

    protected fun setTitleBarRightTextAndIcon(
        text: String,
        @DrawableRes drawableId: Int,
        iconAtLeft: Boolean = true
    ) = titleBar?.setRightTextAndIcon(text, drawableId, iconAtLeft)

    protected fun setTitleBarVisibility(visibility: Int) {
        titleBar?.visibility = visibility
    }

    protected fun setTitleBarRightClick(func: () -> Unit) =
        titleBar?.setTitleBarRightClick { func() }

    protected fun setTitleBarLeftClick(func: () -> Unit) =
        titleBar?.setTitleBarLeftClick { func() }

    protected fun setTitleBarTitleClick(click: () -> Unit) =
        titleBar?.setTitleBarTitleClick { click() }

    protected fun hideTitleBarDivider() = titleBar?.hideDivider()

    protected fun finishOtherActivities() {
        // Finishes every activity tracked by ActivityMgr except this one, which stays open.
        ActivityMgr.activities().forEach {
            if (it != this) {
                it.finish()
            }
        }
    }

}
