package com.renterex.server.ctseasy.module.wifimanager

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalritec.module_wifi_manager.viewmodel.WifiManagerViewModel
import com.jalritec.ui.base.BaseActivity
import com.renterex.server.ctseasy.databinding.ActivityWifiManagerBinding
import com.syrelio.server.ctslink.R
import wifiimpl.WifiControllerImpl

/**
 * The Wi-Fi list page: every network of the last scan, the connected one first. A row or its
 * info icon opens WifiInfoActivity, where the network is joined; pull down to scan again.
 */
class WifiManagerActivity : BaseActivity<WifiManagerViewModel, ActivityWifiManagerBinding>() {

    private lateinit var adapter: WifiListAdapter

    override fun getBindLayout(): Int = R.layout.activity_wifi_manager

    override fun getViewModelClass(): Class<WifiManagerViewModel> = WifiManagerViewModel::class.java

    override fun initView() {
        binding.imgBack.setOnClickListener { finish() }
        adapter = WifiListAdapter(null)
        // A network that is not joined yet closes its details page once it connects.
        adapter.setItemClickListener { _, _, wifi -> WifiInfoActivity.launch(this, wifi, !wifi.isConnected) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }
        viewModel.getWifiLiveData().observe(this) { list ->
            binding.swipeRefresh.isRefreshing = false
            adapter.replaceData(list.sortedByDescending { it.isConnected })
        }
        viewModel.setWifiManager(WifiControllerImpl.getInstance())
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    companion object {
        private const val EXTRA_SOURCE = "source"

        @JvmStatic
        fun start(context: Context, source: String) {
            val intent = Intent(context, WifiManagerActivity::class.java)
            intent.putExtra(EXTRA_SOURCE, source)
            context.startActivity(intent)
        }
    }
}
