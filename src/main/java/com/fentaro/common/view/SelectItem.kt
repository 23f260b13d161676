package com.fentaro.common.view

/**
 * One chosen item of a CommonMultiSelectFormView.
 */
data class SelectItem(val id: String, val name: String)
