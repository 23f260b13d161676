/*
 * Gathers the inputs for one action on an event as nullable, mutable properties with no
 * validation, so a caller sets only the fields its action uses and the rest stay null. The fields
 * cover creating and editing events, handling visits, replies, deadline extension and
 * satisfaction. Most yes/no choices are kept as strings, while pass alone is a Boolean, where null
 * stays distinct from false.
 */
package com.fentaro.jxb.entity

/**
 * No constructor arguments are needed: create an instance, then assign the wanted fields one by
 * one before passing it on.
 */
class EventActionParamBean {
    /**
     * 操作
     *
     * 查看，催办，删除
     */
    var operationType: String? = null

    /**
     * （新增、编辑）  问题协调督办
     */
    var coordinateFollowUp: String? = null

    /**
     * 诉求性质
     */
    var sqNature: String? = null

    /**
     * 附件（小程序上传之后返回的字符串）
     */
    var attachment: String? = null

    /**
     * 部门名字
     */
    var handleOrgCode: String? = null

    /**
     * 是否由网格回复
     *
     * 是、否
     */
    var needGridResponse: String? = null

    /**
     * 问题类型  Y：问题，  N：诉求
      */
    var eventType: String? = null

    /**
     * 标题
     */
    var title: String? = null

    /**
     * 问题分类
     */
    var eventCategory: String? = null

    /**
     * --- 发现问题--处置--新增点位---编辑点位页面---
     */
    /**
     * 昵称
     */
    var handlePerson: String? = null

    /**
     * 号码
     */
    var handleTelephone: String? = null

    /**
     * 接触情况
     */
    var contactStatus: String? = null

    /**
     * 具体情况
     */
    var handleSituation: String? = null

    /**
     * 是否非合规申领
     */
    var nonCompliantClaims: String? = null

    /**
     * 接触时间
     */
    var qyContactTime: String? = null

    /**
     * 是否非合规证书
     */
    var nonCompliantDocuments: String? = null

    /**
     * 联系电话
     */
    var telephoneConnection: String? = null

    /**
     * 是否解决
     */
    var solveStatus: String? = null

    /**
     * 办理（回复）时间
     */
    var followUpTime: String? = null

    /**
     * 回复建议
     */
    var followUpSuggestion: String? = null

    /**
     * 问题完成督办
     */
    var completionLimit: String? = null

    /**
     * 延长期限
     */
    var extensionDuration: String? = null

    /**
     * 是否移交网格
     */
    var pass: Boolean? = null

    /**
     * 坐标
     */
    var remark: String? = null

    /**
     * 问题id
     */
    var eventId: String? = null

    /**
     * 处置情况
     */
    var handleAttachment: String? = null

    /**
     * 满意度
     */
    var satisfiedStatus: String? = null
}
