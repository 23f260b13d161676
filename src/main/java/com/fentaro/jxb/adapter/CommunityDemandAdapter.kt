/*
 * Binds community demand records into a paged list and opens a detail screen when a row is tapped.
 * The constructor registers an activity-result launcher on the given activity, and the init block
 * wires item clicks to it. When the detail screen returns RESULT_OK with a bean under
 * Constants.KEY_DATA, that bean is removed from the list. The adapter must be built while the
 * activity is being created, because registerForActivityResult has to be called before the
 * activity reaches STARTED.
 */
package com.fentaro.jxb.adapter

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.jxb.R
import com.fentaro.jxb.activity.CommunityDemandDetailActivity
import com.fentaro.jxb.entity.CommunityDemandBean
import com.fentaro.jxb.util.Constants
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CommunityDemandAdapter(activity: AppCompatActivity) :
    LoadMoreAdapter<CommunityDemandBean>(R.layout.item_community_demand) {

    /**
     * 诉求详情页
     */
    private val mDemandDetailLauncher =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val bean =
                    result.data?.getParcelableExtra<CommunityDemandBean>(Constants.KEY_DATA) as CommunityDemandBean
                // remove locates the row by equality, and the returned bean is a new instance
                // unparcelled from the result, so the bean's equals decides whether any row is
                // dropped.
                remove(bean)
            }
        }

    init {
        // The tapped bean is sent as a parcelable extra under the same key the result callback
        // reads back.
        setOnItemClickListener { adapter, _, position ->
            mDemandDetailLauncher.launch(
                Intent(
                    context,
                    CommunityDemandDetailActivity::class.java
                ).putExtra(Constants.KEY_DATA, getItem(position))
            )
        }
    }

    override fun convert(holder: BaseViewHolder, item: CommunityDemandBean) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_status, item.requireStatus_dictText)
        holder.setText(R.id.tv_street, item.street_dictText)
        holder.setText(R.id.tv_community, item.community_dictText)
        holder.setText(R.id.tv_time_start, item.startTime)
        holder.setText(R.id.tv_time_end, item.endTime)
        holder.setText(R.id.tv_content, item.content)
        // A category text of, for example, "X" is shown as "#X".
        holder.setText(R.id.tv_type, "#${item.category_dictText}")

    }
}
