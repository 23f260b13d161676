/*
 * Lists saved accounts for switching and marks the one whose id matches CurrentUserHelper.id.
 * Tapping delete removes any other account from both the list and UserHistoryDataHelper. For the
 * current account, the tap only shows a toast.
 */
package com.fentaro.jxb.adapter

import android.widget.ImageView
import com.fentaro.common.adapter.BaseCasAdapter
import com.fentaro.common.utils.url
import com.fentaro.jxb.R
import com.fentaro.jxb.entity.UserHistoryBean
import com.fentaro.jxb.util.CurrentUserHelper
import com.fentaro.jxb.util.UserHistoryDataHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import pers.victor.ext.dp
import pers.victor.ext.toast

class UserHistoryAdapter : BaseCasAdapter<UserHistoryBean>(R.layout.item_change_account) {

    init {
        addChildClickViewIds(R.id.iv_delete)
        setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_delete -> {
                    // The bean is read before the row is removed, so it can still be passed to the
                    // stored-history delete.
                    val bean = adapter.getItem(position) as UserHistoryBean
                    // Deleting the logged-in account is refused with a "current account cannot be
                    // deleted" toast, and nothing is removed.
                    if (bean.id == CurrentUserHelper.id) toast("当前账号不能删除") else {
                        remove(position)
                        UserHistoryDataHelper.delete(bean)
                    }
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: UserHistoryBean) {
        // The avatar corners are rounded by 8dp, converted to pixels.
        holder.getView<ImageView>(R.id.iv_avatar).url(item.avatar, cornerRadius = 8.dp)
        holder.setText(R.id.tv_name, item.username)
        holder.setText(R.id.tv_org, item.orgName)
        // The current-account marker uses setVisible, so the marker keeps its space on other rows.
        holder.setVisible(R.id.tv_current, item.id == CurrentUserHelper.id)
    }
}
