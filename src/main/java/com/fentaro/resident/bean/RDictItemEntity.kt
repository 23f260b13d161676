/*
 * Pairs an id with a name, and toString returns only the name.
 */
package com.fentaro.resident.bean

data class RDictItemEntity(val id: String, val name: String) {
    override fun toString(): String {
        return name
    }

    companion object {
        val ID_PLACEHOLDER = "-1"
        val ALL = RDictItemEntity(ID_PLACEHOLDER,"全部")
    }
}
