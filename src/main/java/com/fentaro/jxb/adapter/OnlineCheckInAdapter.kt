/*
 * Lists online check-in records and opens a detail screen for the tapped row. When that screen
 * returns RESULT_OK, the record is removed from the list. The launcher is registered on the
 * activity passed to the constructor. The item click listener set in init launches it with the
 * row's bean under Constants.KEY_DATA.
 */
package com.fentaro.jxb.adapter

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.jxb.R
import com.fentaro.jxb.activity.OnlineCheckInDetailActivity
import com.fentaro.jxb.entity.OnlineCheckInBean
import com.fentaro.jxb.util.Constants
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OnlineCheckInAdapter(activity: AppCompatActivity) : LoadMoreAdapter<OnlineCheckInBean>(R.layout.item_online_check_in) {


    /**
     * Registered during construction, so the adapter has to be created before the activity reaches
     * STARTED, as registerForActivityResult requires.
     */
    private val mLauncher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK removes a row. The row removed is the bean the detail screen puts
                // back under KEY_DATA, not the position that was clicked.
                remove(result.data?.getSerializableExtra(Constants.KEY_DATA) as OnlineCheckInBean)
            }
        }

    init {
        // The clicked row's bean goes to the detail screen under the same KEY_DATA key that the
        // result callback reads back.
        setOnItemClickListener { _, _, position ->
            mLauncher.launch(
                Intent(
                    context,
                    OnlineCheckInDetailActivity::class.java
                ).putExtra(Constants.KEY_DATA, getItem(position))
            )
        }
    }

    override fun convert(holder: BaseViewHolder, item: OnlineCheckInBean) {
        holder.setText(R.id.tv_type, item.way_dictText)
        holder.setText(R.id.tv_name, item.userName)

        holder.setText(R.id.tv_community, item.community_dictText)
        holder.setText(R.id.tv_specialty, item.area_dictText)
    }
}
