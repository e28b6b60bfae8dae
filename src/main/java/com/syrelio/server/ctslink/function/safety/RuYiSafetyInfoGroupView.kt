/*
 * Shows a titled list that opens itself after a delay. When the owner's lifecycle creates it, a
 * loading icon spins and a main-thread handler schedules the expand step. That step swaps in the
 * arrow, shows the RecyclerView and animates this view's own layout height by an estimated list
 * height. When the animation ends, the optional spread-end callback runs. The delay and expand
 * duration come from XML attributes. cancelAll clears the pending step and both animations, and
 * destroy calls it.
 */
package com.syrelio.server.ctslink.function.safety

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syrelio.server.ctslink.R

import common.lifecycle.LifecycleAware
import core.module.base.app.databinding.SafetyInfoGroupBinding
import core.module.base.app.ext.fadeIn
import core.module.base.app.ext.show
import core.module.base.app.utils.withAttributes

import debug.log.Logger

/**
 * attrs is non-null, so the view is built from XML, which supplies delay, spread_duration and
 * title.
 */
class RuYiSafetyInfoGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), LifecycleAware {


    private var delay = 0L
    private var spreadDuration = 0L

    private val mBinding: SafetyInfoGroupBinding

    private var onSpreadEnd: (() -> Unit)? = null

    /**
     * Tied to the main looper, so spreadRunnable touches views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.ruyi_layout_safety_info_group_view,
            this,
            true
        )
        // Defaults are 1000 ms before expanding and 500 ms for the expansion. The title is null
        // when the attribute is absent.
        context.withAttributes(attrs, R.styleable.RuYiSafetyInfoGroupView) {
            delay = it.getInteger(R.styleable.RuYiSafetyInfoGroupView_delay, 1000).toLong()
            spreadDuration =
                it.getInteger(R.styleable.RuYiSafetyInfoGroupView_spread_duration, 500).toLong()
            mBinding.tvTitle.text = it.getString(R.styleable.RuYiSafetyInfoGroupView_title)
        }
    }

    private var spreadAnimator: Animator? = null
    /**
     * One full turn every 500 ms, linear and repeating until cancelled.
     */
    private val rotateAnimation =
        RotateAnimation(
            0f, 359f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            repeatCount = Animation.INFINITE
            duration = 500
            interpolator = LinearInterpolator()
        }

    // After the delay the loading indicator is replaced by the arrow and the list expands
    private val spreadRunnable = Runnable {
        rotateAnimation.cancel()
        mBinding.ivRight.setImageResource(R.drawable.ruyi_common_arrow)
        mBinding.ivRight.fadeIn()
        startSpreadAnim()
    }

    /**
     * Estimates the height instead of measuring it: padding plus 48dp per adapter item. For
     * example, with 3 items at density 2.0 and 8px top and bottom padding, the result is 8 + 8 +
     * 96 × 3 = 304. With no adapter it is just the padding.
     */
    private fun getFixRecyclerViewHeight(): Int {
        val recyclerView = mBinding.recyclerView
        val itemHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            48f,
            context.resources.displayMetrics
        ).toInt()
        Logger.log("getFixRecyclerViewHeight::adapter::count::${recyclerView.adapter?.itemCount ?: 0}")
        return recyclerView.paddingTop + recyclerView.paddingBottom + itemHeight * (recyclerView.adapter?.itemCount
            ?: 0)
    }

    /**
     * Must be called before the expand step runs, since the added height comes from the adapter's
     * item count.
     */
    fun <VH : RecyclerView.ViewHolder?> setRecyclerAdapter(adapter: RecyclerView.Adapter<VH>) {
        mBinding.recyclerView.setAdapter(adapter)
    }

    fun setSpreadEndListener(listener: (() -> Unit)?) {
        onSpreadEnd = listener
    }

    override fun onLifecycleCreate() {
        super.onLifecycleCreate()
        mBinding.ivRight.setImageResource(R.drawable.ruyi_common_loading)
        mBinding.ivRight.startAnimation(rotateAnimation)
        // The expand step runs `delay` ms after creation unless cancelAll removes it first.
        handler.postDelayed(spreadRunnable, delay)
    }

    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
        cancelAll()
    }

    fun cancelAll() {
        // A null token removes every callback and message posted to this handler.
        handler.removeCallbacksAndMessages(null)
        spreadAnimator?.cancel()
        rotateAnimation.cancel()
    }

    fun startSpreadAnim() {
        mBinding.recyclerView.show()
        val height = height
        val rvHeight = getFixRecyclerViewHeight()
        Logger.log("startSpreadAnim::height::${height}   rvHeight::$rvHeight")
        // ObjectAnimator drives the "height" property through setHeight, for example from 120 to
        // 424 when rvHeight is 304. Android also calls onAnimationEnd after cancel(), so
        // cancelling mid-expand still runs onSpreadEnd.
        spreadAnimator = ObjectAnimator.ofInt(this, "height", height, height + rvHeight).apply {
            duration = spreadDuration
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    onSpreadEnd?.invoke()
                }
            })
            start()
        }
    }

    fun stopAnimations() {
        cancelAll()
    }

    // Used by the "height" ObjectAnimator
    fun setHeight(height: Int) {
        // Writing the height and reassigning the layout params requests a new layout. The view
        // must already have layout params.
        val layoutParams = layoutParams
        layoutParams.height = height
        setLayoutParams(layoutParams)
    }

    /**
     * Turns off scrolling in both directions, so the list cannot scroll inside its fixed expanded
     * height. The four-argument constructor is the one RecyclerView uses when the layout manager
     * is named in XML.
     */
    class ForbidScrollLinearLayoutManager @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) :
        LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {
        override fun canScrollVertically(): Boolean {
            return false
        }

        override fun canScrollHorizontally(): Boolean {
            return false
        }
    }
}
