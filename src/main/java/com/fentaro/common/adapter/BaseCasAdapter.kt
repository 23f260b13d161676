/*
 * Base quick adapter that attaches an empty-state view, inflated from Common.context, unless a
 * subclass turns it off.
 */
package com.fentaro.common.adapter

import android.view.LayoutInflater
import com.fentaro.common.Common
import com.fentaro.common.databinding.EmptyViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseCasAdapter<T>
constructor(
    private val layoutResId: Int,
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data) {

    private val mEmptyViewBinding by lazy { EmptyViewBinding.inflate(LayoutInflater.from(Common.context)) }

    init {
        if (enableEmptyView()) {
            setEmptyView(mEmptyViewBinding.root)
        }
    }

    /**
     * This runs inside the base init, before subclass fields are set, so an override should return
     * a constant and not read its own state.
     */
    open fun enableEmptyView(): Boolean = true
}
