package app.main.core.module.function.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** "Network lost" notice of the game latency test; "知道了" closes it. */
class NetworkErrorDialog : DialogFragment() {
    fun show(activity: FragmentActivity) {
        val fm = activity.supportFragmentManager
        if (isAdded || fm.isStateSaved) return
        showNow(fm, "NetworkErrorDialog")
    }

    /** Safe while the page is being destroyed, and a no-op when not shown. */
    override fun dismiss() {
        if (isAdded) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("网络异常")
            .setMessage("网络连接已断开，请检查网络后重试")
            .setPositiveButton("知道了", null)
            .create()
}
