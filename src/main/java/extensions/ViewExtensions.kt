@file:JvmName("ViewExtensions")

package extensions

import android.view.View

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Removes the view from the layout (GONE). */
fun View.hide() {
    visibility = View.GONE
}

fun View.isShowing(): Boolean = visibility == View.VISIBLE

/** The view itself is VISIBLE (its parents are not looked at). */
val View.isViewVisible: Boolean
    get() = visibility == View.VISIBLE

/** The view is attached to a window. */
fun View.isAttached(): Boolean = isAttachedToWindow
