/*
 * Binds one floor per row, showing a floor label and a nested three-column grid of that floor's
 * houses. Tapping a house opens the resident list for that house and its community.
 */
package com.fentaro.resident.adapter

import android.annotation.SuppressLint

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.common.utils.GridItemDecoration
import com.fentaro.resident.R
import com.fentaro.resident.activity.RResidentListActivity
import com.fentaro.resident.bean.RCommunityFloorBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import pers.victor.ext.dp

class RCommunityFloorAdapter : LoadMoreAdapter<RCommunityFloorBean>(R.layout.r_item_floor_house) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: RCommunityFloorBean) {
        // For example, floorNumber 3 becomes "3F".
        holder.setText(R.id.tv_floor, "${item.floorNumber}F")
        holder.getView<RecyclerView>(R.id.rv_house)
            .apply {
                // Recycled rows keep their nested RecyclerView, so the layout manager, spacing
                // decoration and click listener are set up only once; adding the decoration on
                // every bind would stack the spacing.
                if (this.adapter == null) {
                    layoutManager = GridLayoutManager(this@RCommunityFloorAdapter.context, 3)
                    addItemDecoration(GridItemDecoration(3, 20.dp, true))
                    val houseAdapter = RCommunityHouseAdapter()
                    with(houseAdapter) {
                        // filterNotNull drops null entries so the house adapter only receives real
                        // houses.
                        setList((item.houseList?.filterNotNull()))
                        // getItem reads the house adapter's current list, so clicks stay correct
                        // after a rebind swaps in another floor's houses.
                        setOnItemClickListener { _, _, position ->
                            RResidentListActivity.start(
                                this@RCommunityFloorAdapter.context,
                                getItem(position).id,
                                getItem(position).communityId
                            )
                        }
                    }
                    adapter = houseAdapter
                } else (adapter as RCommunityHouseAdapter).setList(item.houseList?.filterNotNull())
            }
    }
}
