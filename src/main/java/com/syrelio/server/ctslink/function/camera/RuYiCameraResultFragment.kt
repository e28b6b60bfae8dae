/*
 * Shows a list of camera results in a recycler view and, when asked, places one native ad inside
 * that list. newInstance packs the result list under "data" and the ad flag under "load_ad".
 * initView reads both back: it fills the adapter first and only then calls loadAd. The adapter and
 * the ad loader are both registered as observers of the fragment's lifecycle. All ad callbacks
 * work on index 1 of the adapter and share one flag that records whether an ad is currently in the
 * list.
 */
package com.syrelio.server.ctslink.function.camera

import androidx.core.os.bundleOf
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.function.ads.AdNativeLifecycleLoader
import com.syrelio.server.ctslink.function.complete.RuYiBaseAdAdapter
import com.syrelio.server.ctslink.utils.AdsPageName
import shared.app.main.core.databinding.CameraResultBinding
import shared.app.main.core.feature.ads.AdNativeListener
import shared.app.main.core.feature.camera.CameraResult
import shared.app.main.core.ui.base.BaseFragment
import shared.app.main.core.ui.base.BaseViewModel

class RuYiCameraResultFragment : BaseFragment<BaseViewModel, CameraResultBinding>() {
    override val layoutId: Int
        get() = R.layout.wy;

    companion object Factory {
        /**
         * Use this to create the fragment, because initView reads "data" with a non-null assertion
         * and throws if the argument is missing.
         */
        fun newInstance(list: ArrayList<CameraResult>, load: Boolean): RuYiCameraResultFragment {
            return RuYiCameraResultFragment().apply {
                arguments = bundleOf(
                    Pair("data", list),
                    Pair("load_ad", load)
                )
            }
        }
    }

    override val viewModelClass: Class<BaseViewModel>
        get() = BaseViewModel::class.java

    private val adapter: RuYiCameraResultAdapter = RuYiCameraResultAdapter()

    override fun initView() {
        binding.recyclerView.adapter = adapter
        lifecycle.addObserver(adapter)
        adapter.setEmptyView(R.layout.q) // 空数据也要显示
        // The results are copied into a mutable list, so the adapter can insert the ad row and
        // remove it again at index 1.
        val data = requireArguments().getParcelableArrayList<CameraResult>("data")!!
        adapter.setNewInstance(data.toMutableList())
        loadAd()
    }

    private fun loadAd() {
        val args = arguments ?: return
        if (!args.getBoolean("load_ad")) return
        val activity = activity ?: return
        // A local copy of the field, captured by the listener lambdas below.
        val adapter = adapter
        // Shared by the ad callbacks, so a failure removes a row only when an ad row was actually
        // added.
        var adInserted = false
        val adListener = AdNativeListener(
            adShow = {
                if (it != null) {
                    // The ad goes at index 1, below the first result; close and click remove
                    // index 1, and failure does so only once the ad was inserted.
                    adapter.addItem(RuYiBaseAdAdapter.AdItem(it), 1)
                    adInserted = true
                    binding.recyclerView.smoothScrollToPosition(0)
                }
            },
            adClose = {
                adapter.removeItem(1)
            }, adFailed = {
                if (adInserted) {
                    adapter.removeItem(1)
                    adInserted = false
                }
            }, adClick = {
                adapter.removeItem(1)
            }
        )
        // The loader is tied to the network-devices native ad page. It is added as a lifecycle
        // observer before startLoad, so it receives the fragment's lifecycle events from the
        // start.
        val loader =
            AdNativeLifecycleLoader(AdsPageName.AdsPage.NETWORK_DEVICES.nativeAdPage, activity, adListener)
        lifecycle.addObserver(loader)
        loader.startLoad()
    }
}
