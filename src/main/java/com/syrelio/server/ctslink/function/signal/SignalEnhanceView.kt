/*
 * Shows the strings of a resource array as text lines that rise inside the frame in steps, each
 * line fading through a fixed alpha sequence as it moves. startAnimation adds one hidden TextView
 * per string and calls doAnimation. Its first pass that has measured heights stacks the views
 * below the bottom edge one spacing apart and wraps each in an EnhanceItem, and every pass runs a
 * one-second animator that lifts all items by one spacing. After each pass, lines past the top are
 * dropped and the next pass is posted 500 ms later, until no lines remain and onFinish is
 * reported. onMeasure retries doAnimation while textHeight is still 0.
 */
package com.syrelio.server.ctslink.function.signal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.zenralix.matrix.SystemInfo
import com.syrelio.server.ctslink.R

class SignalEnhanceView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    private var isStart = false
    private val items = mutableListOf<EnhanceItem>()

    private var animator: ValueAnimator? = null
    private var textHeight: Int = 0
    /**
     * Used both as the extra gap between lines and as the margin beyond the bottom and top edges
     * where lines start fading and are removed.
     */
    private var padding = SystemInfo.a(getContext(), 16)

    var iEnhanceListener: EnhanceListener? = null

    interface EnhanceListener {
        fun onStart()
        fun onFinish()
    }

    /**
     * Tracks one child's position at the start of the current pass and the alpha segment it fades
     * across during that pass.
     */
    inner class EnhanceItem(private val view: View) {

        /**
         * Six values give five fade segments: the first pass fades 0 to 0.2, the next 0.2 to 0.6,
         * and the last 0.3 to 0, after which the alpha stays at 0.
         */
        private val alphas = floatArrayOf(0f, 0.2f, 0.6f, 1f, 0.3f, 0f)
        private var step = 0
        private var startY: Float = 0f

        private var fromAlpha = 0f
        private var toAlpha = 0f

        init {
            recordStartY()
        }

        fun getStartY(): Float {
            return startY
        }

        fun getView(): View {
            return view
        }

        fun getY(): Float {
            return view.translationY
        }

        fun setY(y: Float) {
            view.translationY = y
        }

        fun applyProgress(progress: Float) {
            // Lines still below the bottom edge plus padding keep their alpha, so a line's fade
            // starts only when it reaches that point; the first line is placed exactly there.
            if (getY() > measuredHeight + padding) return
            view.alpha = fromAlpha + (toAlpha - fromAlpha) * progress
        }

        fun advanceAlpha() {
            if (getY() > measuredHeight + padding) return
            // Once all six values are used, further calls leave the alpha unchanged.
            if (step < alphas.size) {
                fromAlpha = alphas[step]
                step += 1
                if (step < alphas.size) {
                    toAlpha = alphas[step]
                }
                view.alpha = fromAlpha
            }
        }

        fun recordStartY() {
            startY = view.translationY
        }
    }

    /**
     * One line height plus padding, which is both the spacing between lines and the rise per pass;
     * textHeight 40 with padding 48 gives 88.
     */
    private fun getDistance(): Float {
        return textHeight * 1.0f + padding
    }

    fun doAnimation() {
        if (!isStart) return
        // textHeight 0 marks that the lines are not laid out yet; if the first child is still
        // unmeasured it returns, and onMeasure calls again later.
        if (textHeight <= 0) {
            textHeight = getChildAt(0).measuredHeight
            if (textHeight <= 0) return
            // With a measured height of 300, padding 48 and distance 88, lines start at 348, 436,
            // 524 and so on.
            var translateY = measuredHeight * 1.0f + padding
            children.forEach {
                //首先计算坐标
                it.translationY = translateY
                it.visibility = View.VISIBLE
                val item = EnhanceItem(it)
                item.advanceAlpha()
                items.add(item)
                translateY += getDistance()
            }
        }
        Log.d(
            "Signal",
            "doAnimation distance:${getDistance()} measuredHeight:${measuredHeight} padding:${padding} textHeight:${textHeight}"
        )
        // Each pass moves every line by exactly one spacing, so each line ends in the slot the
        // line above it held.
        animator = ValueAnimator.ofFloat(0f, getDistance())
        animator!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                stopAnimation()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                val iterator = items.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    // A line that started at 348 with distance 88 reaches -92 after five passes,
                    // passes the -48 limit and is removed.
                    if (item.getY() <= -padding) {
                        iterator.remove()
                        continue
                    }
                    // Taking the new position as the base makes the next pass move relative to it,
                    // and the next fade segment begins.
                    item.recordStartY()
                    item.advanceAlpha()
                }
                // A doAnimation posted here returns at once if stopAnimation has cleared isStart
                // in the meantime.
                if (isStart && items.size > 0) {
                    postDelayed({
                        doAnimation()
                    }, 500)
                } else {
                    stopAnimation()
                    iEnhanceListener?.onFinish()
                }
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                iEnhanceListener?.onStart()
            }
        })
        animator!!.addUpdateListener {
            // value divided by the distance runs from 0 to 1 within a pass and serves as the fade
            // fraction.
            val value = if (it.animatedValue != null) it.animatedValue as Float * 1.0f else 0f
            for (item in items) {
                if (item.getView().visibility == View.VISIBLE) {
                    item.setY(item.getStartY() - value)
                    item.applyProgress(value / getDistance())
                }
            }
        }
        animator!!.interpolator = AccelerateDecelerateInterpolator()
        animator!!.duration = 1000
        animator!!.start()
    }

    fun stopAnimation() {
        // Clearing the flag makes any pending posted pass and any onMeasure retry return
        // immediately.
        isStart = false
        removeAllViews()
        // A later start positions its new views again, and the old animator moves nothing more.
        items.clear()
        textHeight = 0
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
    }

    fun startAnimation() {
        Log.d("Signal", "start isStart:${isStart}")
        // Calls made while already running are ignored, so the lines are not added twice.
        if (isStart) return
        isStart = true
        removeAllViews()
        val tips = resources.getStringArray(R.array.ruyi_signal_item_list)
        tips.forEach {
            val tv = TextView(getContext())
            tv.text = it
            // INVISIBLE rather than GONE keeps the views in measurement, which doAnimation needs
            // for textHeight.
            tv.visibility = View.INVISIBLE
            tv.setIncludeFontPadding(false)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_D4F5FF))
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER_HORIZONTAL
            addView(
                tv,
                params
            )
        }
        // The views may not be measured yet at this point; in that case this call returns and
        // onMeasure starts the animation.
        doAnimation()
    }

    fun resetAnimation() {
        // Acts only while running; besides stopping, it drops the animator reference.
        if (!isStart) return
        stopAnimation()
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()
        textHeight = 0
        animator = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //文字高度尚未取得时，测量后主动尝试启动动画
        if (textHeight == 0) {
            doAnimation()
        }
    }
}
