// Stand-in for the pers.victor.ext Kotlin extension library, which no registry here serves: the
// property forms (their JVM accessor names clash with the functions in ViewExt.kt, hence this file).
@file:JvmName("ViewProps")

package pers.victor.ext

import android.view.View
import android.widget.EditText

var View.paddingLeft: Int
    get() = getPaddingLeft()
    set(value) = setPadding(value, paddingTop, getPaddingRight(), paddingBottom)

var View.paddingRight: Int
    get() = getPaddingRight()
    set(value) = setPadding(getPaddingLeft(), paddingTop, value, paddingBottom)

/** The text as a String. */
var EditText.value: String
    get() = text.toString()
    set(value) = setText(value)

