package ui

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** A confirm / cancel question before a destructive action (deleting files). */
object ConfirmDialogHelper {

    @JvmStatic
    fun show(activity: Activity, title: String, content: String, onConfirm: () -> Unit, onCancel: () -> Unit) {
        if (activity.isFinishing || activity.isDestroyed) return
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel() }
            .show()
    }
}
