package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of activity_security; each field is set once in the constructor.
 */
public abstract class ActivitySecurityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adBannerLayout;

  @NonNull
  public final LottieAnimationView checkingAnim;

  @NonNull
  public final LinearLayout delayInfoView;

  @NonNull
  public final ImageView icDelayLoad;

  @NonNull
  public final ImageView icInfoLoad;

  @NonNull
  public final ImageView icSuccess6;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout netDelayHeader;

  @NonNull
  public final TextView scoreTextTv;

  @NonNull
  public final NestedScrollView secRoot;

  @NonNull
  public final TextView secScore;

  @NonNull
  public final TextView secTv6;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView wifiEncrypt;

  @NonNull
  public final LinearLayout wifiInfoHeader;

  @NonNull
  public final LinearLayout wifiInfoLayout;

  @NonNull
  public final TextView wifiIp;

  @NonNull
  public final TextView wifiMac;

  @NonNull
  public final TextView wifiMaxSpeed;

  @NonNull
  public final TextView wifiName;

  @NonNull
  public final TextView wifiSignal;

  protected ActivitySecurityBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adBannerLayout, LottieAnimationView checkingAnim, LinearLayout delayInfoView, ImageView icDelayLoad, ImageView icInfoLoad, ImageView icSuccess6, ImageView imgBack, LinearLayout netDelayHeader, TextView scoreTextTv, NestedScrollView secRoot, TextView secScore, TextView secTv6, TextView tvBack, TextView wifiEncrypt, LinearLayout wifiInfoHeader, LinearLayout wifiInfoLayout, TextView wifiIp, TextView wifiMac, TextView wifiMaxSpeed, TextView wifiName, TextView wifiSignal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBannerLayout = adBannerLayout;
    this.checkingAnim = checkingAnim;
    this.delayInfoView = delayInfoView;
    this.icDelayLoad = icDelayLoad;
    this.icInfoLoad = icInfoLoad;
    this.icSuccess6 = icSuccess6;
    this.imgBack = imgBack;
    this.netDelayHeader = netDelayHeader;
    this.scoreTextTv = scoreTextTv;
    this.secRoot = secRoot;
    this.secScore = secScore;
    this.secTv6 = secTv6;
    this.tvBack = tvBack;
    this.wifiEncrypt = wifiEncrypt;
    this.wifiInfoHeader = wifiInfoHeader;
    this.wifiInfoLayout = wifiInfoLayout;
    this.wifiIp = wifiIp;
    this.wifiMac = wifiMac;
    this.wifiMaxSpeed = wifiMaxSpeed;
    this.wifiName = wifiName;
    this.wifiSignal = wifiSignal;
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySecurityBinding>inflateInternal(inflater, R.layout.activity_security, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySecurityBinding>inflateInternal(inflater, R.layout.activity_security, null, false, component);
  }

  public static ActivitySecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySecurityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySecurityBinding)bind(component, view, R.layout.activity_security);
  }
}
