/*
 * Drives a video-cleaning screen. On start it asks VideoCleanViewModel to scan videos of the
 * requested type, merges the grouped result into a three-column grid, and lets the user toggle
 * items one by one or all at once. Selection totals come back from the view model and gate the
 * clean button. Tapping clean deletes the selected videos through the view model, detaches the
 * scan observer and shows the radar again. When the delete count arrives, or when the scan finds
 * nothing, it builds a sized title, opens the recommendation screen and finishes the host
 * activity.
 */
package com.syrelio.server.ctslink.function.videoclean

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.syrelio.server.ctslink.databinding.VideoCleanBinding
import app.main.base.core.function.video.VideoCleanBean
import app.main.base.core.function.video.VideoItem
import app.main.base.core.function.video.VideoItemViewBinder
import listener.ItemClickListener
import com.jalritec.ui.base.BaseFragment
import lib.module.base.app.util.ResultCallback as DeleteCallback
import analytics.EventTracker
import android.text.format.Formatter
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.syrelio.server.ctslink.R
import com.renterex.server.ctseasy.module.complete.FeatureType
import com.renterex.server.ctseasy.module.complete.NewRecommandActivity

/**
 * Also serves as the grid's item click listener, passed into every VideoItemViewBinder.
 */
class RuYiVideoCleanFragment : BaseFragment<VideoCleanViewModel, VideoCleanBinding>(),
    ItemClickListener<VideoItem> {
    companion object {
        /**
         * Packs the video type and source tag into arguments, which initView reads back; source is
         * also sent with the page-show event.
         */
        fun newInstance(type: Int, source: String): RuYiVideoCleanFragment {
            val fragment = RuYiVideoCleanFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("source", source)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Video type passed to every view-model call; replaced from the arguments in initView.
     */
    private var videoType: Int = 0

    private var source: String = "feature"

    private lateinit var mAdapter: MultiTypeAdapter

    /**
     * Count reported by the last clean, shown in the result title.
     */
    private var deletedCount = 0

    /**
     * Starts true, so the first select-all tap unchecks every item.
     */
    private var allSelected = true

    override fun getBindLayout(): Int {
        return R.layout.video_clean
    }

    override fun getViewModelClass(): Class<VideoCleanViewModel> {
        return VideoCleanViewModel::class.java
    }

    override fun initView() {
        // If arguments exist but lack the key, getInt returns 0; the 17 fallback applies only when
        // arguments is null.
        videoType = arguments?.getInt("type") ?: 17
        source = arguments?.getString("source") ?: "feature"
        // Kept GONE so the guard in showScanResult lets the first non-empty result through.
        binding.scanningContainer.visibility = View.GONE
        binding.scanningRadar.playAnimation()
        binding.resultContainer.setOnClickListener(::onCleanClick)

        // The observer is attached before the scan starts, so the delayed result lands in
        // onScanResult.
        observeAndScan()

        mAdapter = MultiTypeAdapter()
        mAdapter.register(VideoItem::class.java, VideoItemViewBinder(requireContext(), this))
        binding.videoGroupRv.layoutManager = GridLayoutManager(context, 3)
        binding.videoGroupRv.adapter = mAdapter
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.selectAllTv.isSelected = allSelected
        binding.selectAllTv.setOnClickListener(::onSelectAllClick)
        EventTracker.getInstance(requireContext()).track("event_video_clean_page_show", "source", source)
    }

    private fun observeAndScan() {
        viewModel.videoInfo.observe(this, Observer {
            onScanResult(it)
        })
        EventTracker.getInstance(requireContext()).track("event_video_clean_scan")
        viewModel.startLoadVideoInfo(videoType)
    }

    private fun showScanning() {
        binding.scanningRadar.alpha = 1F
        binding.scanningRadar.setAnimation(R.raw.scan_loading)
        binding.scanningRadar.playAnimation()
        binding.scanningContainer.alpha = 0F
        binding.ruyiScanResultLayout.visibility = View.GONE
    }

    private fun showScanResult() {
        // Runs only once per screen: after the first result the container is visible and later
        // calls return early.
        if (binding.scanningContainer.visibility == View.VISIBLE) {
            return
        }
        binding.scanningRadar.repeatCount = 0
        binding.scanningRadar.alpha = 0F
        binding.scanningContainer.alpha = 1F
        binding.scanningContainer.visibility = View.VISIBLE
        binding.ruyiScanResultLayout.visibility = View.VISIBLE
        binding.ruyiRuyiTvScanning.visibility = View.GONE
        binding.contentLayout.setBackgroundColor(Color.TRANSPARENT)
        binding.cleanTv.setBackgroundResource(R.drawable.bg_clean_all)
        EventTracker.getInstance(requireContext()).track("event_video_clean_scan_result")
    }

    private fun refreshAdapter() {
        updateCleanButtonState()
        mAdapter.notifyDataSetChanged()
    }

    private fun onCleanClick(view: View) {
        // This flag is true only when updateCleanButtonState found a selected size above zero.
        if (!binding.resultContainer.isSelected) {
            ToastUtils.showShort("您还未选中任何内容")
            return
        }
        EventTracker.getInstance(requireContext()).track("event_video_clean_scan_click")
        if (viewModel.isSelected(videoType)) {
            viewModel.cleanSelectedVideo(videoType, object : DeleteCallback<Int> {
                override fun onResult(i: Int) {
                    // The delete finishes asynchronously, so the result screen is skipped if the
                    // host activity is gone or closing.
                    if (activity != null && activity?.isFinishing == false) {
                        deletedCount = i
                        showResult(false)
                    }
                }
            })
            // After this, later videoInfo updates no longer rebuild the grid; the screen moves on
            // only through the callback above.
            viewModel.videoInfo.removeObservers(this)
            showScanning()
        } else {
            ToastUtils.showShort("没有选中文件")
        }
    }

    private fun onSelectAllClick(view: View) {
        // Every VideoItem takes the opposite of allSelected, and then the flag flips. With
        // allSelected true, all items become unchecked and the flag turns false.
        mAdapter.items.forEachIndexed { index, item ->
            if (item is VideoItem) {
                item.checked = !allSelected
                mAdapter.notifyItemChanged(index, item)
                updateCleanButtonState()
            }
        }
        allSelected = !allSelected
        binding.selectAllTv.text = "全选"
        binding.selectAllTv.isSelected = allSelected
    }

    private fun showResult(isEmpty: Boolean) {
        val desc = getString(R.string.ruyi_video_clean)
        var allFiles = getString(R.string.ruyi_clean_video_num)
        // isEmpty swaps in the no-videos headline; it is true only on the path where the scan
        // returned no items.
        if (isEmpty) {
            allFiles = getString(R.string.ruyi_found_no_videos)
        }
        var fileSizeDes = ""
        var unit = ""
        if (deletedCount > 0) {
            fileSizeDes = "$deletedCount"
            unit = "个"
        }
        val argsStr = "$fileSizeDes$unit"
        val title = "$allFiles$argsStr"
        val spannable = SpannableString(title)
        // Example: deletedCount 3 gives argsStr "3个", and the span enlarges those last two
        // characters of the title. With 0 deleted, argsStr is empty, indexOf returns 0 and the
        // span has zero length.
        val spanSize = title.indexOf(argsStr)
        spannable.setSpan(
            AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.sp_36)),
            spanSize,
            spanSize + argsStr.length,
            18
        )

        startResultActivity(requireContext(), spannable)
        // Finishing the host activity leaves the recommendation screen in its place.
        activity?.finish()
    }

    override fun onItemClick(t: VideoItem) {
        // Only the item's flag flips here; the button state is then re-read from the view model.
        t.checked = !t.checked
        updateCleanButtonState()
    }

    private fun onScanResult(info: VideoCleanBean) {
        binding.totalSizeTv.text = Formatter.formatFileSize(requireContext(), info.totalSize)
        val currentList = ArrayList<VideoItem>()

        // Every group's items are appended in the map's iteration order to form one flat list for
        // the grid.
        for (entry in info.groups) {
            val videoItems = entry.value
            currentList.addAll(videoItems)
        }

        if (currentList.isNotEmpty()) {
            showScanResult()
            mAdapter.items = currentList
            refreshAdapter()
        } else {
            showResult(true)
            viewModel.clearSelection(videoType)
        }
    }

    private fun startResultActivity(
        context: Context,
        sizeDesc: CharSequence,
    ) {
        NewRecommandActivity.Companion.startRecommendSimple(context, getString(R.string.ruyi_video_clean_title), sizeDesc.toString(), getString(R.string.ruyi_video_clean), FeatureType.VIDEO_CLEAN, "event_finish_page_show", "video_clean_page", null)
    }

    private fun updateCleanButtonState() {
        binding.resultContainer.isSelected = viewModel.getSelectedSize(videoType) > 0
    }
}
