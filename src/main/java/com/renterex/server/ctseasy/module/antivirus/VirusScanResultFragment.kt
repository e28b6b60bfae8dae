package com.renterex.server.ctseasy.module.antivirus

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.function.antivirus.RuYiAntiVirusViewModel
import lib.app.common.core.function.antivirus.bean.PrivacyItem

/** The result step inside AntiVirusActivity: the risky apps the scan found (or none) and "clean". */
class VirusScanResultFragment : Fragment(R.layout.ruyi_app_fragment_virus_scan_result) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vm = ViewModelProvider(requireActivity())[RuYiAntiVirusViewModel::class.java]
        val risky = vm.scanItemList.value.orEmpty().filter { it.isRisk }
        view.findViewById<TextView>(R.id.tv_virus_title).text =
            if (risky.isEmpty()) getString(R.string.virus_none) else getString(R.string.virus_found, risky.size)
        view.findViewById<RecyclerView>(R.id.rv_virus).run {
            layoutManager = LinearLayoutManager(context)
            adapter = object : BaseQuickAdapter<PrivacyItem, BaseViewHolder>(R.layout.ruyi_item_anti_virus_result, risky.toMutableList()) {
                override fun convert(holder: BaseViewHolder, item: PrivacyItem) {
                    holder.setText(R.id.tv_virus_app_name, item.appName).setText(R.id.tv_virus_package, item.packageName)
                }
            }
        }
        view.findViewById<View>(R.id.btn_virus_clean).setOnClickListener {
            (requireActivity() as AntiVirusActivity).showFragment(VirusCleanFragment())
        }
    }
}
