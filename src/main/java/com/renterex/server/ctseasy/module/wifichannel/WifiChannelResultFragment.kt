package com.renterex.server.ctseasy.module.wifichannel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.renterex.server.ctseasy.databinding.FragmentWifiChannelResultBinding
import com.syrelio.server.ctslink.R

/** Result summary of the channel check, shown at the top of the finish page. */
class WifiChannelResultFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentWifiChannelResultBinding>(
            inflater, R.layout.fragment_wifi_channel_result, container, false
        )
        binding.tvDesc.text = arguments?.getString(EXTRA_RESULT) ?: "信道优化完成"
        binding.tvDescExt.text = arguments?.getString(EXTRA_RESULT_EXT) ?: "已为您选择干扰最少的信道"
        return binding.root
    }

    companion object {
        const val EXTRA_RESULT = "channel_result"
        const val EXTRA_RESULT_EXT = "channel_result_ext"

        fun create(args: Bundle?): WifiChannelResultFragment {
            val fragment = WifiChannelResultFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
