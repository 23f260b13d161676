/*
 * Keeps only the conversations that belong to a known group and orders them by that group's
 * category: city, then city department, then street, then any other category.
 */
package io.openim.android.ouiconversation

import io.openim.android.ouicore.entity.MsgConversation
import java.util.Collections

object ContactHelper {
    fun sort(conversationList: List<MsgConversation>, imGroupList: List<OpenImGroupBean>): List<MsgConversation> {
        // If either list is empty, the result is an empty list.
        if (conversationList.isEmpty() || imGroupList.isEmpty()) return Collections.emptyList()

        // toSet drops duplicate beans, but equal ids can still repeat, and contains works the same
        // with repeats.
        val groupIds = imGroupList.toSet().map { it.id }
        return conversationList.filter { conversation ->
                groupIds.contains(conversation.conversationInfo.groupID)
            }.sortedBy {
                // find takes the first group with a matching id. A category not listed below ranks
                // 4 and sorts last.
                when (imGroupList.find { group -> group.id == it.conversationInfo.groupID }?.category) {
                    OpenImGroupBean.CATEGORY_CITY -> 1
                    OpenImGroupBean.CATEGORY_CITY_DEPART -> 2
                    OpenImGroupBean.CATEGORY_STREET -> 3
                    else -> 4
                }
            }.toMutableList()
    }

    /**
     * Two city groups give 1, and no city groups give -1.
     */
    fun getLastCityIndex(imGroupList: List<OpenImGroupBean>) = imGroupList.filter { it.category == OpenImGroupBean.CATEGORY_CITY }.size - 1


}
