/*
 * Shows the grading rows and runs their spinner animation one row at a time. Each bind creates a
 * rotation animator for that row and keeps it at the row's position in animators, while
 * currentIndex points at the active row. When an animation finishes, its row is marked done, the
 * row's value is shown in a colour chosen by setStatusText, and currentIndex is reported to the
 * listener, which then calls advance to start the next row. startScoring must come after binding,
 * because animators is filled only while rows are bound.
 */
package com.syrelio.server.ctslink.function.grade

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.common.base.RuYiBaseAdapter

import com.syrelio.server.ctslink.databinding.ItemGradeBinding
import com.app.base.core.model.grade.GradeItem
import com.app.base.core.model.grade.GradeListener

class RuYiNetworkGradeAdapter :
    RuYiBaseAdapter<GradeItem, ItemGradeBinding>(R.layout.item_grade) {
    /**
     * Active row; once every row has finished, advance moves it past the end, which release checks
     * for.
     */
    private var currentIndex = 0
    /**
     * Holds one animator per bound row, stored at the row's position. currentIndex indexes both this
     * list and the items.
     */
    private val animators = arrayListOf<ValueAnimator>()
    /**
     * Receives each row end; release sets it to null.
     */
    private var listener: GradeListener? = null

    fun setListener(listener: GradeListener) {
        this.listener = listener
    }

    public fun setStatusText(binding: ItemGradeBinding, result: String) {
        binding.value.text = result
        // Only these three texts get their own colours; anything else, including a latency such as
        // "35ms" or "异常", uses the weak colour.
        val color  = when(result) {
            "强" ->  R.color.color_grade_strong
            "安全" ->  R.color.color_grade_safe
            "正常" ->  R.color.color_grade_normal
            else ->   R.color.color_grade_weak
        }
        binding.value.setTextColor(context.resources.getColor(color))
    }

    override fun convertItem(binding: ItemGradeBinding, item: GradeItem) {
        binding.title.text = item.title
        val imageView = binding.ruyiIvState
        // The state icon stays hidden until the row's animator starts, and onAnimationStart then
        // shows the loading image.
        imageView.visibility = View.INVISIBLE
        // The position comes from looking the item up in data. A rebound row replaces its old
        // animator, and a new position is appended, so rows must first be bound in order 0, 1, 2
        // for the indices to match.
        val position = data.indexOf(item)
        if (position in animators.indices) {
            animators[position] = createStateAnimator(binding)
        } else {
            animators.add(createStateAnimator(binding))
        }
    }

    private fun createStateAnimator(binding: ItemGradeBinding): ValueAnimator {
        val animator = createRotateAnimator(binding.ruyiIvState)
        animator.addListener(AnimationCallback(binding, this))
        return animator
    }

    /**
     * Uses the binding of the row it was created for, while the value it shows and the index it
     * reports come from the adapter's currentIndex when the animation ends.
     */
    private class AnimationCallback(
        private val binding: ItemGradeBinding,
        private val adapter: RuYiNetworkGradeAdapter
    ) : AnimatorListenerAdapter() {

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            binding.ruyiIvState.visibility = View.VISIBLE
            binding.ruyiIvState.setImageResource(R.mipmap.icon_grade_loading)
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            binding.ruyiIvState.clearAnimation()
            binding.ruyiIvState.setImageResource(R.mipmap.icon_grade_end)
            // The value is shown before the listener is notified, because the listener's advance
            // increments currentIndex, and reading it afterwards would pick the next row.
            adapter.setStatusText(binding, adapter.getItem(adapter.currentIndex).value)
            adapter.listener?.onItemFinished(adapter.currentIndex)
        }
    }

    override fun convert(holder: BaseViewHolder, item: GradeItem) {
        super.convert(holder, item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType)
    }

    fun createRotateAnimator(imageView: View): ValueAnimator {
        return ValueAnimator.ofFloat(
            0f,
            360f
        ).apply {
            // Each turn takes 500 ms and repeatCount 2 gives three turns, so a row started by
            // advance spins for 1.5 s before its end callback fires.
            duration = 500
            repeatCount = 2
            repeatMode = ValueAnimator.RESTART
            addUpdateListener { animation ->
                imageView.rotation = animation.animatedValue as Float
            }
        }
    }

    /** 开始评分 */
    public fun startScoring(result: String) {
        currentIndex = 0
        // With no items, nothing starts and currentIndex stays 0.
        if (itemCount > 0) {
            getItem(currentIndex).value = result
            // An infinite count keeps row 0 spinning until startCurrentAnimation replaces it with
            // a finite one.
            animators[currentIndex].repeatCount = ValueAnimator.INFINITE
            animators[currentIndex].start()
        }
    }

    /** 开始当前动画 */
    public fun startCurrentAnimation() {
        // Four repeats give five 500 ms turns, 2.5 s in total; after that the end callback fires
        // and the chain continues.
        animators[currentIndex].repeatCount = 4
        animators[currentIndex].start()
    }

    /** 推进 */
    public fun advance(result: String, onComplete: (() -> Unit)?) {
        // With five rows, the end of row 4 raises currentIndex to 5, which equals animators.size,
        // so onComplete runs instead of another animation.
        currentIndex++
        if (currentIndex >= animators.size) {
            onComplete?.invoke()
        } else {
            getItem(currentIndex).value = result
            animators[currentIndex].start()
        }
    }

    fun release() {
        // The listener goes first: cancel() fires onAnimationEnd, which must not advance the chain.
        listener = null
        // After the last row, currentIndex equals the size and there is no animator left to
        // cancel.
        if (currentIndex < animators.size) {
            animators[currentIndex].cancel()
        }
    }


}
