package com.syrelio.server.ctslink.weiget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.zenralix.matrix.SystemInfo
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.common.base.RuYiBaseActivity
import com.syrelio.server.ctslink.databinding.RuyiAppLayoutCommonTitleBarBinding
import com.syrelio.server.ctslink.ext.ViewVisibilityUtils
import com.syrelio.server.ctslink.helper.ClickEffect
import com.syrelio.server.ctslink.helper.withStyledAttributes

class RuYiCommonTitleBar : FrameLayout {

    private var mBinding: RuyiAppLayoutCommonTitleBarBinding

    var onBackCallBack: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.ruyi_app_layout_common_title_bar,
            this,
            true
        )
        setupClickListener()

        context.withStyledAttributes(attrs, R.styleable.RuYiCommonTitleBar) {

            // 不会在根布局上设置padding
            it.getBoolean(2, false).let { isTranslucent ->
                if (isTranslucent) {
                    ViewVisibilityUtils.visible(mBinding.stausBarBg)
                } else {
                    applyStatusBarPadding()
                }
            }

            mBinding.tvTitleBarText.text = it.getString(1)

            it.getColorStateList(0)?.let { colorStateList ->
                mBinding.tvTitleBarText.setTextColor(colorStateList)
            }

            it.getResourceId(3, R.drawable.ic_back)
                .let { iconRes ->
                    mBinding.ivTitleBarIcon.setImageResource(iconRes)

                    ClickEffect.attach(mBinding.ivTitleBarIcon)
                }

        }
    }

    private fun setupClickListener() {
        // In layout preview no listener is attached.
        if (isInEditMode) {
            return
        }

        mBinding.ivTitleBarIcon.setOnClickListener {
            // invoke() returns Unit, so handleBack runs only when no callback is set.
            onBackCallBack?.invoke() ?: handleBack(it)
        }
    }

    private fun applyStatusBarPadding() {
        ViewVisibilityUtils.gone(mBinding.stausBarBg)

        // Only top padding is applied. Any left, right or bottom padding from XML is reset to 0.
        val paddingTop = SystemInfo.n(context)
        setPadding(0, paddingTop, 0, 0)
    }

    private fun handleBack(view: View) {
        // RuYiBaseActivity is matched before Activity so it goes through handleBackPressed. Any
        // other context, such as a wrapper, does nothing.
        when (val context = view.context) {
            is RuYiBaseActivity -> {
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
