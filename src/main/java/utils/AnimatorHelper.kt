package utils

import android.animation.Animator
import android.animation.ValueAnimator

/**
 * Value animators with an update callback. createIntAnimator/createFloatAnimator return the
 * animator unstarted (the caller sets the duration and starts it); animateInt/animateFloat set
 * the duration and the listener and start it.
 */
object AnimatorHelper {

    fun createIntAnimator(from: Int, to: Int, onUpdate: (ValueAnimator) -> Unit): ValueAnimator =
        ValueAnimator.ofInt(from, to).apply { addUpdateListener { onUpdate(it) } }

    fun createFloatAnimator(from: Float, to: Float, onUpdate: (ValueAnimator) -> Unit): ValueAnimator =
        ValueAnimator.ofFloat(from, to).apply { addUpdateListener { onUpdate(it) } }

    fun animateInt(
        from: Int, to: Int, duration: Long,
        onUpdate: (ValueAnimator) -> Unit, listener: Animator.AnimatorListener?
    ): ValueAnimator = createIntAnimator(from, to, onUpdate).apply {
        this.duration = duration
        listener?.let { addListener(it) }
        start()
    }

    fun animateFloat(
        from: Float, to: Float, duration: Long,
        onUpdate: (ValueAnimator) -> Unit, listener: Animator.AnimatorListener?
    ): ValueAnimator = createFloatAnimator(from, to, onUpdate).apply {
        this.duration = duration
        listener?.let { addListener(it) }
        start()
    }
}
