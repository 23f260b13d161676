/*
 * Shows a bottom-anchored filter dialog where the user picks a street, a status and, only for the
 * "other" event type, an event category, each from a wrapping list of labels. onCreate sizes the
 * dialog, attaches each RecyclerView to its LabelAdapter, then asks BaseApiHelper for each list
 * and fills the adapter in the callback. The confirm button, wired by setOnSelectedListener,
 * reports the first selected label of each adapter and closes the dialog.
 */
package com.fentaro.jxb.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.fentaro.common.adapter.LabelAdapter
import com.fentaro.common.bean.CasLabel
import com.fentaro.common.view.BaseDialog
import com.fentaro.jxb.databinding.DialogEventFilterBinding
import com.fentaro.jxb.util.BaseApiHelper
import com.fentaro.jxb.util.Constants
import com.google.android.flexbox.FlexboxLayoutManager

class EventFilterDialog(context: Context, val eventType: String?) : BaseDialog(context) {

    private val mBinding by lazy { DialogEventFilterBinding.inflate(layoutInflater) }

    private val mStreetAdapter = LabelAdapter()

    private val mStatusAdapter = LabelAdapter()

    private val mTypeAdapter by lazy { LabelAdapter() }

    /**
     * True only when eventType equals Constants.EVENT_TYPE_OTHER, so a null eventType hides the
     * type filter.
     */
    private val mShowTypeFilter by lazy { eventType == Constants.EVENT_TYPE_OTHER }

    override fun getViewBinding(): ViewBinding {
        return mBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra type filter needs a taller dialog
        setHeight((context.resources.displayMetrics.heightPixels * (if (mShowTypeFilter) 0.85 else 0.6)).toInt())
        // The height set just above scales with the screen, so a 2000 px tall screen gives 1700 px
        // with the type filter and 1200 px without.
        setBottomStyle()
        mBinding.apply {

            if (mShowTypeFilter) {
                tvEventType.visibility = View.VISIBLE
                rvEventType.visibility = View.VISIBLE
                rvEventType.layoutManager = FlexboxLayoutManager(context)
                rvEventType.adapter = mTypeAdapter
            }

            rvStreet.layoutManager = FlexboxLayoutManager(context)
            rvStreet.adapter = mStreetAdapter

            rvStatus.layoutManager = FlexboxLayoutManager(context)
            rvStatus.adapter = mStatusAdapter

            // The lists load asynchronously, so each adapter stays empty until its callback runs.
            BaseApiHelper.getStreetDepartList {
                mStreetAdapter.setList(it.map { bean -> bean.toLabel() })
            }

            // The status dictionary is chosen per event type, so different event types show
            // different status options.
            val statusKey = Constants.getStatusKeyByEventType(eventType)
            BaseApiHelper.getDictItemList(statusKey) {
                mStatusAdapter.setList(it.map { bean -> bean.toLabel() })
            }

            if (mShowTypeFilter) {
                BaseApiHelper.getDictItemList(BaseApiHelper.DICT_EVENT_OTHER_TYPE) {
                    mTypeAdapter.setList(it.map { bean -> bean.toLabel() })
                }
            }
        }
    }

    fun setOnSelectedListener(listener: (CasLabel?, CasLabel?, CasLabel?) -> Unit) {
        mBinding.apply {
            // Each call replaces the click handler, and confirm does nothing until this has been
            // called once. When the type filter is hidden, nothing ever fills mTypeAdapter, and
            // firstOrNull returns null for an empty selection.
            tvBtnConfirm.setOnClickListener {
                listener(
                    mStreetAdapter.getSelectedList().firstOrNull(),
                    mStatusAdapter.getSelectedList().firstOrNull(),
                    mTypeAdapter.getSelectedList().firstOrNull()
                )
                dismiss()
            }
        }
    }
}
