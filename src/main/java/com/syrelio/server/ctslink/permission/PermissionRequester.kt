package com.syrelio.server.ctslink.permission

import android.Manifest
import android.content.Context
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for the storage permissions from a host FragmentActivity (a fragment without a view) and
 * runs the granted action when the user allows them; then it removes itself.
 */
class PermissionRequester : Fragment() {

    companion object {
        @JvmStatic
        fun create(context: Context): PermissionRequester = PermissionRequester()
    }

    private var onGranted: (() -> Unit)? = null
    private var asked = false

    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result.isNotEmpty() && result.values.all { it }) onGranted?.invoke()
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    fun setOnGranted(action: () -> Unit) {
        onGranted = action
    }

    fun show(activity: FragmentActivity, tag: String) {
        activity.supportFragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        asked = savedInstanceState?.getBoolean("asked") ?: false
    }

    override fun onStart() {
        super.onStart()
        if (!asked) {
            asked = true
            launcher.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("asked", asked)
    }
}
