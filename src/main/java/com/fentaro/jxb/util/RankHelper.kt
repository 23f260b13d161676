/*
 * Styles the rank cell in list rows. Ranks 1 to 3 get their own image or background, and any other
 * rank shows its number. Both methods use the row's adapter position plus one when no rank is
 * passed.
 */
package com.fentaro.jxb.util

import android.widget.ImageView
import android.widget.TextView
import com.fentaro.jxb.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

object RankHelper {

    /**
     * 排名公用的样式
     * @param holder[BaseViewHolder]
     * @param [rank] Int:默认位置下标+1
     */
    fun renderRank(holder: BaseViewHolder, rank: Int? = null) {
        // Example: at adapterPosition 4 with no rank, rankValue is 5, so the number 5 is shown and
        // the image is hidden. A position of -1 gives 0, which also takes the text path.
        val rankValue = rank ?: (holder.adapterPosition + 1)
        // Ranks 1 to 3 show the image and other ranks show the text.
        holder.setVisible(R.id.iv_rank, rankValue in 1..3)
        holder.setVisible(R.id.tv_rank, rankValue !in 1..3)
        val ivRank = holder.getView<ImageView>(R.id.iv_rank)
        // For ranks 1 to 3 the text view keeps whatever text it had, but the line above hides it.
        when (rankValue) {
            1 -> {
                ivRank.setImageResource(R.drawable.ic_rank1)
            }
            2 -> {
                ivRank.setImageResource(R.drawable.ic_rank2)
            }
            3 -> {
                ivRank.setImageResource(R.drawable.ic_rank3)
            }
            else -> {
                holder.setText(R.id.tv_rank, rankValue.toString())
            }
        }
    }


    /**
     * 预警管理中重置排名样式
     * @param [holder] [BaseViewHolder]
     * @param [rank] Int?
     */
    fun renderWarningRank(holder: BaseViewHolder, rank: Int?) {
        // Unlike renderRank, one text view always shows the number, and only its background
        // depends on the rank.
        val tvRank = holder.getView<TextView>(R.id.tv_ranking)
        // 排名
        tvRank.text = rank?.toString() ?: (holder.adapterPosition + 1).toString()
        // 重置排名背景
        val rankValue = rank ?: (holder.adapterPosition + 1)
        // Ranks 1, 2 and 3 each get their own background. Every other value, including 0 or a
        // negative, shares the last one.
        tvRank.setBackgroundResource(
            when (rankValue) {
                1 -> R.drawable.bg_red_diagonal_r12
                2 -> R.drawable.bg_orange_diagonal_r12
                3 -> R.drawable.bg_yellow_diagonal_r12
                else -> R.drawable.bg_grey_diagonal_r12
            }
        )
    }

}
