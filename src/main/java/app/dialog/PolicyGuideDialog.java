/*
 * Shows a policy guide dialog that can't be cancelled and holds an optional switch for
 * personalised recommendations. onCreateView inflates the layout and colours one phrase of the
 * permission text. It then renders the policy HTML with tappable links and calls
 * setupRecommendSwitch, which shows the switch only for channel "4". The switch state lives in
 * allowRecommend, which is loaded from the "is_show_allow_recommend_switch" preference. Each
 * change writes it back to that preference and passes the inverse to the ad manager's
 * non-personalised flag. Setters that touch the binding must be called after onCreateView.
 */
package app.dialog;

import android.text.Spanned;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import com.renterex.server.ctseasy.App;
import com.renterex.server.ctseasy.databinding.DialogPolicyGuideBinding;
import com.renterex.server.ctseasy.utils.Utils;
import com.syrelio.server.ctslink.R;

import org.json.JSONObject;

import appcore.ChannelInfo;
import base.BaseDialog;
import extensions.ViewExtensions;
import kotlin.jvm.internal.Intrinsics;
import analytics.EventTracker;
import json.JsonParams;
import prefs.BoolPrefs;

public final class PolicyGuideDialog extends BaseDialog {

    public DialogPolicyGuideBinding binding;

    /**
     * True means personalised recommendations are allowed; the ad manager always receives the
     * opposite value as its non-personalised setting.
     */
    public boolean allowRecommend;

    public PolicyGuideDialog(Context c) {
        super(c);
        getBaseBinding().container.setBackground(null);
        // Defaults to true when the preference has never been saved.
        allowRecommend = BoolPrefs.INSTANCE.get("is_show_allow_recommend_switch", true);
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    /**
     * Only the channel id "4" enables the switch; equals on the literal also returns false for a
     * null id.
     */
    public final boolean isRecommendAb() {
        String str = ChannelInfo.INSTANCE.getChannelId();
        return "4".equals(str);
    }

    public final boolean isAllowRecommend() {
        return allowRecommend;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        DialogPolicyGuideBinding policyGuideBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.dialog_policy_guide, parent, false);
        binding = policyGuideBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            policyGuideBinding = null;
        }
        // The permission text needs the highlighted span, so it is built before the rest of the
        // view is set up.
        policyGuideBinding.permPolicy.setText(buildPermissionDesc());
        initViews();
        binding.actionUse.setBgOrientation(android.graphics.drawable.GradientDrawable.Orientation.RIGHT_LEFT);
        TextView textView = binding.contentPolicy;
        Utils utils = Utils.INSTANCE;
        Context mContext = getContext();
        String string = getContext().getResources()
                .getString(R.string.policy_desc_main);
        Intrinsics.checkNotNullExpressionValue(string, "mContext.resources.getSt\u2026.string.policy_desc_main)");
        textView.setText(utils.fromHtmlWithLinks(mContext, string));
        // Without LinkMovementMethod the link spans from fromHtmlWithLinks would be drawn but
        // would not respond to taps.
        binding.contentPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        // Called after binding is assigned because it reads and changes views in the binding.
        setupRecommendSwitch();
        DialogPolicyGuideBinding dialogPolicyGuideBinding = binding;
        if (dialogPolicyGuideBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogPolicyGuideBinding = null;
        }
        android.view.View root = dialogPolicyGuideBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Keeps four things in step: icon, ad setting, field and preference. Example: allow=false
     * shows ic_check_off, sets non-personalised ads to true, and stores false.
     */
    public final void setAllowRecommend(boolean allow) {
        updateRecommendIcon(allow);
        com.zenralix.uniads.UniAdsManager.getInstance().setNonPersonalizedAds(!allow);
        allowRecommend = allow;
        BoolPrefs.INSTANCE.put("is_show_allow_recommend_switch", allow);
    }

    public final void updateRecommendIcon(boolean checked) {
        Drawable drawable;
        // The dp_16 dimension in pixels, truncated to int, is used as both width and height of the
        // icon.
        int dimension =
                (int) getContext()
                        .getResources()
                        .getDimension(R.dimen.dp_16);
        int intValue = checked ? R.drawable.ic_check_on : R.drawable.ic_check_off;
        drawable = AppCompatResources.getDrawable(getContext(), intValue);
        if (drawable != null) {
            // setCompoundDrawablesRelative draws with the bounds already on the drawable, so they
            // must be set first.
            drawable.setBounds(0, 0, dimension, dimension);
        }
        DialogPolicyGuideBinding dialogPolicyGuideBinding = binding;
        if (dialogPolicyGuideBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogPolicyGuideBinding = null;
        }
        // If the drawable could not be loaded, null clears the start icon.
        dialogPolicyGuideBinding.tvPersonalRecommend.setCompoundDrawablesRelative(drawable, null, null, null);
    }

    public final void setupRecommendSwitch() {
        if (isRecommendAb()) {
            // Each time the view is built on this path, the switch is set to the saved value.
            setAllowRecommend(allowRecommend);
            DialogPolicyGuideBinding dialogPolicyGuideBinding =
                    binding;
            DialogPolicyGuideBinding dialogPolicyGuideBinding2 = null;
            if (dialogPolicyGuideBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogPolicyGuideBinding = null;
            }
            LinearLayout llPersonalRecommend = dialogPolicyGuideBinding.llPersonalRecommend;
            Intrinsics.checkNotNullExpressionValue(llPersonalRecommend, "binding.llPersonalRecommend");
            ViewExtensions.show(llPersonalRecommend);

            DialogPolicyGuideBinding tvpolicyGuideBinding =
                    binding;
            if (tvpolicyGuideBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                dialogPolicyGuideBinding2 = tvpolicyGuideBinding;
            }
            dialogPolicyGuideBinding2.tvPersonalRecommend.setOnClickListener(v -> onSwitchClicked(this, v));
        } else {
            DialogPolicyGuideBinding dialogPolicyGuideBinding =
                    binding;
            if (dialogPolicyGuideBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogPolicyGuideBinding = null;
            }
            LinearLayout llPersonalRecommend = dialogPolicyGuideBinding.llPersonalRecommend;
            Intrinsics.checkNotNullExpressionValue(llPersonalRecommend, "binding.llPersonalRecommend");
            ViewExtensions.hide(llPersonalRecommend);
            // Without the switch, personalised ads are turned back on and the preference reset to
            // true. A later switch to channel "4" then starts from "allowed".
            com.zenralix.uniads.UniAdsManager.getInstance().setNonPersonalizedAds(false);
            BoolPrefs.INSTANCE.put("is_show_allow_recommend_switch", true);
        }
    }

    /**
     * Flips the current state, then logs the new one. Example: allowed true, a tap sets false and
     * logs state "off".
     */
    public static final void onSwitchClicked(PolicyGuideDialog dialog, View view) {
        if (dialog.isAllowRecommend()) {
            dialog.setAllowRecommend(false);
        } else {
            dialog.setAllowRecommend(true);
        }
        dialog.trackSwitchClick(dialog.isAllowRecommend());
    }

    public final void trackSwitchClick(boolean allowRecommend) {
        try {
            // JSONObject.put declares the checked JSONException, so failures are rethrown
            // unchecked through sneakyThrow.
            JSONObject params = new JSONObject().put("state", allowRecommend ? "on" : "off").put("location", "policy");
            EventTracker.getInstance(App.Companion.getInstance())
                    .trackEvent("event_ad_config_switch_click", JsonParams.INSTANCE.toParams(params));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * binding is assigned in onCreateView, so this must be called after the view is created.
     */
    public final void setUseClickListener(View.OnClickListener l) {
        Intrinsics.checkNotNullParameter(l, "listener");
        DialogPolicyGuideBinding dialogPolicyGuideBinding = binding;
        if (dialogPolicyGuideBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogPolicyGuideBinding = null;
        }
        dialogPolicyGuideBinding.actionUse.setOnClickListener(l);
    }


    /**
     * Colours the first occurrence of span_perm inside permission_desc. Example: in "Allow X
     * access" with span "X", index is 6 and i is 7. The span text must appear in the description;
     * otherwise index is -1 and setSpan rejects the range.
     */
    public final SpannableString buildPermissionDesc() {
        String permDesc = getContext().getResources()
                .getString(R.string.permission_desc);
        Intrinsics.checkNotNullExpressionValue(permDesc, "mContext.resources.getSt\u2026R.string.permission_desc)");
        String spanString = getContext().getResources()
                .getString(R.string.span_perm);
        Intrinsics.checkNotNullExpressionValue(spanString, "mContext.resources.getString(R.string.span_perm)");
        int index = permDesc.indexOf(spanString);
        int i = index + spanString.length();
        SpannableString spannableString = new SpannableString(permDesc);
        // Exclusive at both ends, so text inserted at either edge is not coloured.
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources()
                .getColor(R.color.color_FF3BED91)), index, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    // Rethrows any throwable unchanged, including checked ones such as JSONException.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
