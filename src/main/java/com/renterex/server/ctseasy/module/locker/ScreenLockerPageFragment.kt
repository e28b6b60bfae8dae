package com.renterex.server.ctseasy.module.locker

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import com.renterex.server.ctseasy.module.netboost.NetBoostActivity
import com.renterex.server.ctseasy.module.security.SecurityActivity
import com.renterex.server.ctseasy.module.home.WifiFragment
import com.renterex.server.ctseasy.module.testspeed.NetSpeedActivity
import com.syrelio.server.ctslink.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import wifiimpl.WifiControllerImpl

/**
 * Lock-screen page shared by the three lock-screen layouts: the date and time (refreshed every
 * minute) and the shortcuts security check, speed test and Wi-Fi optimise, each opening its
 * feature. The views are looked up by the ids the three layouts share.
 */
abstract class ScreenLockerPageFragment<S : ViewDataBinding> : BaseBindingFragment<S>() {

    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            showDate()
            handler.postDelayed(this, 60_000L)
        }
    }

    override fun initView() {
        val root = getBinding().root
        listOf(R.id.img_security, R.id.tv_sec).forEach { id ->
            root.findViewById<View>(id)?.setOnClickListener { openSecurity(it.context) }
        }
        listOf(R.id.img_speed, R.id.tv_speed).forEach { id ->
            root.findViewById<View>(id)?.setOnClickListener { NetSpeedActivity.launch(it.context, "lock_screen") }
        }
        listOf(R.id.img_wifi_opt, R.id.tv_wifi_opt).forEach { id ->
            root.findViewById<View>(id)?.setOnClickListener { NetBoostActivity.launch(it.context, "lock_screen") }
        }
        showDate()
    }

    override fun onResume() {
        super.onResume()
        handler.post(tick)
    }

    override fun onPause() {
        handler.removeCallbacks(tick)
        super.onPause()
    }

    private fun showDate() {
        val now = Date()
        val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(now)
        val date = SimpleDateFormat("MM月dd日 EEEE", Locale.CHINA).format(now)
        binding?.root?.findViewById<TextView>(R.id.tv_date)?.text = "$time\n$date"
    }

    /** The security check runs on the connected Wi-Fi, described as the Wi-Fi tab does; without one it says so. */
    private fun openSecurity(context: Context) {
        val controller = WifiControllerImpl.getInstance()
        controller.refresh()
        val wifi = controller.connectedWifi()
        if (wifi == null) {
            Toast.makeText(context, R.string.wifi_not_connected, Toast.LENGTH_SHORT).show()
            return
        }
        val detail = WifiFragment.toWifiDetail(wifi)
        SecurityActivity.launch(context, detail, "lock_screen")
    }
}
