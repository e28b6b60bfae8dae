package com.renterex.server.ctseasy.module.wifidefense

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.syrelio.server.ctslink.R

/** Tutorial page for keeping squatters off the Wi-Fi (activity_tip); back closes it. */
class TipActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tip)
        findViewById<View>(R.id.ic_back)?.setOnClickListener { finish() }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, TipActivity::class.java))
        }
    }
}
