/*
 * Lists the residents of one house. The house id from the launching intent is formatted into the
 * request URL. The response is parsed with Gson into a wrapped list of RResidentBean and handed to
 * the adapter shown in the recycler view. Tapping a row opens RResidentDetailActivity for that
 * resident and passes along the community id this screen received.
 */
package com.fentaro.resident.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.fentaro.common.base.BaseActivity
import com.fentaro.resident.adapter.RResidentAdapter
import com.fentaro.resident.bean.RBaseResponseEntity
import com.fentaro.resident.bean.RResidentBean
import com.fentaro.resident.databinding.ActivityRresidentListBinding
import com.fentaro.resident.util.rPost
import com.fentaro.resident.util.RUrlManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pers.victor.ext.toast

/***************************************
 * 居民列表详情
 *
 ****************************************/
class RResidentListActivity : BaseActivity<ActivityRresidentListBinding>() {
    /**
     * Lazy, so that initWidgets, which attaches the adapter to the recycler view, and setListener,
     * which registers its click handler, share one instance in whatever order they run.
     */
    internal val mAdapter: RResidentAdapter by lazy {
        RResidentAdapter()
    }

    private val mHouseId by lazy {
        intent.getStringExtra("id")
    }

    private val mCommunityId by lazy {
        intent.getStringExtra("communityId")
    }

    companion object {
        @JvmStatic
        fun start(context: Context, houseId: String, communityId: String) {
            context.startActivity(
                Intent(context, RResidentListActivity::class.java)
                    .putExtra("id", houseId)
                    .putExtra("communityId", communityId)
            )
        }
    }

    override fun initData() {
        super.initData()
        getList()
    }

    override fun initWidgets() {
        setTitleBarText("房屋居民详情")
        mBinding.recyclerView.adapter = mAdapter
    }


    override fun setListener() {
        // A missing community id is passed on as an empty string because the detail screen's start
        // takes non-null strings; the resident id comes from the tapped row.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            RResidentDetailActivity.start(this, mCommunityId ?: "", mAdapter.getItem(position).id)
        }
    }

    private fun getList() {
        rPost {
            url = RUrlManager.HOUSE_RESIDENT_LIST.format(mHouseId)
            success {
                val residentList =
                    Gson().fromJson<RBaseResponseEntity<List<RResidentBean>>>(
                        it, object : TypeToken<RBaseResponseEntity<List<RResidentBean>>>() {}.type
                    ).data
                // When the response carries no data, the adapter keeps whatever list it already
                // holds.
                if (residentList != null) {
                    mAdapter.setList(residentList)
                }
            }

            fail {
                toast(it.errorMessage)
            }
        }
    }

    override fun onWidgetsClick(v: View) {
    }

}
