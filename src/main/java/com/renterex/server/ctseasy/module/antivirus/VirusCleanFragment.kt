package com.renterex.server.ctseasy.module.antivirus

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.function.antivirus.RuYiAntiVirusViewModel

/** The clean step inside AntiVirusActivity: each risky app in turn; at 100 % the activity shows the result. */
class VirusCleanFragment : Fragment(R.layout.ruyi_app_fragment_virus_clean) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vm = ViewModelProvider(requireActivity())[RuYiAntiVirusViewModel::class.java]
        vm.cleanRiskItem.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.tv_virus_app).text = it }
        vm.cleanRiskPercent.observe(viewLifecycleOwner) { view.findViewById<ProgressBar>(R.id.pb_virus).progress = it }
        if (savedInstanceState == null) vm.startClean(1)
    }
}
