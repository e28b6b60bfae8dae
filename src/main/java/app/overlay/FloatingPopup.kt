/*
 * Shows a subclass-supplied view as a floating window through WindowManager, and removes it again,
 * optionally after an exit animation. show() builds the view and its layout params lazily, adds
 * the view, registers a receiver for system-dialog-close broadcasts and hooks key events;
 * dismiss() undoes that and notifies the dismiss listener. The showing flag gates both methods, so
 * repeated calls do nothing. While shown, x and y move the window by editing layoutParams and
 * pushing them through updateLayout, clamped to the display size.
 */
package app.overlay

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.DisplayMetrics
import android.util.Property
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import com.syrelio.server.ctslink.R
import util.ViewAttachHelper

abstract class FloatingPopup(val context: Context) : View.OnKeyListener {
    private var dismissListener: DismissListener? = null
    /**
     * Listens for ACTION_CLOSE_SYSTEM_DIALOGS, whose "reason" extra separates a Home press from a
     * Recents press. Each one dismisses the popup only if its matching flag is set, and any other
     * reason is ignored. The receiver is registered in show() and unregistered in dismiss().
     */
    private val closeDialogReceiver = object : BroadcastReceiver() {
        private val reasonKey = "reason"
        private val recentAppsReason = "recentapps"
        private val homeKeyReason = "homekey"
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS == intent.action) {
                val reason = intent.getStringExtra(reasonKey)
                if (homeKeyReason == reason) {
                    if (hideOnHomeKey) {
                        onHomeKeyPressed()
                        dismiss()
                    }
                } else if (recentAppsReason == reason) {
                    if (hideOnRecentApps) {
                        onRecentAppsPressed()
                        dismiss()
                    }
                }
            }
        }
    }
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    var layoutParams: LayoutParams? = null
    private var clickListener: ClickListener? = null
    /**
     * Inflating through the themed wrapper gives the views built by createView the
     * R.style.Theme_PM attributes instead of the plain context's theme.
     */
    protected val layoutInflater: LayoutInflater = LayoutInflater.from(buildTheme())

    /**
     * Read once at construction; the x and y setters use its width and height as upper bounds.
     */
    private var displayMetrics: DisplayMetrics = context.resources.displayMetrics
    var view: View? = null
        private set
    private var showing = false
    private var hideOnHomeKey = false
    private var hideOnRecentApps = false
    private var cancelable = false
    private fun buildTheme(): ContextThemeWrapper {
        return ContextThemeWrapper(context, R.style.Theme_PM)
    }


    /**
     * The listener removes itself before running the task, so the task runs once, on the first
     * frame drawn after registration; returning true lets that frame draw. A null view does
     * nothing.
     */
    private fun runOnPreDraw(view: View?, runnable: Runnable?) {
        if (view == null) return
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                runnable?.run()
                return true
            }
        })
    }

    protected abstract fun createView(inflater: LayoutInflater): View

    protected abstract fun createLayoutParams(): LayoutParams?
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-up of Back is consumed, and only when cancelable; the key-down and every
        // other key return false, so the view handles them as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && (event.action == KeyEvent.ACTION_UP) && cancelable) {
            onBackPressed()
            dismiss()
            return true
        }
        return false
    }

    protected fun onHomeKeyPressed() {}
    protected fun onRecentAppsPressed() {}
    protected open fun onBackPressed() {}
    protected fun createExitAnimator(): Animator? {
        return null
    }

    @Synchronized
    fun show() {
        // Showing twice would add the same view to the window manager a second time, so the flag
        // turns repeat calls into no-ops.
        if (showing) return
        try {
            ensureView()
            // Params are built once and then reused, so positions set through x or y survive a
            // dismiss and a later show.
            if (layoutParams == null) layoutParams = createLayoutParams()
            val finalView: View? = view
            // The enter animation is started through the view helper
            ViewAttachHelper.runWhenAttached(finalView) {
                val enterAnimator = createEnterAnimator()
                enterAnimator?.start()
            }
            windowManager.addView(finalView, layoutParams)
            runOnPreDraw(finalView) {
                if (clickListener != null) clickListener!!.onClick(finalView)
            }
            showing = true
            val intentFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            context.registerReceiver(this.closeDialogReceiver, intentFilter)
            finalView!!.setOnKeyListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
            // If addView or receiver registration throws, the flag is reset so a later show can
            // try again.
            showing = false
        }
    }

    protected fun createEnterAnimator(): Animator? {
        return null
    }

    fun dismiss() {
        if (!showing) return
        try {
            // Cleared first, so a dismiss triggered again from the receiver or the key listener
            // during this call stops at the guard.
            showing = false
            context.unregisterReceiver(this.closeDialogReceiver)
            val exitAnimator = createExitAnimator()
            if (exitAnimator == null) {
                windowManager.removeView(view)
            } else {
                // With an exit animation, the view stays in the window until the animation ends
                // and is removed then. The listener unhooks itself so the animator keeps no
                // reference to it.
                exitAnimator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        exitAnimator.removeListener(this)
                        windowManager.removeView(view)
                    }
                })
                exitAnimator.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            onDismissed(this)
            dismissListener?.onDismiss(this)
        }
    }

    interface DismissListener {
        fun onDismiss(popup: FloatingPopup)
    }

    private fun onDismissed(floatingPopup: FloatingPopup) {
    }

    interface ClickListener {
        fun onClick(popup: View?)
    }

    private fun ensureView() {
        if (view == null) view = createView(layoutInflater)
    }

    /**
     * Focus is needed for the view to receive the Back key that onKey handles. Returns this only
     * when a view already exists; before the first show the flag is stored, but null is returned.
     */
    fun setCancelable(cancelable: Boolean): FloatingPopup? {
        this.cancelable = cancelable
        val view = view
        if (view != null) {
            view.isFocusable = cancelable
            view.isFocusableInTouchMode = cancelable
            view.setOnKeyListener(if (cancelable) this else null)
            if (cancelable) view.requestFocus()
            return this
        }
        return null
    }

    var x: Float
        get() = layoutParams!!.x.toFloat()
        set(x) {
            // On a 1080-pixel-wide display, setting x to -5 stores 0 and setting 1200 stores 1080;
            // any fraction is dropped by toInt.
            layoutParams!!.x = clamp(x.toInt(), 0, displayMetrics.widthPixels)
            updateLayout(layoutParams)
        }
    var y: Float
        get() = layoutParams!!.y.toFloat()
        set(y) {
            layoutParams!!.y = clamp(y.toInt(), 0, displayMetrics.heightPixels)
            updateLayout(layoutParams)
        }

    protected fun updateLayout(layoutParams: LayoutParams?) {
        this.layoutParams = layoutParams
        // A null window token means the view is not attached, so the params are only stored and
        // take effect at the next addView.
        if (layoutParams != null && view != null && view!!.windowToken != null) {
            try {
                windowManager.updateViewLayout(view, this@FloatingPopup.layoutParams)
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        /**
         * Limits value to [min, max]; if min exceeds max, max wins. For example, clamp(5, 10, 3)
         * gives max(5, 10) = 10, then min(10, 3) = 3.
         */
        fun clamp(value: Int, min: Int, max: Int): Int {
            return Math.min(Math.max(value, min), max)
        }

        init {
            // Animatable x/y properties; the instances are not kept
            object : Property<FloatingPopup, Float>(
                Float::class.java, "x"
            ) {
                override fun get(`object`: FloatingPopup): Float {
                    return `object`.x
                }

                override fun set(`object`: FloatingPopup, value: Float) {
                    `object`.x = value
                }
            }
            object : Property<FloatingPopup, Float>(
                Float::class.java, "y"
            ) {
                override fun get(`object`: FloatingPopup): Float {
                    return `object`.y
                }

                override fun set(`object`: FloatingPopup, value: Float) {
                    `object`.y = value
                }
            }
        }
    }
}
