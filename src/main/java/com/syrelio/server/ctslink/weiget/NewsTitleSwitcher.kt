package com.syrelio.server.ctslink.weiget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextSwitcher
import android.widget.TextView

/** One line of news titles; while attached it moves to the next title every [INTERVAL_MS]. */
class NewsTitleSwitcher(context: Context, attrs: AttributeSet?) : TextSwitcher(context, attrs) {
    private var titles: List<String> = emptyList()
    private var index = 0

    private val showNext = object : Runnable {
        override fun run() {
            if (titles.size < 2) return
            index = (index + 1) % titles.size
            setText(titles[index])
            postDelayed(this, INTERVAL_MS)
        }
    }

    init {
        setFactory {
            TextView(context).apply {
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                textSize = 14f
                setTextColor(0xFF333333.toInt())
            }
        }
        setInAnimation(context, android.R.anim.fade_in)
        setOutAnimation(context, android.R.anim.fade_out)
    }

    fun setTitles(titles: List<String>) {
        removeCallbacks(showNext)
        this.titles = ArrayList(titles)
        index = 0
        setCurrentText(this.titles.firstOrNull() ?: "")
        if (isAttachedToWindow) postDelayed(showNext, INTERVAL_MS)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeCallbacks(showNext)
        postDelayed(showNext, INTERVAL_MS)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(showNext)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val INTERVAL_MS = 3000L
    }
}
