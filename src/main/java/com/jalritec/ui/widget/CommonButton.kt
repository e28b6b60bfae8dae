package com.jalritec.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * The app's action button: centred text on a rounded gradient background
 * (0xFF44F879 -> 0xFF3BED91, the greens the dialogs use). setBgOrientation() turns the gradient;
 * a disabled button is drawn half transparent.
 */
class CommonButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val bg = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(0xFF44F879.toInt(), 0xFF3BED91.toInt())
    )

    init {
        gravity = Gravity.CENTER
        if (background == null) background = bg
    }

    fun setBgOrientation(orientation: GradientDrawable.Orientation) {
        bg.orientation = orientation
        background = bg
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bg.cornerRadius = h / 2f
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else 0.5f
    }
}
