package util

import android.view.View

/** Runs an action once a view is attached to a window (FloatingPopup starts its enter animation this way). */
object ViewAttachHelper {

    /**
     * Runs [action] now if [view] is already attached, otherwise the first time it gets attached.
     * A null view runs nothing.
     */
    fun runWhenAttached(view: View?, action: () -> Unit) {
        if (view == null) return
        if (view.isAttachedToWindow) {
            action()
            return
        }
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                action()
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}
