/*
 * Holds a title, a component name and three nullable flags, all mutable.
 */
package com.fentaro.jxb.entity

data class Meta(
    var componentName: String?,
    var hideMenu: Boolean?,
    var internalOrExternal: Boolean?,
    var keepAlive: Boolean?,
    var title: String?
)
