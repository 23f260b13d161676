/*
 * Base class for view-binding fragments. onCreateView inflates the binding through BindingUtil and
 * keeps it in mBinding. The three init hooks then run in a fixed order, so widgets can rely on the
 * data that initData sets up. Views passed to click share one listener that drops rapid repeat
 * clicks before it calls onWidgetsClick. The loading dialog is delegated to the host activity.
 */
package com.fentaro.common.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.fentaro.common.utils.BindingUtil

/**
 * The fragment twin of BaseActivity: the binding is inflated from the first type argument, then
 * initData, initWidgets and setListener run once the view exists.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), View.OnClickListener {

    /**
     * This is assigned in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: VB

    /**
     * requireContext throws when the fragment is not attached, so use this only while it is
     * attached.
     */
    val mContext: Context
        get() = requireContext()

    private var lastClickTime = 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = BindingUtil.getBinding(this, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initWidgets()
        setListener()
    }

    /**
     * 初始化数据
     */
    open fun initData() {
    }

    /**
     * 初始化控件
     */
    protected abstract fun initWidgets()

    /**
     * 设置控件监听
     */
    protected open fun setListener() {
    }

    /**
     * 点击事件处理
     */
    protected open fun onWidgetsClick(v: View) {
    }

    override fun onClick(v: View) {
        // lastClickTime changes only on accepted clicks. For example, with a click accepted at t,
        // a click at t+200 ms is ignored and one at t+301 ms passes. Because lastClickTime starts
        // at 0, the first click always passes.
        if (System.currentTimeMillis() - lastClickTime > 300) {
            lastClickTime = System.currentTimeMillis()
            onWidgetsClick(v)
        }
    }

    protected fun click(vararg views: View) {
        views.forEach { it.setOnClickListener(this) }
    }

    /**
     * This does nothing when the host is not a BaseActivity or the fragment is detached.
     */
    fun showLoadingDialog() {
        (activity as? BaseActivity<*>)?.showLoadingDialog()
    }

    fun dismissLoadingDialog() {
        (activity as? BaseActivity<*>)?.dismissLoadingDialog()
    }
}
