/*
 * Drives a Lottie view's progress with ObjectAnimators that reach setProgress through the
 * "progress" property name. startCheck runs progress from 0 to 0.9 over 900 ms, and its end
 * listener then starts an endless 600 ms loop between 0.9 and 1.0. animateOut rewinds from the
 * current progress to 0 and then runs the caller's callback. Only one animator is held in
 * currentAnimator, and every public entry point cancels it before starting another.
 */
package com.syrelio.server.ctslink.function.tachometer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import androidx.annotation.Keep
import com.airbnb.lottie.LottieAnimationView
import com.syrelio.server.ctslink.core.arch.LifecycleAware
import com.syrelio.server.ctslink.utils.pauseLottie

/**
 * 动画助手类：
 * 返回结果动画
 * 加载中动画
 */
internal class RuYiWifiAnimHelper(private val lottieView: LottieAnimationView) : LifecycleAware {

  init {
    lottieView.t()
  }

  private val fullDuration = 1000L
  private val startFraction = 0.9f
  private val loopDuration = 600L

  private var currentAnimator: Animator? = null

  /**
   * 未执行扫描的准备状态
   */
  fun reset() {
    cancelAnimator()
    setProgress(0f)
  }

  /**
   * 从当前进度回退到 0，结束后回调 finishCall
   */
  fun animateOut(finishCall: () -> Unit) {
    cancelAnimator()
    val startValue = lottieView.progress
    // ObjectAnimator finds setProgress on this helper by name, which is why setProgress is kept
    // with @Keep.
    currentAnimator = ObjectAnimator.ofFloat(this, "progress", startValue, 0.0f)
        .apply {
          // Duration is proportional to the distance left, so rewinding from progress 0.5 takes
          // 500 ms.
          duration = startValue.scaledDuration()
          addListener(FinishListener(finishCall))
        }
        .also { it.start() }
  }

  /**
   * 检测阶段：进度从 0 到 startFraction
   */
  private val mStartCheckAnimator by lazy {
    ObjectAnimator.ofFloat(this, "progress", 0f, startFraction)
        .apply {
          duration = startFraction.scaledDuration()
          interpolator = LinearInterpolator()
          repeatCount = 0
        }
  }

  private val mLoopAnimator by lazy {
    // Going 0.9 to 1.0 and back within 600 ms gives about 300 ms in each direction on every
    // repeat.
    ObjectAnimator.ofFloat(this, "progress", startFraction, 1.0f, startFraction)
        .apply {
          duration = loopDuration
          repeatCount = ObjectAnimator.INFINITE
          interpolator = LinearInterpolator()
        }
  }

  fun startLoop() {
    cancelAnimator()
    currentAnimator = mLoopAnimator.also { it.start() }
  }

  /**
   * 从 0 开始播放检测动画，结束后转入循环动画
   */
  fun startCheck() {
    cancelAnimator()
    setProgress(0f)
    currentAnimator = mStartCheckAnimator.apply {
      // The listener is added again on each call because cancelAnimator strips all listeners from
      // this shared lazy animator.
      addListener(mStartCheckAnimListener)
    }.also { it.start() }
  }

  @Keep
  fun setProgress(progress: Float) {
    lottieView.progress = progress
  }

  private fun cancelAnimator() {
    // Listeners are removed before cancel, because cancel fires onAnimationEnd, which would
    // otherwise run a finish callback or start the loop.
    currentAnimator?.removeAllListeners()
    currentAnimator?.cancel()
    currentAnimator = null
  }

  /**
   * For example, 0.9 becomes 900 ms.
   */
  private fun Float.scaledDuration() = (fullDuration * this).toLong()

  private val mStartCheckAnimListener: AnimatorListenerAdapter by lazy {
    object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        this@RuYiWifiAnimHelper.startLoop()
      }
    }
  }

  private class FinishListener(val finishCall: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
      super.onAnimationEnd(animation)
      finishCall()
    }
  }

  override fun onLifecycleDestroy() {
    super.onLifecycleDestroy()
    cancelAnimator()
    lottieView.pauseLottie()
  }

  override fun onLifecyclePause() {
    super.onLifecyclePause()
    // Pausing keeps the animator's position, so resume continues from there.
    currentAnimator?.pause()
  }

  override fun onLifecycleResume() {
    super.onLifecycleResume()
    currentAnimator?.resume()
  }
}
