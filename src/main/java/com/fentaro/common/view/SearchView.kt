/*
 * Provides a search box that inflates its own layout into this frame and passes user actions to an
 * optional SearchListener. init applies the hint and background from XML, falling back to the
 * layout's hint and a gray rounded drawable. On the keyboard search action it sends the current
 * text. It shows the clear icon only while there is text, and tapping the icon empties the field
 * and calls onClearAll.
 */
package com.fentaro.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.fentaro.common.R
import com.fentaro.common.databinding.ViewSearchCasBinding
import pers.victor.ext.addTextChangedListener
import pers.victor.ext.click
import pers.victor.ext.getValue
import pers.victor.ext.setValue

/**
 *● 描述  搜索框
 */
class SearchView constructor(context: Context, attrs: AttributeSet? =
null) : FrameLayout(context, attrs) {
    private var mSearchListener: SearchListener? = null
    /**
     * The layout is inflated without attaching to this frame. The first access, in init, creates
     * it and addView then attaches it.
     */
    private val mBinding by lazy {
        ViewSearchCasBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.view_search_cas,
                this,
                false
            )
        )
    }

    fun setWhiteBackground() {
        mBinding.root.setBackgroundResource(R.drawable.bg_white_r_19)
    }

    /**
     * Background changes go to the inflated root, the visible box, rather than to this frame.
     */
    override fun setBackgroundResource(resid: Int) {
        mBinding.root.setBackgroundResource(resid)
    }

    init {
        addView(mBinding.root)
        context.obtainStyledAttributes(attrs, R.styleable.SearchView).apply {
            mBinding.etSearch.hint = getString(R.styleable.SearchView_hint) ?:
                    mBinding.etSearch.hint
            mBinding.root.setBackgroundResource(
                getResourceId(
                    R.styleable.SearchView_background,
                    R.drawable.bg_gray_r_19
                )
            )
            recycle()
        }
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // With no listener set, the search action does nothing.
                mSearchListener?.onSearch(mBinding.etSearch.getValue())
            }
            // Returning true consumes every editor action, not only search.
            true
        }
        mBinding.etSearch.addTextChangedListener {
            // Runs after each text change, including the programmatic clear below, which hides the
            // icon again.
            after { mBinding.ivClose.visibility = if (it.length > 0) View.VISIBLE else View.GONE }
        }
        mBinding.ivClose.click {
            mBinding.etSearch.setValue("")
            mSearchListener?.onClearAll()
        }
    }

    fun setSearchListener(listener: SearchListener) {
        mSearchListener = listener
    }

    fun searchValue(): String {
        return mBinding.etSearch.getValue()
    }

    interface SearchListener {
        fun onClearAll()
        fun onSearch(text: String)
    }
}
