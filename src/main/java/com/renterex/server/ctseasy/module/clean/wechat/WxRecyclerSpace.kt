package com.renterex.server.ctseasy.module.clean.wechat

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** 网格分隔线：每个格子右边和下边留 [space] 像素，并用 [color] 画出来 */
class WxRecyclerSpace(private val space: Int, color: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, space, space)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + space).toFloat(), (child.bottom + space).toFloat(), paint)
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), (child.right + space).toFloat(), (child.bottom + space).toFloat(), paint)
        }
    }
}
