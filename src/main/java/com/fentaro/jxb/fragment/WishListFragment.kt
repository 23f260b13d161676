/*
 * Shows a paged list of wishes, optionally filtered by a status passed in the fragment arguments.
 * It gives BasePageListFragment the request URL, the query and the Gson response type for each
 * page. initData starts the first load. Tapping an item opens WishDetailActivity for that item,
 * and the list reloads when that screen returns RESULT_OK.
 */
package com.fentaro.jxb.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.fentaro.common.adapter.LoadMoreAdapter
import com.fentaro.common.base.BasePageListFragment
import com.fentaro.common.bean.BaseResponsePageEntity
import com.fentaro.common.http.Http
import com.fentaro.common.http.UrlManager
import com.fentaro.jxb.R
import com.fentaro.jxb.activity.WishDetailActivity
import com.fentaro.jxb.adapter.WishAdapter
import com.fentaro.jxb.entity.WishBean
import com.fentaro.jxb.util.Constants
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class WishListFragment : BasePageListFragment<WishBean>() {

    companion object {
        /**
         * The status is stored with putSerializable, and mStatus reads it back with getString
         * because a String is Serializable; a null status leaves the list unfiltered.
         */
        fun newInstance(status: String?): WishListFragment {
            val fragment = WishListFragment()
            val bundle = Bundle()
            bundle.putSerializable(Constants.KEY_STATUS, status)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Lazy, so the arguments are read on first use, after newInstance has attached the bundle.
     */
    private val mStatus by lazy { arguments?.getString(Constants.KEY_STATUS) }

    /**
     * Registered in a property initializer, so it runs when the fragment is constructed, before it
     * is created, as registerForActivityResult requires.
     */
    private val mRefreshLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only an OK result reloads the list; a cancelled detail screen leaves the loaded
            // pages as they are.
            if (it.resultCode == Activity.RESULT_OK) {
                onRefresh()
            }
        }

    override fun initData() {
        super.initData()
        onRefresh()
    }

    override fun initWidgets() {
        super.initWidgets()
        setRefreshLayoutPadding(
            resources.getDimensionPixelSize(R.dimen.padding_default),
            resources.getDimensionPixelSize(R.dimen.padding_default)
        )
    }

    override fun createAdapter(): LoadMoreAdapter<WishBean> {
        return WishAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val intent = Intent(requireContext(), WishDetailActivity::class.java)
                // The item at the tapped position goes to the detail screen under KEY_DATA.
                intent.putExtra(Constants.KEY_DATA, mAdapter.getItem(position))
                mRefreshLauncher.launch(intent)
            }
        }
    }

    override fun buildHttpRequestParams(http: Http) {
        http.url = UrlManager.LIST_WISH
        http.querys = hashMapOf<String, Any>().apply {
            // The "state" key is added only when a status was given, so a null status sends an
            // empty query map.
            mStatus?.let { this["state"] = it }
        }
    }

    override val responseListEntityType: Type get() {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson can build the page
        // entity of WishBean despite type erasure.
        return object : TypeToken<BaseResponsePageEntity<WishBean>>() {}.type
    }
}
