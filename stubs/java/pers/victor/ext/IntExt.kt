// Stand-in for the pers.victor.ext Kotlin extension library, which no registry here serves: the Int
// receiver forms of dp and findColor (in their own file, because their JVM names clash with Ext.kt's).
@file:JvmName("IntExt")

package pers.victor.ext

/** Same as [dp]. */
fun Int.getDp(): Int = this.dp

/** The receiver is a colour resource id. */
fun Int.findColor(): Int = findColor(this)
