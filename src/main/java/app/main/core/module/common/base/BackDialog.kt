package app.main.core.module.common.base

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity

/**
 * "Leave the task?" dialog of the RuYi task pages: continue keeps the task running, close ends
 * the page (the listener decides what closing does).
 */
class BackDialog : DialogFragment() {
    private var listener: RuYiBaseTaskRunActivity.BackDialogListener? = null

    val isShowing: Boolean
        get() = dialog?.isShowing == true

    fun show(listener: RuYiBaseTaskRunActivity.BackDialogListener, fm: FragmentManager) {
        this.listener = listener
        if (isAdded || fm.isStateSaved) return
        show(fm, "BackDialog")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage("任务正在进行中，确定要退出吗？")
            .setPositiveButton("继续") { _, _ -> listener?.onContinue() }
            .setNegativeButton("退出") { _, _ -> listener?.onClose() }
            .create()
    }
}
