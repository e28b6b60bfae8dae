/*
 * List screen of the WeChat cleanup flow. It shows cleanable items in a two-column grid, lets the
 * user toggle them, and starts the clean from a button. It observes the item list, the selected
 * clean size and the total size from its view model, then asks the view model to load item sizes.
 * The clean size drives the button's selected state and label, and onScanClick checks that state
 * before recording a start time. A total size of zero or less stops cleaning on the activity's
 * view model and records an end time.
 */
package com.syrelio.server.ctslink.function.wechatclean

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.function.garbage.WxCleanManager
import app.module.shared.core.common.base.BaseFragment
import app.module.shared.core.databinding.FragmentWxCleanBinding
import app.module.shared.core.function.garbage.wechat.WxCleanItemBean
import app.module.shared.core.function.clean.WxCleanItemBinder
import app.module.shared.core.utils.ActivityHelper
import app.module.shared.core.utils.FileSizeFormatter
import app.module.shared.core.utils.ReadableSizeFormatter
import app.module.shared.core.utils.Tracker
import app.module.shared.core.listener.OnItemClickListener

/**
 * Both the fragment and activity view model types are AdapterWxCleanViewModel. stopClean goes
 * through the activity one; every other call goes through the fragment one.
 */
class RuYiWxCleanFragment : BaseFragment<AdapterWxCleanViewModel, AdapterWxCleanViewModel, FragmentWxCleanBinding>(), OnItemClickListener<WxCleanItemBean> {

    private lateinit var mAdapter: MultiTypeAdapter

    override val viewModelClass: Class<AdapterWxCleanViewModel>
        get() = AdapterWxCleanViewModel::class.java

    override val activityViewModelClass: Class<AdapterWxCleanViewModel>
        get() = AdapterWxCleanViewModel::class.java

    override val layoutId: Int
        get() = R.layout.fragment_wx_clean

    companion object {
        /**
         * The source travels as a Bundle argument, so it is kept when the fragment is recreated.
         */
        fun newInstance(source: String): RuYiWxCleanFragment {
            val args = Bundle()
            args.putString("source", source)
            val frag = RuYiWxCleanFragment()
            frag.arguments = args
            return frag
        }
    }

    override fun initView() {
        Tracker.trackEvent("event_wechat_clean_scan_result")
        arguments?.getString("source", "feature")
        // The title bar's back button forwards to the host activity's back handling, but only
        // while that activity is alive and is the cleanup screen.
        binding.titleBar.setOnBackCallBack {
            if (ActivityHelper.isAlive(activity) &&
                activity is RuYiWxCleanActivity
            ) {
                (activity as RuYiWxCleanActivity).onBackPressed()
            }
        }
        mAdapter = MultiTypeAdapter()
        val context = requireContext()
        // The binder gets this fragment as its click listener, which is how taps reach
        // onItemClick.
        mAdapter.register(WxCleanItemBean::class.java, WxCleanItemBinder(context, this))

        // 设置列表为网格布局
        binding.recyclerView.layoutManager = GridLayoutManager(this.context, 2)
        binding.recyclerView.adapter = mAdapter
        binding.scanButton.setOnClickListener { 
            onScanClick(it)
        }
        observeViewModel()
    }

    private fun onScanClick(view: View) {
        // The button is selected only while the clean size is above zero. With nothing chosen, a
        // toast is shown instead of starting.
        if (!binding.scanButton.isSelected) {
            ToastUtils.r("您还未选中任何内容")
            return
        }

        Tracker.trackEvent("event_wechat_clean_scan_click")
        viewModel.recordStartTime()
    }

    fun observeViewModel() {
        viewModel.itemList.observe(this) { onItemsChanged(it) }
        viewModel.cleanSize.observe(this) { onCleanSizeChanged(it) }
        viewModel.totalSize.observe(this) { onTotalSizeChanged(it) }
        viewModel.loadItemSizes()
    }

    private fun onItemsChanged(list: List<WxCleanItemBean>) {
        // An empty list is ignored, so the grid keeps whatever items it already shows.
        if (list.isNotEmpty()) {
            mAdapter.items = list
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun onCleanSizeChanged(size: Long) {
        val sizeString = FileSizeFormatter.format(size, false)
        // For example, a size of 0 leaves the button unselected, so onScanClick refuses to start.
        val selected = size > 0
        binding.scanButton.isSelected = selected
        binding.scanButton.text = resources.getString(R.string.wx_clean_button_label, sizeString!!)

        // 除上面四种类型外，其余类型的文件取消选中
        for (type in 257..273) {
            val files = WxCleanManager.getInstance().getFilesByType(type)
            if (!files.isNullOrEmpty() &&
                type != 257 &&
                type != 263 &&
                type != 259 &&
                type != 258) {
                for (file in files) {
                    file.isSelected = false
                }
            }
        }
    }

    private fun onTotalSizeChanged(size: Long?) {
        // A null total is skipped, so the label keeps its last value.
        if (size == null) { return }
        binding.totalSizeText.text = ReadableSizeFormatter.format(size, false)
        // When the total is already zero or less, the run ends here instead of waiting for a scan
        // click.
        if (size <= 0) {
            activityViewModel.stopClean()
            viewModel.recordEndTime()
        }
    }

    /**
     * Selection state lives in the view model; the fragment only forwards the tapped item.
     */
    override fun onItemClick(t: WxCleanItemBean) {
        viewModel.toggleItem(t)
    }
}
