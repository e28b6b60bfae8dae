/*
 * Settings screen with a single toggle whose state is stored under the preference key
 * is_show_allow_recommend_switch. The stored value is read when the activity is constructed.
 * initData copies it into the switch view's selected state, wires the click handler and renders
 * the label. Each click treats the view's selected flag as the current state, calls turnOff or
 * turnOn, then flips the flag. Those two methods log an analytics event, persist the new value and
 * rewrite the label. When a listener is registered with AdSwitchManager, they also call
 * onSwitchChanged with the opposite of the stored value.
 */
package com.syrelio.server.ctslink.function.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syrelio.server.ctslink.R;
import com.syrelio.server.ctslink.common.base.RuYiBaseActivity;

import shared.sdk.analytics.Analytics;
import shared.sdk.adswitch.AdSwitchListener;
import shared.sdk.adswitch.AdSwitchManager;
import shared.app.core.module.viewmodel.setting.RuYiAdConfigViewModel;
import shared.app.core.module.databinding.RuYiAdConfigBinding;
import shared.app.core.module.util.SpUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

/**
 * 广告配置页面
 */
public final class RuYiAdConfigurationActivity extends RuYiBaseActivity<RuYiAdConfigViewModel, RuYiAdConfigBinding> {
  /**
   * Holds the start helper; callers use Companion.start(context) to open this screen.
   */
  public static final Companion Companion = new Companion(null);

  /**
   * Stored value, read once at construction. turnOn and turnOff persist new values but do not
   * write this field, so only initData and updateSwitchText rely on it.
   */
  public boolean isShowAllowRecommendSwitch;

  public RuYiAdConfigurationActivity() {
    // Returns true when the key has never been written, so a fresh install starts with the switch
    // on.
    this.isShowAllowRecommendSwitch = SpUtils.INSTANCE
        .getBoolean("is_show_allow_recommend_switch", true);
  }

  public static final class Companion {
    public Companion() {
    }

    public final void start(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Explicit intent with no extras or flags; the screen takes all its state from preferences.
      context.startActivity(new Intent(context, RuYiAdConfigurationActivity.class));
    }

    /**
     * Used by the Companion field initializer with null; the marker argument is ignored.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_ruyi_ad_config;
  }

  @Override
  public void initData() {
    Analytics.logEvent("event_ad_config_page_show");
    ((RuYiAdConfigBinding) getBinding()).switchView.setSelected(this.isShowAllowRecommendSwitch);
    // The selected flag is set before the listener is bound, so the first click already sees the
    // stored state.
    bindSwitchClick();
    updateSwitchText();
  }

  @Override
  public Class<RuYiAdConfigViewModel> getViewModelClass() {
    return RuYiAdConfigViewModel.class;
  }

  /**
   * Fills the single placeholder of ruyi_setting_switch_text with the on or off word. The word is
   * chosen from the field, not from the view.
   */
  public final void updateSwitchText() {
    if (this.isShowAllowRecommendSwitch) {
      TextView textView = ((RuYiAdConfigBinding) getBinding()).switchText;
      StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
      String text = getString(R.string.ruyi_setting_switch_text);
      Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.ruyi_setting_switch_text)");
      String format = String.format(text, Arrays.copyOf(new Object[]{getString(R.string.ruyi_setting_text_on)}, 1));
      Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
      textView.setText(format);
      return;
    }
    TextView textView2 = ((RuYiAdConfigBinding) getBinding()).switchText;
    StringCompanionObject stringCompanionObject2 = StringCompanionObject.INSTANCE;
    String text2 = getString(R.string.ruyi_setting_switch_text);
    Intrinsics.checkNotNullExpressionValue(text2, "getString(R.string.ruyi_setting_switch_text)");
    String format2 = String.format(text2, Arrays.copyOf(new Object[]{getString(R.string.ruyi_setting_text_off)}, 1));
    Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
    textView2.setText(format2);
  }

  public final void bindSwitchClick() {
    final RuYiAdConfigurationActivity activity = this;
    ((RuYiAdConfigBinding) getBinding()).switchView.setOnClickListener(view -> onSwitchClicked(activity, view));
  }

  /**
   * Reads the view's selected flag as the state before the click. If it is true, this calls
   * turnOff and leaves the view unselected. If it is false, this calls turnOn and leaves the view
   * selected.
   */
  public static final void onSwitchClicked(RuYiAdConfigurationActivity ruYiAdConfigurationActivity, View view) {
    Intrinsics.checkNotNullParameter(ruYiAdConfigurationActivity, "this$0");
    boolean isSelected = view.isSelected();
    if (isSelected) {
      ruYiAdConfigurationActivity.turnOff();
    } else {
      ruYiAdConfigurationActivity.turnOn();
    }
    // Flipped after the handler so the next click reads the new state; the handler itself does not
    // touch the view's flag.
    view.setSelected(!isSelected);
  }

  public final void turnOn() {
    Analytics.logEvent("event_ad_config_switch_click", "status", "on");
    SpUtils.INSTANCE.putBoolean("is_show_allow_recommend_switch", true);
    TextView textView = ((RuYiAdConfigBinding) getBinding()).switchText;
    StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
    String text = getString(R.string.ruyi_setting_switch_text);
    Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.ruyi_setting_switch_text)");
    String format = String.format(text, Arrays.copyOf(new Object[]{getString(R.string.ruyi_setting_text_on)}, 1));
    Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
    textView.setText(format);
    // If no listener is registered, the change is only stored and shown, and nothing else is
    // notified.
    AdSwitchListener ruyiAdSwitchListener = AdSwitchManager.get();
    if (ruyiAdSwitchListener != null) {
      // Passes false when the stored value becomes true; turnOff uses the reverse mapping and
      // passes true.
      ruyiAdSwitchListener.onSwitchChanged(false);
    }
  }

  public final void turnOff() {
    Analytics.logEvent("event_ad_config_switch_click", "status", "off");
    SpUtils.INSTANCE.putBoolean("is_show_allow_recommend_switch", false);
    TextView textView = ((RuYiAdConfigBinding) getBinding()).switchText;
    StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
    String text = getString(R.string.ruyi_setting_switch_text);
    Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.ruyi_setting_switch_text)");
    String format = String.format(text, Arrays.copyOf(new Object[]{getString(R.string.ruyi_setting_text_off)}, 1));
    Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
    textView.setText(format);
    AdSwitchListener ruyiAdSwitchListener = AdSwitchManager.get();
    if (ruyiAdSwitchListener != null) {
      ruyiAdSwitchListener.onSwitchChanged(true);
    }
  }
}
