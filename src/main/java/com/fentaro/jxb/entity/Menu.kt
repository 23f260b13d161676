/*
 * Mutable menu tree node whose children nest further menus, and name is the only non-null field.
 */
package com.fentaro.jxb.entity

data class Menu(
    var children: List<Menu>?,
    var component: String?,
    var id: String?,
    var meta: Meta?,
    var name: String,
    var path: String?,
    var redirect: Any?,
    var route: String?
)
