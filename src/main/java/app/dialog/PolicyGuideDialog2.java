/*
 * Shows a non-cancelable policy consent dialog with agree and disagree buttons, a permission line
 * with one colored phrase, HTML policy text with tappable links and, on one channel, a personal
 * recommendation switch. The constructor reads the stored switch flag into recommendEnabled.
 * onCreateView inflates the layout, fills in the texts, runs initViews and then
 * setupPersonalRecommend. setRecommendEnabled updates the icon, the ad manager's non-personalized
 * setting, the field and the stored flag together. Each click on the switch row flips the flag
 * through it and reports the new state. The agree and disagree handlers are supplied by the caller
 * after onCreateView.
 */
package app.dialog;

import android.text.Spanned;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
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
import com.renterex.server.ctseasy.databinding.DialogPolicyGuideAgreeBinding;
import com.renterex.server.ctseasy.utils.Utils;
import com.zenralix.uniads.UniAdsManager;
import com.syrelio.server.ctslink.R;

import org.json.JSONObject;

import analytics.EventTracker;
import base.BaseDialog;
import appcore.ChannelInfo;
import extensions.ViewExtensions;
import json.JsonParams;
import kotlin.jvm.internal.Intrinsics;
import prefs.BoolPrefs;

public final class PolicyGuideDialog2 extends BaseDialog {

    /**
     * Null until onCreateView assigns it; every method that touches it throws if it is still null.
     */
    public DialogPolicyGuideAgreeBinding binding;
    /**
     * Taken from the stored flag, which is true when nothing is stored; on the target channel
     * setupPersonalRecommend overwrites it with true, so the stored value only carries over on
     * other channels.
     */
    public boolean recommendEnabled;

    public PolicyGuideDialog2(Context mContext) {
        super(mContext);
        getBaseBinding().container.setBackground(null);
        // Uses the same key that setRecommendEnabled and the other-channel branch write, so the
        // last stored value is read back the next time the dialog is built.
        this.recommendEnabled = BoolPrefs.INSTANCE.getBoolean("is_show_allow_recommend_switch", true);
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public View onCreateView(ViewGroup viewGroup) {
        Intrinsics.checkNotNull(viewGroup);
        DialogPolicyGuideAgreeBinding dialogPolicyGuideAgreeBinding = (DialogPolicyGuideAgreeBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.dialog_policy_guide_agree, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(dialogPolicyGuideAgreeBinding, "inflate(inflater, R.layo\u2026ide_agree, parent, false)");
        this.binding = dialogPolicyGuideAgreeBinding;
        if (dialogPolicyGuideAgreeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dialogPolicyGuideAgreeBinding.permPolicy.setText(buildPermissionSpan());
        DialogPolicyGuideAgreeBinding dialogPolicyGuideAgreeBinding2 = this.binding;
        if (dialogPolicyGuideAgreeBinding2 != null) {
            dialogPolicyGuideAgreeBinding2.actionAgree.setBgOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
            initViews();
            DialogPolicyGuideAgreeBinding dialogPolicyGuideAgreeBinding3 = this.binding;
            if (dialogPolicyGuideAgreeBinding3 != null) {
                TextView textView = dialogPolicyGuideAgreeBinding3.contentPolicy;
                Utils utils = Utils.INSTANCE;
                Context context = getContext();
                String obj = getContext().getResources().getString(R.string.policy_desc_main);
                Intrinsics.checkNotNullExpressionValue(obj, "mContext.resources.getSt….string.policy_desc_main)");
                // The HTML string resource is converted by Utils.fromHtmlWithLinks; the movement
                // method set on the next statement is what makes its links respond to taps.
                textView.setText(utils.fromHtmlWithLinks(context, obj));
                DialogPolicyGuideAgreeBinding dialogPolicyGuideAgreeBinding4 = this.binding;
                if (dialogPolicyGuideAgreeBinding4 != null) {
                    dialogPolicyGuideAgreeBinding4.contentPolicy.setMovementMethod(LinkMovementMethod.getInstance());
                    // Runs last, once binding is set, because on the target channel it calls
                    // setRecommendEnabled, and that method draws the icon through binding.
                    setupPersonalRecommend();
                    DialogPolicyGuideAgreeBinding dialogPolicyGuideAgreeBinding5 = this.binding;
                    if (dialogPolicyGuideAgreeBinding5 != null) {
                        View root = dialogPolicyGuideAgreeBinding5.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void setupPersonalRecommend() {
        DialogPolicyGuideAgreeBinding dialogPolicyGuideAgreeBinding = null;
        // On the target channel the switch is forced on, whatever value was stored, and the row is
        // shown with a click handler that toggles it.
        if (isTargetChannel()) {
            // Forcing true also stores true and turns non-personalized ads off, so an earlier
            // "off" choice is reset each time this view is created on this channel.
            setRecommendEnabled(true);
            DialogPolicyGuideAgreeBinding dialogPolicyGuideAgreeBinding2 = this.binding;
            if (dialogPolicyGuideAgreeBinding2 != null) {
                LinearLayout linearLayout = dialogPolicyGuideAgreeBinding2.llPersonalRecommend;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llPersonalRecommend");
                ViewExtensions.show(linearLayout);
                DialogPolicyGuideAgreeBinding dialogPolicyGuideAgreeBinding3 = this.binding;
                if (dialogPolicyGuideAgreeBinding3 != null) {
                    dialogPolicyGuideAgreeBinding3.tvPersonalRecommend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            PolicyGuideDialog2.onPersonalRecommendClick(PolicyGuideDialog2.this, view);
                        }
                    });
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // Other channels: the row is hidden, and the ad manager and the stored flag get the
            // values an enabled switch would give. recommendEnabled and the icon are left
            // unchanged.
            DialogPolicyGuideAgreeBinding dialogPolicyGuideAgreeBinding4 = this.binding;
            if (dialogPolicyGuideAgreeBinding4 != null) {
                dialogPolicyGuideAgreeBinding = dialogPolicyGuideAgreeBinding4;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LinearLayout linearLayout2 = dialogPolicyGuideAgreeBinding.llPersonalRecommend;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.llPersonalRecommend");
            ViewExtensions.hide(linearLayout2);
            UniAdsManager.getInstance().setNonPersonalizedAds(false);
            BoolPrefs.INSTANCE.putBoolean("is_show_allow_recommend_switch", true);
        }
    }

    // Toggles the personal recommendation switch and reports the new state.
    public static final void onPersonalRecommendClick(PolicyGuideDialog2 policyGuideDialog2, View view) {
        Intrinsics.checkNotNullParameter(policyGuideDialog2, "this$0");
        // Example: with enabled true, setRecommendEnabled(false) stores false and sets
        // non-personalized ads to true, and the report that follows sends state "off".
        if (policyGuideDialog2.getRecommendEnabled()) {
            policyGuideDialog2.setRecommendEnabled(false);
        } else {
            policyGuideDialog2.setRecommendEnabled(true);
        }
        // The field is read after the change, so the reported state is the new one.
        policyGuideDialog2.reportSwitchClick(policyGuideDialog2.getRecommendEnabled());
    }

    public final void reportSwitchClick(boolean allow) {
        try {
            // Builds {"state": "on" or "off", "location": "policy"} and passes it to the tracker
            // as a map; JSONObject.put declares the checked JSONException, and rethrow lets it
            // escape unchecked.
            JSONObject params = new JSONObject().put("state", allow ? "on" : "off").put("location", "policy");
            EventTracker.getTracker(App.Companion.getInstance()).trackStatEventWithParams("event_ad_config_switch_click", JsonParams.INSTANCE.toMap(params));
        } catch (Throwable throwable) {
            // rethrow always throws, so this throw statement is never reached; it only gives the
            // catch block an ending that compiles.
            throw rethrow(throwable);
        }
    }

    public final void updateRecommendIcon(boolean checked) {
        // The dp_16 dimension in pixels, cut to an int, is used as both the width and the height
        // of the icon.
        int dimension = (int) getContext().getResources().getDimension(R.dimen.dp_16);
        Drawable drawable = AppCompatResources.getDrawable(getContext(), checked ? R.drawable.ic_check_on : R.drawable.ic_check_off);
        if (drawable != null) {
            // setCompoundDrawablesRelative draws with the bounds already on the drawable, so they
            // are set here; a drawable that failed to load stays null and leaves the start slot
            // empty.
            drawable.setBounds(0, 0, dimension, dimension);
        }
        DialogPolicyGuideAgreeBinding dialogPolicyGuideAgreeBinding = this.binding;
        if (dialogPolicyGuideAgreeBinding != null) {
            // Placed at the start of the text, which is the left side in left-to-right layouts and
            // the right side in right-to-left layouts.
            dialogPolicyGuideAgreeBinding.tvPersonalRecommend.setCompoundDrawablesRelative(drawable, null, null, null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final boolean isTargetChannel() {
        // The literal comes first, so a null channel id gives false instead of throwing.
        return "4".equals(ChannelInfo.INSTANCE.getChannelId());
    }

    public final boolean getRecommendEnabled() {
        return this.recommendEnabled;
    }

    /**
     * Order: the icon is updated first, then the ad manager's non-personalized flag gets the inverse of enabled, then the field is
     * set, then the flag is stored under the key the constructor reads.
     */
    public final void setRecommendEnabled(boolean enabled) {
        // The icon update goes through binding, so a call before onCreateView throws here, before
        // the ad setting, the field or the stored flag change.
        updateRecommendIcon(enabled);
        UniAdsManager.getInstance().setNonPersonalizedAds(!enabled);
        this.recommendEnabled = enabled;
        BoolPrefs.INSTANCE.putBoolean("is_show_allow_recommend_switch", enabled);
    }

    public final void setDisagreeListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        DialogPolicyGuideAgreeBinding dialogPolicyGuideAgreeBinding = this.binding;
        if (dialogPolicyGuideAgreeBinding != null) {
            // Replaces any earlier listener; no default is set, so the button does nothing until
            // this is called.
            dialogPolicyGuideAgreeBinding.actionDisagree.setOnClickListener(onClickListener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void setAgreeListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        DialogPolicyGuideAgreeBinding dialogPolicyGuideAgreeBinding = this.binding;
        if (dialogPolicyGuideAgreeBinding != null) {
            // Replaces any earlier listener; no default is set, so the button does nothing until
            // this is called.
            dialogPolicyGuideAgreeBinding.actionAgree.setOnClickListener(onClickListener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final SpannableString buildPermissionSpan() {
        String obj = getContext().getResources().getString(R.string.permission_desc_agree);
        String highlight = getContext().getResources().getString(R.string.span_perm);
        // The first occurrence of the highlight string marks the colored range [start, start + its
        // length). Example: in "Allow X now" with highlight "X", start is 6 and the end is 7.
        int start = obj.indexOf(highlight);
        int length = highlight.length() + start;
        SpannableString spannableString = new SpannableString(obj);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either edge
        // of the range.
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_FF3BED91)), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    // Rethrows any throwable as is, without wrapping or declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so it never throws
        // ClassCastException, and the original throwable reaches the caller with its own type.
        throw (T) thrown;
    }
}
