/*
 * Scans WeChat files through WxCleanViewModel, lists them in a two-column grid and cleans the
 * selected ones before opening the recommendation result page. initView sets up the title bar,
 * grid and clean button and starts the scan animation with the content hidden. It then calls
 * initViewModel, which observes the item list, scan path, selected size and total size and starts
 * loading. Each selectedSize emission calls showResult, which reveals the bottom panel once. Taps
 * on grid items come back through onItemClick and go to the view model.
 */
package com.renterex.server.ctseasy.module.clean.wechat

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.renterex.server.ctseasy.App
import com.renterex.server.ctseasy.databinding.FragmentWxCleanLayoutBinding
import com.renterex.server.ctseasy.module.complete.FeatureType
import com.renterex.server.ctseasy.module.complete.NewRecommandActivity
import com.renterex.server.ctseasy.module.complete.RecommendPage
import com.drakeet.multitype.MultiTypeAdapter
import com.zenralix.matrix.ActivityUtils
import com.jalritec.ui.base.BaseFragment
import com.torsavio.library.function.clean.wechat.WxCleanViewModel
import com.syrelio.server.ctslink.R
import org.json.JSONObject
import utils.AnimatorHelper
import util.FileSizeFormatter
import lib.module.base.app.util.ResultCallback
import listener.ItemClickListener
import toast.ToastMaker
import json.JsonParams
import com.syrelio.server.ctslink.function.garbage.WxCleanManager
import analytics.EventTracker
import model.CleanItem
import wechat.clean.WxCleanAdapter

/**
 * Implements ItemClickListener so the WxCleanAdapter registered in initView can report taps back
 * to this fragment.
 */
class WxCleanFragment : BaseFragment<WxCleanViewModel, FragmentWxCleanLayoutBinding>(),
    ItemClickListener<CleanItem> {

    private lateinit var mAdapter: MultiTypeAdapter

    /**
     * Set in initView from the arguments and sent as the "source" parameter of the page-show
     * event. Being lateinit, it must not be read before initView runs.
     */
    private lateinit var source: String

    private lateinit var lottieAnimation: Animation

    companion object {
        /**
         * Stores the source under the "source" key, which initView reads back.
         */
        fun newInstance(source: String) = WxCleanFragment().apply {
            arguments = Bundle().apply {
                putString("source", source)
            }
        }
    }


    @SuppressLint("ResourceType")
    override fun initView() {
        ActivityUtils.fitStatusBar(binding.inTitleLayout.root)
        // Both the getString default and the elvis fallback give "feature", so a missing key and a
        // missing arguments bundle end the same way.
        source = arguments?.getString("source", "feature") ?: "feature"
        binding.inTitleLayout.ivBack.setOnClickListener {
            if (ActivityUtils.isActivityAlive(activity)) {
                // The deterrent dialog only shows when the host is WxCleanActivity. Under any
                // other host the back tap does nothing.
                if (activity!! is WxCleanActivity) {
                    (activity as WxCleanActivity).showDeterrentDialog()
                }
            }
        }
        mAdapter = MultiTypeAdapter()
        val context = requireContext()
        mAdapter.register(CleanItem::class.java, WxCleanAdapter(context, this))
        binding.recycler.layoutManager = GridLayoutManager(context, 2)
        // These lines draw 1 dp gray_line dividers between grid cells through WxRecyclerSpace.
        val rvSpace = ActivityUtils.dpToPx(context, 1)
        val gan = context.resources.getColor(R.color.gray_line)
        binding.recycler.addItemDecoration(WxRecyclerSpace(rvSpace, gan))
        binding.recycler.adapter = mAdapter
        binding.inTitleLayout.tvTitle.text = getString(R.string.wechat_clean_title)
        binding.tvClean.setOnClickListener {
            EventTracker.get(App.getInstance()).onEvent("event_wechat_clean_scan_click")
            val selectSize = viewModel.selectedSize.value
            // A null or 0 selection only shows a toast. No cleaning starts and the visuals stay as
            // they are.
            if (selectSize == null || selectSize == 0L) {
                ToastMaker.makeText(requireContext(), "尚未选中垃圾", Toast.LENGTH_SHORT).show()
            } else {
                // The cleaning animation starts before the asynchronous clean, so it plays while
                // the callback is pending.
                clean()
                viewModel.cleanAllSelected(object : ResultCallback<Boolean> {
                    override fun onResult(result: Boolean) {
                        if (ActivityUtils.isActivityAlive(activity)) {
                            // The size on the result page is read again when the callback runs,
                            // not taken from the value checked before cleaning.
                            val selectSizeAfterClean = viewModel.selectedSize.value
                            val sizeStr = FileSizeFormatter.format(selectSizeAfterClean!!, false)
                            RecommendPage.startRecommend(
                                requireActivity(), "微信专清", "本次清理微信:$sizeStr",
                                type = FeatureType.WX_CLEAN, logClickEventName = "event_finish_page_show"
                            )
                            requireActivity().finish()
                        }
                    }
                })

            }

        }
        // The panel is hidden and the content transparent while the scan animation plays.
        // showResult fades them in later.
        binding.bottomParent.visibility = View.GONE
        binding.llContent.alpha = 0f
        binding.lottieAnim.playAnimation()
        initViewModel()
        EventTracker.get(App.getInstance())
            .onEventParam("event_wechat_clean_page_show", "source", source)
    }

    private fun clean() {
        // Shows only the cleaning animation and tvCleanFile. The panel stays VISIBLE, so a later
        // showResult still returns early.
        binding.lottieCleanAnim.playAnimation()
        binding.lottieCleanAnim.alpha = 1f
        binding.bottomParent.alpha = 0f
        binding.ivImg.alpha = 0f
        binding.llContent.alpha = 0f
        binding.tvCleanFile.alpha = 1f

    }

    private fun initViewModel() {
        viewModel.itemListLiveData.observe(this) {
            // Empty lists are ignored, so the grid keeps whatever items it last showed.
            if (it.isNotEmpty()) {
                mAdapter.items = it
                mAdapter.notifyDataSetChanged()
            }
        }
        viewModel.scanningFile.observe(this) {
            binding.tvScanFile.text = "扫描路径:$it"
        }
        viewModel.selectedSize.observe(this) {
            val sizeStr = FileSizeFormatter.format(it, false)
            binding.tvClean.text = resources.getString(R.string.wechat_clean_text, sizeStr!!)
            showResult()
            // Deselect the cached items of every type in 257..273 except 257, 258, 259 and 263
            for (type in 257..273) {
                val typeItems = WxCleanManager.getInstance().getFilesByType(type)
                if (!typeItems.isNullOrEmpty() && type != 257 && type != 263
                    && type != 259 && type != 258
                ) {
                    for (item in typeItems) {
                        item.isSelected = false
                    }
                }
            }
            // Nothing found means nothing needs cleaning (a selection unticked to zero is not). After
            // 1200 ms the result page opens, the no-garbage clean time is recorded and the activity finishes.
            if (viewModel.totalSize.value == 0L) {
                // Posting on tvClean runs the block on the main thread. After the 1200 ms delay
                // the activity may be gone, hence the alive check.
                binding.tvClean.postDelayed({
                    if (ActivityUtils.isActivityAlive(activity)) {
                        val json = JSONObject().put("status", "clean")
                        EventTracker.get(App.getInstance())
                            .onEventJson("event_wechat_clean_scan_result", JsonParams.serialize(json))
                        RecommendPage.startRecommendSimple(
                            requireActivity(), "微信专清", "微信已清理干净", " ",
                            FeatureType.WX_CLEAN, "event_finish_page_show", "wechat_clean_page"
                        )
                        viewModel.updateCleanTimeWithNoGarbage()
                        requireActivity().finish()
                    }
                }, 1200)

            } else {
                // This branch runs on every selectedSize emission while the total is non-zero.
                // Each selection change therefore logs the "need" status again.
                val json = JSONObject().put("status", "need")
                EventTracker.get(App.getInstance())
                    .onEventJson("event_wechat_clean_scan_result", JsonParams.serialize(json))
            }

        }
        viewModel.totalSize.observe(this) {
            // splitSize returns the number at index 0 and the unit at index 1. For example, "12.5"
            // and "MB" go to separate text views.
            if (it == null) return@observe
            val size = FileSizeFormatter.splitSize(it, false)
            binding.tvNumber.text = size[0]
            binding.tvUnit.text = size[1]
        }
        EventTracker.get(App.getInstance()).onEvent("event_wechat_clean_scan")
        // Loading starts only after all observers above are registered.
        viewModel.loadWxFiles()
    }


    private fun showResult() {
        // Later selectedSize emissions hit this guard, so the reveal animations run only once.
        if (binding.bottomParent.visibility == View.VISIBLE) return
        binding.lottieAnim.repeatCount = 0
        binding.bottomParent.alpha = 0f
        binding.bottomParent.translationY =
            ActivityUtils.dpToPx(requireContext(), 300).toFloat()
        binding.bottomParent.animate().translationY(0f).alpha(1f).setDuration(1000).start()
        binding.ivImg.animate().alpha(1f)
            .setDuration(1000).start()
        binding.llContent.animate().alpha(1f).setDuration(1000).start()
        binding.lottieAnim.animate().alpha(0f)
            .setDuration(1000).start()
        binding.bottomParent.visibility = View.VISIBLE
        binding.tvScanFile.visibility = View.GONE

        // The scan animation's width and height both go from its current height to ivImg's height
        // over 1000 ms, so it ends square. The fragment checks it is still attached because frames
        // can arrive after the view is gone.
        val valueAnimator = AnimatorHelper.createIntAnimator(
            binding.lottieAnim.height, binding.ivImg.height
        ) { it1 ->
            if (ActivityUtils.isActivityAlive(activity) && isAdded) {
                val lp = binding.lottieAnim.layoutParams
                lp.width = it1.animatedValue as Int
                lp.height = it1.animatedValue as Int
                binding.lottieAnim.layoutParams = lp
            }
        }
        // The helper may return null. In that case the size animation is skipped and the other
        // fades still run.
        valueAnimator?.apply {
            duration = 1000
            start()
        }

        // The total number's text shrinks from 48 sp to 24 sp over the same 1000 ms as the panel
        // slide.
        val valueAnimator2 = AnimatorHelper.createFloatAnimator(
            48.0f, 24.0f
        ) { it1 ->
            if (ActivityUtils.isActivityAlive(activity) && isAdded) {
                binding.tvNumber.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    it1.animatedValue as Float
                )
            }
        }
        valueAnimator2?.apply {
            duration = 1000
            start()
        }

    }

    override fun onItemClick(t: CleanItem) {
        // The fragment does not change the item itself. The view model handles the toggle.
        viewModel.changeItemSelectState(t)
    }

    override fun getBindLayout() = R.layout.fragment_wx_clean_layout
    override fun getViewModelClass() = WxCleanViewModel::class.java
}
