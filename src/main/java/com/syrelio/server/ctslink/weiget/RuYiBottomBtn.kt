/*
 * Builds a rounded bottom button as a RelativeLayout holding one full-size, centred, bold TextView
 * that shows the label. The constructor sets the background and click effect, creates the child,
 * then reads the text and paddings from attributes. setText, setEnabled and setSelected forward
 * state to the child. onDraw re-syncs the enabled state and fades the whole button to 40% opacity
 * when disabled. Without an exact height, measurement forces the height to R.dimen.dp_108.
 */
package com.syrelio.server.ctslink.weiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.ext.ViewVisibilityUtils
import com.syrelio.server.ctslink.helper.ClickEffect
import com.syrelio.server.ctslink.helper.withStyledAttributes

class RuYiBottomBtn: RelativeLayout
{
    private var textView: TextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        background = ContextCompat.getDrawable(context, R.drawable.c_e8e8e8_fill_r_54)

        ClickEffect.attach(this@RuYiBottomBtn)

        // The text view must exist before the attribute block below, which writes the label into
        // it.
        textView = createTextView(context)

        context.withStyledAttributes(attrs, R.styleable.RuYiCommonBottomBtn) {
            textView.text = it.getString(0)

            val start = it.getDimension(
                5,
                ViewVisibilityUtils.dpToPx(16.0f, context)
            ).toInt()

            val end = it.getDimension(
                2,
                ViewVisibilityUtils.dpToPx(16.0f, context)
            ).toInt()

            val left = it.getDimension(
                3,
                ViewVisibilityUtils.dpToPx(16.0f, context)
            ).toInt()
            val right = it.getDimension(
                4,
                ViewVisibilityUtils.dpToPx(16.0f, context)
            ).toInt()

            val top = it.getDimension(
                6,
                ViewVisibilityUtils.dpToPx(16.0f, context)
            ).toInt()
            val bottom = it.getDimension(
                1,
                ViewVisibilityUtils.dpToPx(16.0f, context)
            ).toInt()

            // setPaddingRelative runs last, so start and end replace the left and right values on
            // the horizontal axis. Every side defaults to 16dp.
            this@RuYiBottomBtn.setPadding(left, top, right, bottom)
            this@RuYiBottomBtn.setPaddingRelative(start, top, end, bottom)
        }
    }

    private fun createTextView(context: Context): TextView {
        return TextView(context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            background = ContextCompat.getDrawable(context, R.drawable.s_selector_theme_enable)

            setTextColor(ContextCompat.getColorStateList(context, R.color.text_color_4d_to_ffffff))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            gravity = Gravity.CENTER
            setTypeface(Typeface.DEFAULT_BOLD)

            // Adding inside apply attaches the child before createTextView returns it to the
            // constructor.
            this@RuYiBottomBtn.addView(this)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        textView.isEnabled = isEnabled
        alpha = if (isEnabled) 1.0f else .4f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
        // An exact height is kept as given. Any other mode re-enters measure with an exact dp_108
        // height, so that second pass takes this branch.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        super.measure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                context.resources.getDimensionPixelOffset(R.dimen.dp_108),
                MeasureSpec.EXACTLY
            )
        )
    }

    fun setText(value: CharSequence?) {
        textView.text = value
    }

    override fun setEnabled(enabled: Boolean) {
        // The child is updated before super so the label's colour state follows the button's
        // enabled state.
        textView.isEnabled = enabled

        super.setEnabled(enabled)
    }

    override fun setSelected(selected: Boolean) {
        textView.isSelected = selected
        super.setSelected(selected)
    }
}
