package com.renterex.server.ctseasy.module.clean.notification

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.syrelio.server.ctslink.R

/**
 * Transparent hint shown over the system's notification-access settings page
 * (NotificationCleanGuideFragment opens it right after the settings page): tells the user which
 * switch to turn on. Any tap closes it and leaves the settings page in front.
 */
class NotificationAccessGuideActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dm = resources.displayMetrics
        fun dp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, dm).toInt()

        val root = FrameLayout(this).apply { setOnClickListener { finish() } }
        val card = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(dp(16f), dp(16f), dp(16f), dp(12f))
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#E6333333"))
                cornerRadius = dp(12f).toFloat()
            }
            setOnClickListener { finish() }
        }
        val hint = TextView(this).apply {
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            text = getString(R.string.notification_access_guide, getString(R.string.app_name))
        }
        val ok = TextView(this).apply {
            setTextColor(Color.parseColor("#5B9BFF"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setPadding(dp(12f), dp(10f), dp(12f), dp(4f))
            setText(R.string.notification_access_guide_ok)
            setOnClickListener { finish() }
        }
        card.addView(hint)
        card.addView(ok)
        root.addView(card, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
        ).apply { setMargins(dp(16f), 0, dp(16f), dp(32f)) })
        setContentView(root)
    }
}
