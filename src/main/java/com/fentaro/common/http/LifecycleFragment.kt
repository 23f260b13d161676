package com.fentaro.common.http

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 用于绑定 activity 生命周期
 * 实现activity onDestroy 时 释放所有当前activity 请求
 * fragment 参与activity 生命周期
 * */

class LifecycleFragment : Fragment() {
    /**
     * Stays empty until attachIfNeed sets it (again after the system restores this fragment).
     */
    private var activityTag = ""

    fun setActivityTag(activityTag: String) {
        this.activityTag = activityTag
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dispatchOnCreated()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispatchOnDestroy()
    }

    private fun dispatchOnCreated() {
        println("LifecycleFragment.dispatchOnCreated")
    }

    private fun dispatchOnDestroy() {
        println("LifecycleFragment.dispatchOnDestroy")
        // Cancels this activity's tagged requests when the fragment is destroyed along with it.
        httpCancel(activityTag)
    }

    companion object {
        private const val TAG = "com.fentaro.common.http.LifecycleFragment_Tag"

        fun attachIfNeed(activity: FragmentActivity) {
            val fragmentManager = activity.supportFragmentManager
            var instance = fragmentManager.findFragmentByTag(TAG)
            // Keeps at most one helper per activity, so a second call returns early; a helper the
            // system restored after a recreate gets its tag again first.
            if (instance is LifecycleFragment) {
                instance.setActivityTag(activity.javaClass.canonicalName)
                return
            }

            instance = LifecycleFragment()
            fragmentManager.beginTransaction().add(instance, TAG).commit()

            // The tag is the activity's class name, so the cancel on destroy targets requests
            // registered under that name.
            val canonicalName: String = activity.javaClass.canonicalName
            //获取当前fragment 所在 activity 名 添加到tag
            instance.setActivityTag(canonicalName)
        }

    }
}
