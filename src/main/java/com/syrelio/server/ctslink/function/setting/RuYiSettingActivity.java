/*
 * Settings screen. initView sets a fixed version label, wires the row click handlers and the
 * device-info trigger, and logs a page-show event. Each row click logs its own analytics event and
 * then acts. Renew shows a fixed up-to-date message. The two policy rows open URLs taken from
 * string resources. Feedback opens the suggestion screen. The device-info trigger builds a
 * multi-line diagnostic text and shows it only when a debug flag is on. Companion.launch starts
 * the screen from any Context.
 */
package com.syrelio.server.ctslink.function.setting;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenralix.matrix.SystemInfo;
import com.renterex.server.ctseasy.App;
import com.syrelio.server.ctslink.R;
import com.syrelio.server.ctslink.common.base.RuYiBaseActivity;
import com.syrelio.server.ctslink.utils.RuYiViewKt;

import h.l.a.Attribution;
import h.l.a.AttributionHelper;
import h.l.c.PolicyManager;
import h.l.d.Analytics;
import h.m.b.a.f.a.BaseViewModel;
import h.m.b.a.g.SettingBinding;
import h.m.b.a.m.DebugFlags;

public final class RuYiSettingActivity extends RuYiBaseActivity<BaseViewModel, SettingBinding> {

    public static final Companion companion = new Companion();

    @Override
    @SuppressLint({"SetTextI18n"})
    public void initView() {
        ((SettingBinding) getBinding()).tvVersion.setText("版本号：1.0.1198");
        if (isAdConfigVisible()) {
            TextView textView = ((SettingBinding) getBinding()).tvAdConfig;
            RuYiViewKt.setVisible(textView);
            View view = ((SettingBinding) getBinding()).vAdConfig;
            RuYiViewKt.setVisible(view);
        }
        bindClickListeners();
        // The anonymous listener captures this final reference because the click handlers are
        // static and take the activity as an argument.
        final RuYiSettingActivity ruYiSettingActivity = this;
        ((SettingBinding) getBinding()).deviceInfoTrigger.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                RuYiSettingActivity.onDeviceInfoClick(ruYiSettingActivity, view2);
            }
        });
        Analytics.logEvent("event_setting_page_show");
    }

    /**
     * Attaches one listener to each of the four rows. Every listener only forwards to a static
     * handler, passing this activity and the clicked view.
     */
    public final void bindClickListeners() {
        final RuYiSettingActivity ruYiSettingActivity = this;
        ((SettingBinding) getBinding()).renewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RuYiSettingActivity.onRenewClick(ruYiSettingActivity, view);
            }
        });
        ((SettingBinding) getBinding()).servicePolicyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RuYiSettingActivity.onServicePolicyClick(ruYiSettingActivity, view);
            }
        });
        ((SettingBinding) getBinding()).privacyPolicyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RuYiSettingActivity.onPrivacyPolicyClick(ruYiSettingActivity, view);
            }
        });
        ((SettingBinding) getBinding()).feedbackItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RuYiSettingActivity.onFeedbackClick(ruYiSettingActivity, view);
            }
        });
    }

    /**
     * The renew row does no version lookup. It logs the click and shows a fixed "already up to
     * date" text built by k.a.a.a.c.a with the value 0.
     */
    public static final void onRenewClick(RuYiSettingActivity activity, View view) {
        Analytics.logEvent("event_renew_click");
        k.a.a.a.c.a(activity, "已经是最新了", 0).show();
    }

    public static final void onServicePolicyClick(RuYiSettingActivity activity, View view) {
        Analytics.logEvent("event_service_policy_click");
        // The URL comes from a string resource, so the policy address can change without touching
        // this code.
        activity.openUrl(R.string.ruyi_service_policy_url);
    }

    public static final void onPrivacyPolicyClick(RuYiSettingActivity activity, View view) {
        Analytics.logEvent("event_privacy_policy_click");
        activity.openUrl(R.string.ruyi_privacy_policy_url);
    }

    public static final void onFeedbackClick(RuYiSettingActivity activity, View view) {
        Analytics.logEvent("event_setting_feedback_click");
        // Feedback opens RuYiSuggestActivity with an explicit intent that carries no extras.
        activity.startActivity(new Intent(activity, RuYiSuggestActivity.class));
    }

    public final boolean isAdConfigVisible() {
        return false;
    }

    public static final void onDeviceInfoClick(RuYiSettingActivity activity, View view) {
        // The activity passes itself as the Context, so the dialog is built on this screen.
        activity.showDeviceInfo(activity);
    }

    /**
     * Resolves the resource id to a string and sends an ACTION_VIEW intent for it, so any app
     * registered for that URI scheme can open it. FLAG_ACTIVITY_NEW_TASK starts the viewer in its
     * own task. If no app can handle the URI, ActivityNotFoundException is caught and only its
     * stack trace is printed, so the click does nothing visible instead of crashing.
     */
    public final void openUrl(int urlResId) {
        String string = getString(urlResId);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(string));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless DebugFlags reports it is enabled.
     */
    public final void showDeviceInfo(Context ctx) {
        if (DebugFlags.INSTANCE.isEnabled()) {
            // Each fact becomes one "Label:value" line ending in a newline, so the dialog shows
            // one fact per line.
            StringBuffer stringBuffer = new StringBuffer();
            DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
            stringBuffer.append("ScreenWidth:").append(displayMetrics.widthPixels).append("\n");
            stringBuffer.append("ScreenHeight:").append(displayMetrics.heightPixels).append("\n");
            stringBuffer.append("ScreenDensity:").append(displayMetrics.density).append("\n");
            stringBuffer.append("DensityDPI:").append(displayMetrics.densityDpi).append("\n");
            stringBuffer.append("VersionName:").append("1.0.1198").append("\n");
            stringBuffer.append("VersionCode:").append(1).append("\n");
            // The version name and code are literals here. Changing the app version means editing
            // these and the label set in initView.
            stringBuffer.append("Channel:").append(App.companion.getChannel()).append("\n");
            stringBuffer.append("GoogleADID:").append(SystemInfo.getAndroidId(ctx)).append("\n");
            stringBuffer.append("UserDimen:").append(SystemInfo.getUserDimension(ctx)).append("\n");
            stringBuffer.append("AndroidID:").append(SystemInfo.getAndroidId(ctx)).append("\n");
            stringBuffer.append("Build.MANUFACTURER:").append(Build.MANUFACTURER).append("\n");
            stringBuffer.append("Build.MODEL:").append(Build.MODEL).append("\n");
            stringBuffer.append("Build.PRODUCT:").append(Build.PRODUCT).append("\n");
            stringBuffer.append("Build.VERSION.RELEASE:").append(Build.VERSION.RELEASE).append("\n");
            stringBuffer.append("Build.VERSION.SDK_INT:").append(Build.VERSION.SDK_INT).append("\n");
            // Both preference reads default to true, so a missing key shows as true. The policy
            // version and key_is_verify share one line, joined by "Re:", for example "policy
            // version code:3Re:true".
            stringBuffer.append("policy version code:").append(PolicyManager.getInstance().getPolicyVersionCode()).append("Re:").append(PolicyManager.getInstance().getPreferences("page_default").getBoolean("key_is_verify", true)).append("\n");
            stringBuffer.append("pause_lazarus:").append(PolicyManager.getInstance().getPreferences("page_default").getBoolean("key_pause_lazarus", true)).append("\n");
            Attribution.AttributionData attribution = AttributionHelper.getAttribution(ctx);
            // With no attribution data, only the media source line appears, holding the literal
            // text null. The adSiteId and adCampaignId lines are left out.
            if (attribution != null) {
                stringBuffer.append("Attribution media source:").append(attribution.mediaSource).append("\n");
                stringBuffer.append("Attribution media adSiteId:").append(attribution.adSiteId).append("\n");
                stringBuffer.append("Attribution media adCampaignId:").append(attribution.adCampaignId).append("\n");
            } else {
                stringBuffer.append("Attribution media source:").append("null").append("\n");
            }
            // The finished text is handed to an AlertDialog.Builder created for the given Context.
            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
            builder.g(stringBuffer);
            builder.n();
            p.a.a_2.a("androidId:" + SystemInfo.getAndroidId(ctx));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ruyi_fragment_setting;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Starts the settings screen with a plain explicit intent that has no extras and no flags.
         */
        public final void launch(Context context) {
            context.startActivity(new Intent(context, RuYiSettingActivity.class));
        }
    }
}
