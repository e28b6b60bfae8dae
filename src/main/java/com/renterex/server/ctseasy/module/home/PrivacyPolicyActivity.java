/*
 * Shows the privacy-policy screen: agreement and policy texts with tappable links, a cancel and a
 * confirm button, and, only on channels matched by isHwChannel, a personalized-recommendation
 * toggle. Cancel logs a deny event and closes without recording consent. Confirm records consent,
 * runs a fixed startup sequence on App, the policy manager, stored ads configuration, device init
 * and permissions, then opens SplashActivity, reports attribution and closes. The toggle state is
 * kept in isOpenAdSetting, and setSwitch keeps it in step with the check icon, the ad manager's
 * non-personalized flag and the stored "is_show_allow_recommend_switch" value.
 */
package com.renterex.server.ctseasy.module.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import ads.AdsManager;

import appcore.ChannelInfo;

import com.renterex.server.ctseasy.App;
import com.renterex.server.ctseasy.databinding.ActivityPrivacyPolicyBinding;
import com.zenralix.attribute.AttributionSource;
import com.zenralix.policy.PolicyManager;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.UniAdsManager;
import com.jalritec.ui.base.BaseActivity;
import com.jalritec.ui.base.BaseViewModel;
import com.syrelio.server.ctslink.R;

import prefs.BoolPrefs;
import permission.PermissionUtils;

import report.EventReporter;
import json.JsonParams;

import kotlin.Metadata;

import org.json.JSONObject;

import prefs.PrefsHolder;
import prefs.PrefsStore;

import device.DeviceInitializer;

import tracker.AnalyticsTracker;
import analytics.EventTracker;

import extensions.ViewExtensions;

@Metadata
public final class PrivacyPolicyActivity extends BaseActivity<BaseViewModel, ActivityPrivacyPolicyBinding> {
    public static final PrivacyPolicyCompanion Companion = new PrivacyPolicyCompanion();
    /**
     * Starts from the stored toggle value, true when nothing was stored yet.
     */
    private boolean isOpenAdSetting = BoolPrefs.INSTANCE.getBoolean("is_show_allow_recommend_switch", true);

    public final boolean isOpenAdSetting() {
        return this.isOpenAdSetting;
    }

    public final void setOpenAdSetting(boolean openAdSetting) {
        this.isOpenAdSetting = openAdSetting;
    }

    public static final class PrivacyPolicyCompanion {
        public PrivacyPolicyCompanion() {
        }
    }

    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    public int getBindLayout() {
        return R.layout.activity_privacy_policy;
    }

    /**
     * Matches when the channel string contains "4" anywhere, so "14" or "40" match as well as "4".
     */
    private final boolean isHwChannel() {
        return ChannelInfo.INSTANCE.getChannel().contains("4");
    }

    private final void changeIcon(boolean checked) {
        // The dp_16 dimension comes back in pixels and is truncated to int for the bounds.
        int i = (int) getResources().getDimension(R.dimen.dp_16);
        Drawable drawable = AppCompatResources.getDrawable(this, checked ? R.drawable.ic_check_on : R.drawable.ic_check_off);
        // setCompoundDrawablesRelative draws with the drawable's own bounds, so they must be set
        // here; a null drawable just clears the start icon.
        if (drawable != null) {
            drawable.setBounds(0, 0, i, i);
        }
        ((ActivityPrivacyPolicyBinding) getBinding()).tvPersonalRecommend.setCompoundDrawablesRelative(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
    }

    /**
     * LinkMovementMethod is set on both texts so their link spans react to taps; the texts come
     * from AgreementHelper.
     */
    public void initView() {
        CharSequence agreementText = AgreementHelper.INSTANCE.getAgreementText(this);
        ((ActivityPrivacyPolicyBinding) getBinding()).tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        ((ActivityPrivacyPolicyBinding) getBinding()).tvDes2.setMovementMethod(LinkMovementMethod.getInstance());
        ((ActivityPrivacyPolicyBinding) getBinding()).tvDesc.setText(agreementText);
        ((ActivityPrivacyPolicyBinding) getBinding()).tvDes2.setText(AgreementHelper.INSTANCE.getPolicyText(this));
        ((ActivityPrivacyPolicyBinding) getBinding()).btnCancel.setOnClickListener(view -> initView$lambda_0(this, view));
        ((ActivityPrivacyPolicyBinding) getBinding()).btnConfirm.setOnClickListener(view -> initView$lambda_1(this, view));
        // Decides toggle visibility and state before the screen shows, then logs the impression.
        showUseSettingView();
        AnalyticsTracker instance = EventTracker.getInstance(App.Companion.getApp());
        instance.track("policy_dialog_show");
        TextView textView = ((ActivityPrivacyPolicyBinding) getBinding()).tvLabel;
        textView.setText("欢迎使用 " + getString(R.string.app_name));
    }

    /**
     * Only logs and closes; nothing about consent is written.
     */
    private static final void initView$lambda_0(PrivacyPolicyActivity privacyPolicyActivity, View view) {
        AnalyticsTracker instance = EventTracker.getInstance(App.Companion.getApp());
        instance.track("policy_dialog_deny");
        privacyPolicyActivity.finish();
    }

    private static final void initView$lambda_1(PrivacyPolicyActivity privacyPolicyActivity, View view) {
        // Consent is recorded first; SplashActivity reads it through needsPrivacyPolicy().
        PermissionUtils.PolicyStateEditor.INSTANCE.acceptPolicy(privacyPolicyActivity);
        // Every step below runs only after acceptPolicy, and updateConfiguration runs before
        // AdsManager loads its configuration.
        App app = App.Companion.getApp();
        app.enableJPushExcludeOppo();
        PolicyManager.get().updateNow(null);
        privacyPolicyActivity.updateConfiguration();
        DeviceInitializer.INSTANCE.initialize();
        PermissionUtils.INSTANCE.requestPermissions(privacyPolicyActivity);
        AdsManager.INSTANCE.loadAdsConfiguration();
        privacyPolicyActivity.startActivity(new Intent(privacyPolicyActivity, SplashActivity.class));
        AnalyticsTracker instance = EventTracker.getInstance(App.Companion.getApp());
        instance.track("policy_dialog_confirm");
        // A known referrer reports channel "1" with this activity; otherwise only code 1 is
        // reported.
        if (AttributionSource.getReferrer(privacyPolicyActivity) != null) {
            EventReporter.INSTANCE.reportChannel("1", privacyPolicyActivity);
        } else {
            EventReporter.INSTANCE.reportCode(1);
        }
        // Finishing after starting SplashActivity keeps the policy screen off the back stack.
        privacyPolicyActivity.finish();
    }

    /**
     * On a matching channel the toggle is shown and forced on by setSwitch(true), whatever was
     * stored. Elsewhere it is hidden, personalized ads are enabled and true is stored, but
     * isOpenAdSetting itself is left unchanged.
     */
    private final void showUseSettingView() {
        if (isHwChannel()) {
            setSwitch(true);
            LinearLayout linearLayout = ((ActivityPrivacyPolicyBinding) getBinding()).llPersonalRecommend;
            ViewExtensions.show(linearLayout);
            ((ActivityPrivacyPolicyBinding) getBinding()).tvPersonalRecommend.setOnClickListener(view -> showUseSettingView$lambda_2(this, view));
            return;
        }
        LinearLayout linearLayout2 = ((ActivityPrivacyPolicyBinding) getBinding()).llPersonalRecommend;
        ViewExtensions.hide(linearLayout2);
        UniAdsManager.getInstance().setNonPersonalizedAds(false);
        BoolPrefs.INSTANCE.putBoolean("is_show_allow_recommend_switch", true);
    }

    /**
     * Flips the state through setSwitch, then reports the new value; for example, true becomes
     * setSwitch(false) and changeTrack(false) sends state "off".
     */
    private static final void showUseSettingView$lambda_2(PrivacyPolicyActivity privacyPolicyActivity, View view) {
        if (privacyPolicyActivity.isOpenAdSetting) {
            privacyPolicyActivity.setSwitch(false);
        } else {
            privacyPolicyActivity.setSwitch(true);
        }
        privacyPolicyActivity.changeTrack(privacyPolicyActivity.isOpenAdSetting);
    }

    /**
     * allow=true turns the non-personalized flag off; icon, ad manager, field and prefs are all
     * updated on each call.
     */
    public final void setSwitch(boolean allow) {
        changeIcon(allow);
        UniAdsManager.getInstance().setNonPersonalizedAds(!allow);
        this.isOpenAdSetting = allow;
        BoolPrefs.INSTANCE.putBoolean("is_show_allow_recommend_switch", allow);
    }

    /**
     * Builds {"state": "on"/"off", "location": "policy"} and sends it as a map; a JSONException
     * from put is rethrown unchecked through rethrow.
     */
    public final void changeTrack(boolean allow) {
        try {
            JSONObject put = new JSONObject().put("state", allow ? "on" : "off").put("location", "policy");
            AnalyticsTracker instance = EventTracker.getInstance(App.Companion.getApp());
            JsonParams jsonParams = JsonParams.INSTANCE;
            instance.trackEvent("event_ad_config_switch_click", jsonParams.toMap(put));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Clears strict_verify_mode, then pushes stored ads configuration bytes into UniAds.
     */
    private final void updateConfiguration() {
        App.AppCompanion appCompanion = App.Companion;
        PrefsHolder.getInstance(appCompanion.getApp()).getSharedPreferences().edit().putBoolean("strict_verify_mode", false).commit();
        PrefsStore page = PrefsHolder.getInstance(appCompanion.getApp()).getPage("page_ads_configuration");
        try {
            // commit writes synchronously, so this read sees the false just stored and the key
            // chosen is key_ads_configuration.
            byte[] bytes = page.getBytes(PrefsHolder.getInstance(appCompanion.getApp()).getSharedPreferences().getBoolean("strict_verify_mode", true) ? "key_strict_ads_configuration" : "key_ads_configuration", (byte[]) null);
            // Null means nothing is stored under the key, and the current ad config stays.
            if (bytes != null) {
                UniAds.getInstance().updateConfig(bytes);
            }
        } catch (Exception unused) {
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable propagates; the return type lets
        // callers end a catch with throw rethrow(th).
        throw (T) thrown;
    }
}
