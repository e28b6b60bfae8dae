package connect

import android.app.Dialog
import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.renterex.server.ctseasy.databinding.DialogWifiConnectBinding
import com.syrelio.server.ctslink.R
import wifi.WifiInfo2

/**
 * The Wi-Fi password dialog (dialog_wifi_connect). Confirm hands the password to the listener and
 * keeps the dialog open, so a rejected password can be shown with [showError]; cancel or back
 * tells the listener and closes it.
 */
class NetStateListener(context: Context) : Dialog(context) {

    interface PasswordListener {
        fun onCancel()
        fun onConfirm(password: String?)
    }

    private val binding: DialogWifiConnectBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.dialog_wifi_connect, null, false
    )
    private var passwordListener: PasswordListener? = null
    private var chosenWifi: WifiInfo2? = null

    /** The network the password is for. */
    val wifi: WifiInfo2?
        get() = chosenWifi

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        binding.tvError.visibility = View.GONE
        binding.cbShowPassword.setOnCheckedChangeListener { _, checked ->
            binding.etPassword.transformationMethod =
                if (checked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            binding.etPassword.setSelection(binding.etPassword.text.length)
        }
        binding.tvCancel.setOnClickListener { cancel() }
        setOnCancelListener { passwordListener?.onCancel() }
        binding.tvConfirm.setOnClickListener {
            binding.tvError.visibility = View.GONE
            passwordListener?.onConfirm(binding.etPassword.text?.toString())
        }
    }

    fun setSsid(ssid: String) {
        binding.tvWifiName.text = ssid
    }

    fun setWifi(wifi: WifiInfo2?) {
        chosenWifi = wifi
    }

    fun setPasswordListener(listener: PasswordListener?) {
        passwordListener = listener
    }

    /** Shows that the password was rejected and clears it for another try. */
    fun showError(errorCode: Int) {
        binding.tvError.visibility = View.VISIBLE
        binding.tvError.text = "密码错误，请重新输入"
        binding.etPassword.setText("")
    }
}
