package com.renterex.server.ctseasy.module.clean.accelerate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * Rounded horizontal bar of the memory-clean progress (0..100) on HighAccelerateActivity. The
 * filled part is inset by progressPadding inside the track.
 */
class MemoryProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, MAX)
            invalidate()
        }

    var progressPadding: Int = 0
        set(value) {
            field = value.coerceAtLeast(0)
            invalidate()
        }

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E6EEFF") }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#2D7BFF") }
    private val rect = RectF()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val defaultHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, DEFAULT_HEIGHT_DP, resources.displayMetrics
        ).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(defaultHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val right = (width - paddingRight).toFloat()
        val bottom = (height - paddingBottom).toFloat()
        if (right <= left || bottom <= top) return
        var radius = (bottom - top) / 2f
        rect.set(left, top, right, bottom)
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        if (progress <= 0) return
        val pad = progressPadding.toFloat()
        val innerLeft = left + pad
        val innerRight = right - pad
        val innerTop = top + pad
        val innerBottom = bottom - pad
        if (innerRight <= innerLeft || innerBottom <= innerTop) return
        radius = (innerBottom - innerTop) / 2f
        val end = innerLeft + (innerRight - innerLeft) * progress / MAX
        rect.set(innerLeft, innerTop, end.coerceAtLeast(innerLeft + radius * 2).coerceAtMost(innerRight), innerBottom)
        canvas.drawRoundRect(rect, radius, radius, progressPaint)
    }

    private companion object {
        const val MAX = 100
        const val DEFAULT_HEIGHT_DP = 10f
    }
}
