package com.renterex.server.ctseasy.module.antivirus

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.function.antivirus.RuYiAntiVirusViewModel

/**
 * The scan step inside AntiVirusActivity: progress over the installed apps; once the server's
 * verdict is in, the result step.
 */
class AntiVirusFragment : Fragment(R.layout.ruyi_app_fragment_virus_scan) {

    companion object {
        @JvmStatic
        fun newInstance(): AntiVirusFragment = AntiVirusFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vm = ViewModelProvider(requireActivity())[RuYiAntiVirusViewModel::class.java]
        val progress = view.findViewById<ProgressBar>(R.id.pb_virus)
        val current = view.findViewById<TextView>(R.id.tv_virus_app)
        vm.scanItemList.observe(viewLifecycleOwner) { list ->
            progress.progress = list.size * 100 / maxOf(1, AntiVirusManager.get().appCount)
            current.text = getString(R.string.virus_scanned, list.size, list.lastOrNull()?.appName.orEmpty())
        }
        vm.selectVirusList.observe(viewLifecycleOwner) {
            (requireActivity() as AntiVirusActivity).showFragment(VirusScanResultFragment())
        }
        if (savedInstanceState == null) vm.startScan()
    }
}
