/*
 * Small view helpers: visibility shortcuts, a fade-out before an overlay is removed, and the
 * display height used to size the looper circle.
 */
package com.lanvetor.promicrophone.utils

import android.content.Context
import android.view.View

fun View.toVisible() {
    visibility = View.VISIBLE
}

fun View.toInvisible() {
    visibility = View.INVISIBLE
}

fun View.toGone() {
    visibility = View.GONE
}

/** VISIBLE for true, GONE for false. */
fun View.visible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Callers use both forms; the function gets its own JVM name so the two do not clash.
 */
val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

@JvmName("isVisibleFun")
fun View.isVisible(): Boolean = visibility == View.VISIBLE

/** Fades the view out, then calls onEnd (callers remove their fragment there). */
fun View.alphaOutView(onEnd: () -> Unit) {
    animate().alpha(0f).setDuration(200).withEndAction { onEnd() }.start()
}

fun getDisplayHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
