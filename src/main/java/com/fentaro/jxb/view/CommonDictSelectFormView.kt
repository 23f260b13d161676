/*
 * A select form view that opens a dictionary selector dialog for dictKey on click. The chosen
 * item's text becomes the shown value, or empty if null, and its value is stored in dictCode.
 */
package com.fentaro.jxb.view

import android.content.Context
import android.util.AttributeSet
import com.fentaro.common.view.CommonSelectFormView
import com.fentaro.jxb.util.CommonDictSelectorDialog
import pers.victor.ext.click

class CommonDictSelectFormView(context: Context, attributeSet: AttributeSet? = null, val dictKey: String) :
    CommonSelectFormView(context, attributeSet) {

    var dictCode: String? = null

    /**
     * Built on the first click, so the title uses the label set at that moment.
     */
    private val mDictSelectorDialog : CommonDictSelectorDialog by lazy {
        val dialog = CommonDictSelectorDialog(context, dictKey) {
            value = it.text?:""
            dictCode = it.value
        }
        dialog.apply {
            setTitle("请选择$label")
        }
    }

    init {
        this.click {
            mDictSelectorDialog.show()
        }
    }

}
