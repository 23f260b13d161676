/*
 * Groups ActionAuth entries, Menu entries and a safe-mode flag, each nullable.
 */
package com.fentaro.jxb.entity

data class AuthBean(
    var auth: List<ActionAuth>?,
    var menu: List<Menu>?,
    var sysSafeMode: Boolean?
)
