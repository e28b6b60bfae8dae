/*
 * Shows a page with a single personalized-ads toggle whose state lives in a boolean preference,
 * read once when the fragment is created. Each tap flips the state through setSwitch, which keeps
 * the views, the ad SDK flag, the field and the preference in step, and then logs the new state.
 * The back control swaps the hosting SettingActivity back to a fresh SettingFragment. initView has
 * to run after the binding exists, because setSwitch writes straight to the views.
 */
package com.renterex.server.ctseasy.module.settings

import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import com.renterex.server.ctseasy.App
import com.renterex.server.ctseasy.databinding.FragmentAdSetupBinding
import com.zenralix.uniads.UniAdsManager
import com.jalritec.ui.base.BaseFragment
import com.jalritec.ui.base.BaseViewModel
import com.syrelio.server.ctslink.R
import json.JsonParams
import analytics.EventTracker
import prefs.BoolPrefs
import org.json.JSONObject

class AdSetupFragment : BaseFragment<BaseViewModel, FragmentAdSetupBinding>() {

    /**
     * Read at construction with default true when the key is absent, so a fresh install starts
     * "on". setSwitch rewrites it, and the click handler decides which way to flip from this field
     * rather than from the preference.
     */
    var isOpenAdSetting = BoolPrefs.getBoolean("is_show_allow_recommend_switch", true)

    companion object {
        fun newInstance(bundle: Bundle? = null): AdSetupFragment {
            val fragment = AdSetupFragment()
            fragment.arguments = bundle
            return fragment
        }

        fun getClassName() = AdSetupFragment::class.simpleName.toString()
    }

    override fun getBindLayout() = R.layout.fragment_ad_setup

    override fun getViewModelClass() = BaseViewModel::class.java

    /**
     * setCompoundDrawablesRelative draws with the bounds the drawable already has, so setBounds
     * sizes the icon to 24dp square first. activity!! throws if the fragment is detached.
     */
    private fun initBackViewState() {
        val size = resources.getDimension(R.dimen.dp_24)
        val wh = size.toInt()
        val drawable = AppCompatResources.getDrawable(activity?.applicationContext!!, R.drawable.black_back)
        drawable?.setBounds(0, 0, wh, wh)
        binding.tvBack.setCompoundDrawablesRelative(drawable, null, null, null)
    }

    override fun initView() {
        initBackViewState()
        // The cast assumes the host is SettingActivity; any other host throws ClassCastException.
        binding.tvBack.setOnClickListener {
            (activity as SettingActivity).showCurrentFragment(SettingFragment.newInstance())
        }
        // Applies the stored state to the views and also re-sends the flag to the ad SDK every
        // time the view is built.
        setSwitch(isOpenAdSetting)
        binding.llAdSwitch.setOnClickListener {
            if (isOpenAdSetting) {
                setSwitch(false)
            } else {
                setSwitch(true)
            }

            // Runs after setSwitch has updated the field, so it logs the new state: a tap while
            // "on" logs "off".
            changeTrack(isOpenAdSetting)
        }
        EventTracker.get(App.mApp).logEvent("event_ad_config_page_show")
    }

    /**
     * Keeps the label, icon, ad SDK flag, field and stored preference in step. true calls
     * setNonPersonalizedAds(false).
     */
    fun setSwitch(isOpenAdSetting: Boolean) {
        if (isOpenAdSetting) {
            binding.tvSettingSwitch.text = String.format(getString(R.string.setting_switch_text), getString(R.string.setting_switch_on))
            binding.ivAdSettingOpen.setImageResource(R.drawable.btn_on)
            UniAdsManager.getInstance().setNonPersonalizedAds(false)
        } else {
            binding.tvSettingSwitch.text = String.format(getString(R.string.setting_switch_text), getString(R.string.setting_switch_off))
            binding.ivAdSettingOpen.setImageResource(R.drawable.btn_off)
            UniAdsManager.getInstance().setNonPersonalizedAds(true)
        }
        this.isOpenAdSetting = isOpenAdSetting
        BoolPrefs.putBoolean("is_show_allow_recommend_switch", isOpenAdSetting)
    }

    /**
     * Logs the state with location "setting", converting the JSONObject through JsonParams before
     * handing it to the tracker.
     */
    fun changeTrack(isOpenAdSetting: Boolean) {
        val jsonObject = JSONObject()
            .put("state", if (isOpenAdSetting) "on" else "off")
            .put("location", "setting")
        EventTracker.get(App.mApp).logEventWithParams("event_ad_config_switch_click", JsonParams.toParams(jsonObject))
    }
}
