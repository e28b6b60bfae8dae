package com.renterex.server.ctseasy.module.antivirus

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.syrelio.server.ctslink.function.antivirus.RuYiAntiVirusViewModel

/**
 * The scan page inside AntiVirusActivity: progress over the installed apps, then the number of
 * risky apps with a "clean" button; clean runs the activity view model's clean, whose 100 %
 * completes the page.
 */
class AntiVirusFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): AntiVirusFragment = AntiVirusFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        val title = TextView(ctx).apply { id = View.generateViewId(); text = "正在扫描应用..." }
        val progress = ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
        val current = TextView(ctx)
        val clean = Button(ctx).apply { text = "立即处理"; visibility = View.GONE }
        root.addView(title)
        root.addView(progress)
        root.addView(current)
        root.addView(clean)

        val vm = ViewModelProvider(requireActivity())[RuYiAntiVirusViewModel::class.java]
        vm.scanItemList.observe(viewLifecycleOwner) { list ->
            current.text = list.lastOrNull()?.appName ?: ""
            progress.progress = minOf(99, list.size)
        }
        vm.scanPercent.observe(viewLifecycleOwner) { percent ->
            progress.progress = percent
            val risks = vm.virusApp.value ?: 0
            title.text = if (risks > 0) "发现${risks}个风险" else "未发现风险"
            clean.visibility = View.VISIBLE
        }
        vm.cleanRiskItem.observe(viewLifecycleOwner) { current.text = it }
        vm.cleanRiskPercent.observe(viewLifecycleOwner) { progress.progress = it }
        clean.setOnClickListener {
            clean.isEnabled = false
            title.text = "正在处理..."
            vm.startClean(1)
        }
        vm.startScan()
        return root
    }
}
