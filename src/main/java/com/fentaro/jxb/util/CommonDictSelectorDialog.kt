/*
 * Shows a selector dialog of dictionary items that BaseApiHelper returns for dictKey; a given
 * lambda is adapted into the base dialog's item-select listener, and the lookup callback fills the
 * list through updateSelectorList.
 */
package com.fentaro.jxb.util

import android.content.Context
import com.fentaro.common.view.CommonSelectorDialog
import com.fentaro.jxb.entity.DictItemBean

class CommonDictSelectorDialog(
    context: Context,
    dictKey: String,
    title: String = "请选择",
    listener: ((item: DictItemBean) -> Unit)? = null
) :
    CommonSelectorDialog<DictItemBean>(context, title) {

    init {
        listener?.apply {
            // The this@ label is needed because the constructor parameter named listener hides the
            // inherited listener property.
            this@CommonDictSelectorDialog.listener = object : CommonSelectorDialog.OnItemSelectListener<DictItemBean> {
                override fun onItemSelect(item: DictItemBean) {
                    listener(item)
                }
            }
        }
        BaseApiHelper.getDictItemList(dictKey) {
            updateSelectorList(it)
        }
    }
}
