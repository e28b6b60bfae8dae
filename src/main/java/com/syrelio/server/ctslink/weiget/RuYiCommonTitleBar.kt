/*
 * Provides a title bar that inflates its layout into itself and configures the title text, colour,
 * back icon and status-bar handling from XML attributes. Clicking the back icon calls the
 * registered callback when one is set; otherwise it asks the hosting activity to go back.
 */
package com.syrelio.server.ctslink.weiget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.zenralix.matrix.ActivityUtils
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.common.base.RuYiBaseActivity
import com.syrelio.server.ctslink.databinding.RuyiAppLayoutCommonTitleBarBinding
import com.syrelio.server.ctslink.ext.ViewVisibilityUtils
import com.syrelio.server.ctslink.helper.ClickEffect
import androidx.core.content.withStyledAttributes

class RuYiCommonTitleBar : FrameLayout {

    private var mBinding: RuyiAppLayoutCommonTitleBarBinding

    var onBackCallBack: (() -> Unit)? = null
        private set

    fun setOnBackCallBack(callBack: () -> Unit) { onBackCallBack = callBack }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.ruyi_app_layout_common_title_bar,
            this,
            true
        )
        // The listener reads onBackCallBack at click time, so a callback set after construction is
        // still used.
        setupClickListener()

        context.withStyledAttributes(attrs, R.styleable.RuYiCommonTitleBar) {

            // 不会在根布局上设置padding
            getBoolean(2, false).let { isTranslucent ->
                if (isTranslucent) {
                    // In translucent mode the stausBarBg view is shown and the bar's padding is
                    // left untouched.
                    ViewVisibilityUtils.visible(mBinding.stausBarBg)
                } else {
                    applyStatusBarPadding()
                }
            }

            mBinding.tvTitleBarText.text = getString(1)

            getColorStateList(0)?.let { colorStateList ->
                mBinding.tvTitleBarText.setTextColor(colorStateList)
            }

            getResourceId(3, R.drawable.ic_back)
                .let { iconRes ->
                    mBinding.ivTitleBarIcon.setImageResource(iconRes)

                    ClickEffect.attach(mBinding.ivTitleBarIcon)
                }

        }
    }

    private fun setupClickListener() {
        // In the layout editor preview no listener is attached, so no activity lookup happens
        // there.
        if (isInEditMode) {
            return
        }

        mBinding.ivTitleBarIcon.setOnClickListener {
            // invoke returns Unit, never null, so handleBack runs only when no callback is set.
            onBackCallBack?.invoke() ?: handleBack(it)
        }
    }

    private fun applyStatusBarPadding() {
        ViewVisibilityUtils.gone(mBinding.stausBarBg)

        // Only top padding (the status bar height) is applied. Any padding from XML is reset to 0.
        setPadding(0, 0, 0, 0)
        ActivityUtils.fitStatusBar(this)
    }

    private fun handleBack(view: View) {
        // Only the view's own context is checked, so a context that is not itself an Activity
        // makes the click do nothing.
        when (val context = view.context) {
            is RuYiBaseActivity<*, *> -> {
                context.handleBackPressed()
            }

            is Activity -> {
                context.finish()
            }

            else -> {}
        }
    }

    fun setTitle(title: String) {
        mBinding.tvTitleBarText.text = title
    }
}
