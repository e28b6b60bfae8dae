package com.renterex.server.ctseasy.module.netboost

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.syrelio.server.ctslink.R

/**
 * One line of the first-run optimisation list (FirstNetBoostActivity): the tip text and its state.
 * startAnimation() slides and fades the line in while it is "running", marks it done, tells the
 * listener set with setAnimListener, then runs the link callback and starts the linked tip.
 */
class NetOptTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val tipText = TextView(context)
    private val stateText = TextView(context)
    private var linkView: NetOptTipView? = null
    private var linkAction: (() -> Unit)? = null
    private var animListener: Animator.AnimatorListener? = null
    private var animator: ValueAnimator? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val pad = dp(12f)
        setPadding(pad, dp(10f), pad, dp(10f))
        tipText.setTextColor(Color.parseColor("#333333"))
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        stateText.setTextColor(Color.parseColor("#999999"))
        stateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        addView(tipText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(stateText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Hidden until its turn in the chain comes.
        alpha = 0f
    }

    fun setText(text: CharSequence?) {
        tipText.text = text
    }

    /** The tip started when this one's animation ends; [onLink] runs just before it starts. */
    @JvmOverloads
    fun setLinkAnim(next: NetOptTipView?, onLink: (() -> Unit)? = null) {
        linkView = next
        linkAction = onLink
    }

    fun setAnimListener(listener: Animator.AnimatorListener?) {
        animListener = listener
    }

    fun startAnimation() {
        animator?.cancel()
        stateText.setText(R.string.net_opt_tip_running)
        stateText.setTextColor(Color.parseColor("#999999"))
        val offset = dp(24f).toFloat()
        val anim = ValueAnimator.ofFloat(0f, 1f)
        anim.duration = DURATION
        anim.addUpdateListener {
            val f = it.animatedValue as Float
            alpha = f
            translationX = (1f - f) * offset
        }
        anim.addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false
            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (cancelled) return
                alpha = 1f
                translationX = 0f
                stateText.setText(R.string.net_opt_tip_done)
                stateText.setTextColor(Color.parseColor("#2D7BFF"))
                animListener?.onAnimationEnd(animation)
                linkAction?.invoke()
                linkView?.startAnimation()
            }
        })
        animListener?.let { l ->
            anim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) = l.onAnimationStart(animation)
                override fun onAnimationCancel(animation: Animator) = l.onAnimationCancel(animation)
            })
        }
        animator = anim
        anim.start()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    private fun dp(v: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, resources.displayMetrics).toInt()

    private companion object {
        const val DURATION = 800L
    }
}
