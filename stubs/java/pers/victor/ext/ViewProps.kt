// Stand-in for the pers.victor.ext Kotlin extension library, which no registry here serves: the
// property forms (their JVM accessor names clash with the functions in ViewExt.kt, hence this file).
@file:JvmName("ViewProps")

package pers.victor.ext

import android.widget.EditText

/** The text as a String. */
var EditText.value: String
    get() = text.toString()
    set(value) = setText(value)

