/*
 * Holds a type name that falls back to "--" when none is given.
 */
package com.fentaro.resident.bean

data class RAttention(val typeName: String ="--")
