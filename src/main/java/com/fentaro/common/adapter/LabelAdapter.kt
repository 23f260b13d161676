/*
 * Shows tappable labels whose selected flag sets each TextView's selected state, one selection at
 * a time. Tapping tv_label toggles the item, and callers read the choice with getSelected() or
 * getSelectedList().
 */
package com.fentaro.common.adapter

import android.widget.TextView
import com.fentaro.common.R
import com.fentaro.common.bean.CasLabel
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LabelAdapter : BaseCasAdapter<CasLabel>(R.layout.item_label) {

    private var mActiveIndex: Int? = null
    private var multiple = false

    init {
        addChildClickViewIds(R.id.tv_label)
        setOnItemChildClickListener { adapter, _, position ->
            if (!multiple) {
                // Tapping a different label clears every flag first. Tapping the same label again
                // only toggles it, so tapping 2 and then 2 leaves nothing selected.
                if (mActiveIndex == null || mActiveIndex != position) {
                    //选择模式
                    clearSelected()
                }
            }
            val item = adapter.getItem(position) as CasLabel
            item.selected = !item.selected

            notifyDataSetChanged()
            // The last tapped position is remembered so a repeat tap can be told apart from a new
            // choice.
            mActiveIndex = position
        }
    }

    override fun convert(holder: BaseViewHolder, item: CasLabel) {
        holder.getView<TextView>(R.id.tv_label).apply {
            isSelected = item.selected
            text = item.name
        }
    }

    /**
     * This only resets flags, so rows keep their old look until a notify call.
     */
    fun clearSelected() {
        data.forEach { it.selected = false }
    }

    fun getSelected(): CasLabel? {
        return data.firstOrNull { it.selected }
    }

    fun getSelectedList(): List<CasLabel> {
        return data.filter { it.selected }
    }

    override fun enableEmptyView(): Boolean = false
}
