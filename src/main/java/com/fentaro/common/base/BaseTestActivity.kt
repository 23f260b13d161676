/*
 * Test screen titled TEST whose button container is emptied when its widgets are initialised. Each
 * addItemAction call then adds one button that runs the given action when clicked.
 */
package com.fentaro.common.base

import android.view.View
import android.widget.Button
import com.fentaro.common.databinding.ActivityBaseTestBinding

open class BaseTestActivity : BaseActivity<ActivityBaseTestBinding>() {

    override fun initWidgets() {
        setTitleBarText("TEST")
        mBinding.llContainer.removeAllViews()
    }

    override fun setListener() {

    }

    override fun onWidgetsClick(v: View) {

    }

    /**
     * Any buttons added before initWidgets runs are removed by its removeAllViews.
     */
    fun addItemAction(name: String, action: (View) -> Unit) {
        mBinding.llContainer.addView(Button(this).apply {
            text = name
            setOnClickListener(action)
        })

    }


}
