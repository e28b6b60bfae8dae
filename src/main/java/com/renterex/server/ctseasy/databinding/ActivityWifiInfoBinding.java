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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of activity_wifi_info; each field is set once in the constructor.
 */
public abstract class ActivityWifiInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final LinearLayout connectLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llWifiInfoEncrypt;

  @NonNull
  public final LinearLayout llWifiInfoIp;

  @NonNull
  public final LinearLayout llWifiInfoMac;

  @NonNull
  public final LinearLayout llWifiInfoSignal;

  @NonNull
  public final LinearLayout llWifiInfoSpeed;

  @NonNull
  public final TextView tvBtnWifi;

  @NonNull
  public final TextView tvCheckNow;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvUncheck;

  @NonNull
  public final TextView tvWifiInfoEncrypt;

  @NonNull
  public final TextView tvWifiInfoIp;

  @NonNull
  public final TextView tvWifiInfoMac;

  @NonNull
  public final TextView tvWifiInfoSignal;

  @NonNull
  public final TextView tvWifiInfoSpeed;

  @NonNull
  public final TextView tvWifiName;

  protected ActivityWifiInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adLayout, LinearLayout connectLayout, ImageView imgBack, LinearLayout llWifiInfoEncrypt, LinearLayout llWifiInfoIp, LinearLayout llWifiInfoMac, LinearLayout llWifiInfoSignal, LinearLayout llWifiInfoSpeed, TextView tvBtnWifi, TextView tvCheckNow, TextView tvNoticeTitle, TextView tvUncheck, TextView tvWifiInfoEncrypt, TextView tvWifiInfoIp, TextView tvWifiInfoMac, TextView tvWifiInfoSignal, TextView tvWifiInfoSpeed, TextView tvWifiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.connectLayout = connectLayout;
    this.imgBack = imgBack;
    this.llWifiInfoEncrypt = llWifiInfoEncrypt;
    this.llWifiInfoIp = llWifiInfoIp;
    this.llWifiInfoMac = llWifiInfoMac;
    this.llWifiInfoSignal = llWifiInfoSignal;
    this.llWifiInfoSpeed = llWifiInfoSpeed;
    this.tvBtnWifi = tvBtnWifi;
    this.tvCheckNow = tvCheckNow;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvUncheck = tvUncheck;
    this.tvWifiInfoEncrypt = tvWifiInfoEncrypt;
    this.tvWifiInfoIp = tvWifiInfoIp;
    this.tvWifiInfoMac = tvWifiInfoMac;
    this.tvWifiInfoSignal = tvWifiInfoSignal;
    this.tvWifiInfoSpeed = tvWifiInfoSpeed;
    this.tvWifiName = tvWifiName;
  }

  @NonNull
  public static ActivityWifiInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWifiInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWifiInfoBinding>inflateInternal(inflater, R.layout.activity_wifi_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWifiInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWifiInfoBinding>inflateInternal(inflater, R.layout.activity_wifi_info, null, false, component);
  }

  public static ActivityWifiInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWifiInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWifiInfoBinding)bind(component, view, R.layout.activity_wifi_info);
  }
}
