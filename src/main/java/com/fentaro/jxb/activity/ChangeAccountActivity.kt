/*
 * Lists saved account history so the user can switch accounts or add a new one. Tapping an entry
 * finishes the other activities, then logs in with that entry's stored username and password. The
 * add-account row opens LoginActivity instead.
 */
package com.fentaro.jxb.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fentaro.common.base.BaseActivity
import com.fentaro.jxb.adapter.UserHistoryAdapter
import com.fentaro.jxb.databinding.ActivityChangeAccountBinding
import com.fentaro.jxb.util.CurrentUserHelper
import com.fentaro.jxb.util.UserHistoryDataHelper

class ChangeAccountActivity : BaseActivity<ActivityChangeAccountBinding>() {
    private val mRecyclerView: RecyclerView by lazy { mBinding.recyclerView }
    private val mAdapter by lazy { UserHistoryAdapter() }
    override fun initWidgets() {
        setTitleBarText("切换账号")
        // The list is loaded once here, so entries added while another screen is open only appear
        // after this activity is recreated.
        mAdapter.setList(UserHistoryDataHelper.getUserHistoryList())
        mRecyclerView.adapter = mAdapter
    }

    override fun setListener() {
        click(mBinding.clAddAccount)
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // This runs before the login call, so other activities are finished before the login
            // with the chosen account starts.
            finishOtherActivities()
            CurrentUserHelper.login(this@ChangeAccountActivity, item.username, item.password)
        }
    }

    override fun onWidgetsClick(v: View) {
        when (v) {
            mBinding.clAddAccount -> {
                startActivity(Intent(this, LoginActivity::class.java))
            }

            else -> {}
        }
    }
}
