// Stand-in for the pers.victor.ext Kotlin extension library, which no registry here serves: view,
// EditText, RadioGroup, Context and FragmentActivity helpers, written from the app's call sites.
@file:JvmName("ViewExt")

package pers.victor.ext

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Runs [block] with the clicked view on every click. */
fun <T : View> T.click(block: (T) -> Unit) = setOnClickListener { block(this) }

fun View.gone() {
    visibility = View.GONE
}

fun View.visiable() {
    visibility = View.VISIBLE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

/** Sets the layout height in pixels. */
fun View.setHeight(height: Int) {
    val lp = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    lp.height = height
    layoutParams = lp
}

fun View.setPaddingTop(value: Int) = setPadding(paddingLeft, value, paddingRight, paddingBottom)

fun View.setPaddingBottom(value: Int) = setPadding(paddingLeft, paddingTop, paddingRight, value)

fun View.setPaddingLeft(value: Int) = setPadding(value, paddingTop, paddingRight, paddingBottom)

fun View.setPaddingRight(value: Int) = setPadding(paddingLeft, paddingTop, value, paddingBottom)

/** The view drawn into a new bitmap of its current size (at least 1x1). */
val View.bitmap: Bitmap
    get() {
        val bmp = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        draw(Canvas(bmp))
        return bmp
    }

operator fun ViewGroup.get(index: Int): View = getChildAt(index) ?: throw IndexOutOfBoundsException("index $index, count $childCount")

/** Position among the children of the checked button, or -1. */
fun RadioGroup.getCheckedIndex(): Int = (0 until childCount).firstOrNull { getChildAt(it).id == checkedRadioButtonId } ?: -1

fun RadioGroup.setCheckedIndex(index: Int) = check(getChildAt(index).id)

fun EditText.getValue(): String = text.toString()

fun EditText.setValue(value: String) = setText(value)

/** Collects the callbacks given in [init] and adds them as one TextWatcher. */
fun EditText.addTextChangedListener(init: TextWatcherBuilder.() -> Unit) {
    val builder = TextWatcherBuilder().apply(init)
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            builder.afterBlock?.invoke(s)
        }
    })
}

class TextWatcherBuilder {
    internal var afterBlock: ((Editable) -> Unit)? = null

    fun after(block: (Editable) -> Unit) {
        afterBlock = block
    }
}

/** Opens the dialer with the number filled in (ACTION_DIAL needs no permission). */
fun Context.dial(number: String?) {
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (number ?: "")))
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/** Adds all fragments to the container in one transaction; all but the first start hidden. */
fun FragmentActivity.addFragments(fragments: List<Fragment>, @IdRes containerId: Int) {
    val transaction = supportFragmentManager.beginTransaction()
    fragments.forEachIndexed { index, fragment ->
        transaction.add(containerId, fragment, fragment.javaClass.name + index)
        if (index > 0) transaction.hide(fragment)
    }
    transaction.commit()
}

fun FragmentActivity.hideFragment(fragment: Fragment) {
    supportFragmentManager.beginTransaction().hide(fragment).commit()
}

fun FragmentActivity.showFragment(fragment: Fragment) {
    supportFragmentManager.beginTransaction().show(fragment).commit()
}
