/*
 * Shows a cancelable dialog that lists three runtime permissions, each with an icon, title and
 * description. When the user confirms, it dismisses itself, asks the activity-scoped view model to
 * show its refreshing state and requests every listed permission in one call. The list from
 * buildPermissionItems feeds PermissionAdapter, and the confirm handler reads the adapter's data
 * back, so the request always matches what was displayed. findOrCreate and show share one fixed
 * tag, so an instance already added to the manager is reused.
 */
package com.syrelio.server.ctslink.function.splash

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.main.core.common.base.dialog.BaseDialogFragment
import app.main.core.common.databinding.DialogPermissionBinding
import app.main.core.common.databinding.ItemPermissionBinding
import app.main.core.common.feature.window.WindowHelper
import app.main.core.common.utils.PermissionHelper
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.common.base.RuYiBaseAdapter
import com.syrelio.server.ctslink.function.main.RuYiMainViewModel

class RuYiPermissionDialog : BaseDialogFragment<RuYiMainViewModel, DialogPermissionBinding>() {

    /**
     * Scoped to the host activity, so showRefreshing reaches the instance the activity itself
     * observes.
     */
    private val viewModel: RuYiMainViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.dialog_permission
    override fun getViewModelClass(): Class<RuYiMainViewModel> = RuYiMainViewModel::class.java

    override fun show(manager: FragmentManager, tag: String?) {
        // Always registered under the fixed tag that findOrCreate looks up
        val fragmentTag = "permission_dialog"

        // The caller's tag argument is ignored in favour of fragmentTag.
        super.show(manager, fragmentTag)
    }
    @SuppressLint("SetTextI18n")
    override fun initViews() {
        // Skipped entirely while the fragment has no context, leaving the title and status bar
        // untouched.
        context?.run {
            val appName = getString(R.string.ruyi_app_name)
            binding.tvTitle.text = "欢迎使用 $appName"

            WindowHelper.setTransparentStatusBar(this)
        }

        // Kept in a local so the confirm handler can read the displayed items back.
        val permissionAdapter = PermissionAdapter().also { adapter ->
            binding.rvPermission.adapter = adapter
            adapter.setNewInstance(buildPermissionItems())
        }

        binding.btnConfirm.setOnClickListener {
            // The dialog is dismissed before the permission request starts.
            dismiss()
            // showRefreshing runs only while the fragment is still attached to an activity.
            activity?.let {
                viewModel.showRefreshing()
            }

            // Collects one permission string per item in display order; the three items give
            // READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION.
            val permissionArray = mutableListOf<String>().apply {
                permissionAdapter.data.forEach { add(it.permission) }
            }.toTypedArray()
            // Uses the clicked button's context rather than the fragment's.
            PermissionHelper.requestPermissions(it.context, permissionArray)
        }
    }

    /**
     * The order of these items sets both the display order and the order of the request array.
     */
    private fun buildPermissionItems(): List<PermissionItem> {
        return mutableListOf<PermissionItem>().apply {
            add(
                PermissionItem(
                    R.drawable.icon_permission_phone,
                    "设备信息权限",
                    "识别用户",
                    Manifest.permission.READ_PHONE_STATE,
                )
            )
            add(
                PermissionItem(
                    R.drawable.icon_permission_storage,
                    "存储空间权限",
                    "清理加速，垃圾扫描等功能",
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
            )
            add(
                PermissionItem(
                    R.drawable.icon_permission_location,
                    "地理位置权限",
                    "帮助用户优化WiFi信道",
                    Manifest.permission.ACCESS_FINE_LOCATION,
                )
            )
        }
    }

    /**
     * Tapping outside dismisses the dialog without requesting anything.
     */
    override fun isCancelableOnTouchOutside(): Boolean = true

    override fun setupDialog(dialog: Dialog) {}

    companion object {
        /**
         * Looks up the same "permission_dialog" tag that show registers, so a shown dialog is
         * returned instead of a second instance.
         */
        fun findOrCreate(manager: FragmentManager): RuYiPermissionDialog {
            return manager.findFragmentByTag("permission_dialog") as? RuYiPermissionDialog
                ?: RuYiPermissionDialog()
        }
    }

    data class PermissionItem(
        val iconResId: Int,
        val title: String,
        val des: String,
        val permission: String,
    ) {
        override fun toString(): String {
            return "PermissionBean(iconResId=$iconResId, title=$title, des=$des, permission=$permission)"
        }
    }

    class PermissionAdapter : RuYiBaseAdapter<PermissionItem, ItemPermissionBinding>(R.layout.item_permission) {
        /**
         * Only the icon, title and description are bound; the permission string is not displayed.
         */
        override fun convertItem(binding: ItemPermissionBinding, item: PermissionItem) {
            binding.run {
                ivIcon.setImageResource(item.iconResId)
                tvTitle.text = item.title
                tvDes.text = item.des
            }
        }
    }
}
