/*
 * Builds the settings screen. initView logs a page view, fills in the usage-days and version text,
 * and wires each row to log an event and then act. The actions open a URL, open the feedback
 * screen, show the delete-account dialog, or swap the host SettingActivity to AdSetupFragment. A
 * long press on the icon shows a dialog of device, channel, policy and stored-flag values, but
 * only while DebugConfig reports debug enabled. URLs open by two paths: rows guarded by
 * ActivityUtils.isActivityValid use Utils.openUrl, while the permission, personal-info and
 * third-party rows use the private openUrl with a string resource.
 */
package com.renterex.server.ctseasy.module.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.renterex.server.ctseasy.App
import com.renterex.server.ctseasy.databinding.FragmentMineBinding
import com.renterex.server.ctseasy.utils.Utils
import com.zenralix.attribute.AttributionSource as AttributionHelper
import com.zenralix.matrix.ActivityUtils
import com.zenralix.policy.PolicyManager
import com.zenralix.uniads.UniAds
import com.jalritec.ui.base.BaseFragment
import com.jalritec.ui.base.BaseViewModel
import com.syrelio.server.ctslink.R
import appcore.ChannelInfo
import extensions.hide
import extensions.isShowing
import extensions.show
import dialog.DeleteAccountDialog
import toast.ToastMaker
import common.DebugConfig
import stats.UserDimenUtils
import prefs.PrefsHolder
import prefs.BoolPrefs
import device.DeviceInitializer
import analytics.EventTracker
import permission.PermissionUtils

class SettingFragment : BaseFragment<BaseViewModel, FragmentMineBinding>() {

    companion object {
        fun newInstance(bundle: Bundle? = null): SettingFragment {
            val fragment = SettingFragment()
            fragment.arguments = bundle
            return fragment
        }

        fun getClassName() = SettingFragment::class.simpleName.toString()

        /**
         * Sits in the companion so it needs no fragment instance, and does nothing when debug is
         * off. ctx has to be able to host an AlertDialog, which rules out the application context.
         */
        fun showDebugInfo(ctx: Context) {
            if (DebugConfig.isDebugEnabled()) {
                val buffer = StringBuffer()
                val metrics = ctx.resources.displayMetrics
                buffer.append("ScreenWidth:").append(metrics.widthPixels).append("\n")
                buffer.append("ScreenHeight:").append(metrics.heightPixels).append("\n")
                buffer.append("ScreenDensity:").append(metrics.density).append("\n")
                buffer.append("DensityDPI:").append(metrics.densityDpi).append("\n")
                buffer.append("VersionName:").append("1.0.220311.986").append("\n")
                buffer.append("VersionCode:").append(19)
                    .append("\n")
                buffer.append("Channel:").append(ChannelInfo.getChannel()).append("\n")
                buffer.append("GoogleADID:").append(ActivityUtils.getAndroidId(ctx)).append("\n")
                buffer.append("UserDimen:").append(UserDimenUtils.getUserDimen(ctx)).append("\n")
                buffer.append("AndroidID:").append(ActivityUtils.getAndroidId(ctx)).append("\n")
                buffer.append("Build.MANUFACTURER:").append(Build.MANUFACTURER).append("\n")
                buffer.append("Build.MODEL:").append(Build.MODEL).append("\n")
                buffer.append("Build.PRODUCT:").append(Build.PRODUCT).append("\n")
                buffer.append("Build.VERSION.RELEASE:").append(Build.VERSION.RELEASE).append("\n")
                buffer.append("Build.VERSION.SDK_INT:").append(Build.VERSION.SDK_INT).append("\n")
                buffer.append("policy version code:").append(PolicyManager.get().getVersion()).append("\n")
                buffer.append("AdPolicy Version Code").append(UniAds.getInstance().version).append("\n")
                // Both stored flags are read with default true, so a missing key shows as true.
                buffer.append("Re:").append(
                    PrefsHolder.get(App.mApp).getPreferences().getBoolean("key_is_verify", true)
                ).append(
                    "\n"
                )
                buffer.append("pause_lazarus:").append(
                    PrefsHolder.get(App.mApp).getPreferences().getBoolean("key_pause_lazarus", true)
                ).append(
                    "\n"
                )
                buffer.append("strict_mode: ").append(DeviceInitializer.isStrictMode()).append("\n")
                buffer.append("disable_androidid: ").append(DeviceInitializer.isAndroidIdDisabled()).append("\n")
                // Prints the inverse of PermissionUtils.isDenied, so true means not denied.
                buffer.append("user_allowed: ")
                    .append(!PermissionUtils.isDenied(App.mApp.applicationContext))
                    .append("\n")
                // A null attribution prints the literal text "null" instead of failing.
                val attribution = AttributionHelper.getAttribution(ctx)
                if (null != attribution) {
                    buffer.append("Attribution media source:").append(attribution.mediaSource).append("\n")
                } else {
                    buffer.append("Attribution media source:").append("null").append("\n")
                }
                // The StringBuffer is passed directly as the dialog's CharSequence message.
                AlertDialog.Builder(ctx)
                    .setMessage(buffer)
                    .show()
            }
        }
    }

    override fun getBindLayout() = R.layout.fragment_mine

    override fun getViewModelClass() = BaseViewModel::class.java

    /**
     * Reads the same key, with the same default true, that AdSetupFragment toggles.
     */
    private fun isShowRecommend(): Boolean {
        return BoolPrefs.getBoolean("is_show_allow_recommend_switch", true)
    }

    /**
     * getString throws if urlResId is not a string resource, and startActivity throws when no app
     * handles ACTION_VIEW. Both are caught by the Throwable handler and only printed, so a bad
     * link does nothing visible.
     */
    private fun openUrl(urlResId: Int) {
        try {
            val privatePolicyPageUrl: String = getString(urlResId)
            val actionIntent = Intent()
            actionIntent.action = "android.intent.action.VIEW"
            val content_url = Uri.parse(privatePolicyPageUrl)
            actionIntent.data = content_url
            // FLAG_ACTIVITY_NEW_TASK lets the browser open as a separate task.
            actionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(actionIntent)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        EventTracker.get(App.mApp).logEvent("event_setting_page_show")
        // The day count from Utils.daysBetween, taken over the first-open time and the current
        // time, is the format argument of me_had_use.
        binding.tvHadUse.text = getString(
            R.string.me_had_use,
            Utils.daysBetween(Utils.getFirstOpenTime(requireContext()), System.currentTimeMillis())
        )
        binding.tvVersion.text = "版本号：1.0.220311.986"
        // The back arrow and the title both go back; with no activity attached the safe call makes
        // the tap a no-op.
        binding.imgBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.tvTitle.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.llCheckUpdate.setOnClickListener {
            EventTracker.get(App.mApp).logEvent("event_renew_click")
            // No request is made in this handler: with a network it always shows the no-upgrade
            // message, and without one it shows a fixed offline text.
            if (ActivityUtils.isNetworkAvailable(activity)) {
                ToastMaker.makeText(requireContext(), R.string.no_upgrade_version, Toast.LENGTH_LONG).show()
            } else {
                ToastMaker.makeText(requireContext(), "当前无网络！", Toast.LENGTH_LONG).show()
            }
        }
        // The divider follows the update row's visibility only once, at init; later changes to the
        // row are not reflected.
        if (binding.llCheckUpdate.isShowing()) {
            binding.viewLine4.show()
        } else {
            binding.viewLine4.hide()
        }
        binding.llUseAgree.setOnClickListener {
            // When the activity is not valid, the tap skips both the event and the navigation.
            if (ActivityUtils.isActivityValid(activity)) {
                EventTracker.get(App.mApp).logEvent("event_service_policy_click")
                Utils.openUrl(requireActivity(), getString(R.string.terms_of_service_page_url))
            }
        }
        binding.llContactUs.setOnClickListener {
            if (ActivityUtils.isActivityValid(activity)) {
                EventTracker.get(App.mApp).logEvent("event_setting_feedback_click")
                FeedbackActivity.Companion.start(requireActivity())
            }
        }
        binding.llPrivatePolicy.setOnClickListener {
            if (ActivityUtils.isActivityValid(activity)) {
                EventTracker.get(App.mApp).logEvent("event_privacy_policy_click")
                Utils.openUrl(requireActivity(), getString(R.string.privacy_policy_page_url))
            }
        }
        binding.ivIcon.setOnLongClickListener {
            // context!! throws if the fragment is detached; returning true consumes the long
            // press.
            showDebugInfo(context!!)
            return@setOnLongClickListener true
        }
        binding.llDeleteAccount.setOnClickListener {
            // The dialog is built from the clicked view's context.
            DeleteAccountDialog(it.context).showDialog()
        }
        binding.llAppPermission.setOnClickListener{
            EventTracker.get(App.mApp).logEvent("event_application_authority_click")
            openUrl(R.string.ry_app_permission)
        }
        binding.llPersonInfo.setOnClickListener{
            EventTracker.get(App.mApp).logEvent("event_individual_information_click")
            openUrl(R.string.ry_personal_phone_info)
        }
        binding.llThirdService.setOnClickListener{
            EventTracker.get(App.mApp).logEvent("event_third_party_service_click")
            openUrl(R.string.ry_third_party_service)
        }
        // Called unconditionally, so the ad-settings entry is always shown.
        showUseSettingView()
    }

    //展示个性化推荐设置入口
    private fun showUseSettingView() {
        binding.viewLine3.show()
        binding.llUseSetting.show()
        binding.llUseSetting.setOnClickListener {
            EventTracker.get(App.mApp).logEvent("event_setting_config_click")
            (activity as SettingActivity).showCurrentFragment(AdSetupFragment.newInstance())
        }
    }
}
