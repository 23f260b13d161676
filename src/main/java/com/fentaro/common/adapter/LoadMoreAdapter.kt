/*
 * Base adapter with the library's load-more module that shows an empty-state view when it has no
 * items.
 */
package com.fentaro.common.adapter

import android.view.LayoutInflater
import com.fentaro.common.Common
import com.fentaro.common.databinding.EmptyViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class LoadMoreAdapter<T>
constructor(private val layoutResId: Int, data: MutableList<T>? = null)
    : BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data), LoadMoreModule {

    /**
     * The view is inflated without a parent from Common.context, so Common.with() must have run
     * before any subclass is built.
     */
    private val mEmptyViewBinding by lazy { EmptyViewBinding.inflate(LayoutInflater.from(Common.context)) }

    init {
        setEmptyView(mEmptyViewBinding.root)
    }
}
