/*
 * Data record pairing an action name with optional describe, status and type.
 */
package com.fentaro.jxb.entity

data class ActionAuth(
    var action: String, //queryRoleBusinessById
    var describe: String?, //查看对应模块列表
    var status: String?, //1
    var type: String? //1
)
