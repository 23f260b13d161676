/*
 * Immutable, serializable group record that converts itself into a label or into the conversation
 * module's group bean.
 */
package com.fentaro.jxb.entity

import com.fentaro.common.bean.CasLabel
import io.openim.android.ouiconversation.OpenImGroupBean
import java.io.Serializable

data class ImGroupBean(
    val category: String,// 分类
    val dissolution: String?,// 是否解散
    val groupTime: String?,
    val id: String,// 群id
    val name: String,// 群名称
    val sculpture: String?,// 群头像
    val sort: String?,// 是否置顶
    val speakState: String?,// 是否禁言
    val sysOrgCode: String?,// 单位
) : Serializable {
    /**
     * Uses only id and name, so every other field is dropped from the label.
     */
    fun toLabel(): CasLabel {
        return CasLabel(id, name)
    }

    /**
     * Passes category, id and name in that order, and no nullable field is carried over.
     */
    fun toOpenImGroupBean(): OpenImGroupBean {
        return OpenImGroupBean(category, id, name)
    }
}
