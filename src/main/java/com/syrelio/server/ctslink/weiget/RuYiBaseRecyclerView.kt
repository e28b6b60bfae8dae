/*
 * Extends RecyclerView so that XML attributes alone can add a bottom divider and item spacing. The
 * styled attributes are read once during construction. A divider drawable adds a
 * DividerDecoration, which reserves the drawable's height under items and paints it there.
 * Non-zero spacing adds a SpacingDecoration, but only if a layout manager exists at that moment.
 */
package com.syrelio.server.ctslink.weiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.helper.withStyledAttributes
import kotlin.math.roundToInt

/**
 * 自定义 RecycleView 分割线,顶部间隔等
 */
class RuYiBaseRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs)
{

    init
    {
        context.withStyledAttributes(attrs, R.styleable.RuYiBaseRecyclerView)
        {
            it.getDrawable(1)?.let { divider ->

                val padding = it.getDimensionPixelOffset(3, 0)
                // Start and end padding fall back to the shared padding, so setting only that
                // value insets both ends equally; for example, padding 12 alone gives 12 on each
                // side.
                val startPadding =
                    it.getDimensionPixelOffset(4, padding)
                val endPadding =
                    it.getDimensionPixelOffset(2, padding)
                val showLastDivider = it.getBoolean(0, false)
                this@RuYiBaseRecyclerView.addDivider(divider, startPadding, endPadding, showLastDivider)
            }

            val horizontalSpacing = it.getDimensionPixelOffset(5, 0)
            val verticalSpacing = it.getDimensionPixelOffset(6, 0)

            this@RuYiBaseRecyclerView.addSpacing(horizontalSpacing, verticalSpacing)
        }
    }

    /**
     * 给当前RecyclerView设置分割线
     *
     * @param divider 设置的分割线
     * @param startPadding 分割线在开始位置的padding
     * @param endPadding 分割线在结束位置的padding
     * @param showLastDivider 是否要在最后一行也显示间隔
     */
    private fun addDivider(
        divider: Drawable, startPadding: Int, endPadding: Int, showLastDivider: Boolean
    )
    {
        addItemDecoration(
            DividerDecoration(
                startPadding, endPadding, showLastDivider, divider
            )
        )
    }

    /**
     * @param horizontalSpacing 每个item之间的水平方向的间隔
     * @param verticalSpacing 每个item之间的竖直方向的间隔
     */
    private fun addSpacing(
        horizontalSpacing: Int,
        verticalSpacing: Int
    )
    {
        if (horizontalSpacing == 0 && verticalSpacing == 0)
        {
            return
        }
        // During construction this is non-null only if the superclass already built a layout
        // manager from attributes. Otherwise no spacing is added, and setting a layout manager
        // later does not add it.
        if (layoutManager == null)
        {
            return
        }
        // Each item gets half the horizontal spacing on both sides, so neighbours share the full
        // gap. With integer division, 15 gives 7 per side and 14 between items.
        val sideSpacing = horizontalSpacing / 2
        addItemDecoration(SpacingDecoration(verticalSpacing, sideSpacing))
    }

    private class SpacingDecoration(private val topSpacing: Int, private val sideSpacing: Int) : RecyclerView.ItemDecoration()
    {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: State
        )
        {
            outRect.top = topSpacing
            outRect.left = sideSpacing
            outRect.right = sideSpacing
        }
    }

    private class DividerDecoration(
        private val startOffset: Int,
        private val endOffset: Int,
        private val includeLastDivider: Boolean,
        private val divider: Drawable
    ) : RecyclerView.ItemDecoration()
    {

        private val tempRect = Rect()

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: State
        )
        {
            // Every item reserves the divider's height below it, including the last one even when
            // includeLastDivider is false.
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: State)
        {
            if (parent.layoutManager == null)
            {
                return
            }
            drawVertical(c, parent)
        }

        private fun drawVertical(canvas: Canvas, parent: RecyclerView)
        {
            // Restoring afterwards keeps the clip below from affecting later drawing on this
            // canvas.
            canvas.save()

            val left: Int
            val right: Int
            // With clipToPadding the divider is inset by padding plus offsets, and drawing is
            // clipped to the padded area. Otherwise only the offsets inset it.
            if (parent.clipToPadding)
            {
                left = parent.paddingLeft + startOffset
                right = parent.width - parent.paddingRight - endOffset
                canvas.clipRect(
                    left, parent.paddingTop, right, parent.height - parent.paddingBottom
                )
            } else
            {
                left = startOffset
                right = parent.width - endOffset
            }

            val childCount = parent.childCount
            // Without includeLastDivider the last attached child is skipped. With no children
            // endIndex is -1 and the loop never runs.
            val endIndex = if (includeLastDivider) childCount else childCount - 1
            var i = 0
            while (i < endIndex)
            {
                val child = parent.getChildAt(i)
                parent.getDecoratedBoundsWithMargins(child, tempRect)
                // The divider sits at the bottom of the decorated bounds and follows the child's
                // translation. For example, bottom 200, translationY 3.4 and height 2 give bottom
                // 203 and top 201.
                val bottom = tempRect.bottom + child.translationY.roundToInt()
                val top = bottom - divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
                i++
            }

            canvas.restore()
        }

    }

}
