package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renterex.server.ctseasy.module.home.widget.NoConnectNoPermissionStateLayout;
import com.renterex.server.ctseasy.module.home.widget.WifiCloseStateLayout;
import com.renterex.server.ctseasy.module.home.widget.WifiOpenStateLayout;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of fragment_wifi; each field is set once in the constructor.
 */
public abstract class FragmentWifiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final NoConnectNoPermissionStateLayout layoutWfopenNoconnectnoperm;

  @NonNull
  public final WifiCloseStateLayout layoutWificlose;

  @NonNull
  public final WifiOpenStateLayout layoutWifiopen;

  @NonNull
  public final TextView tvGuardDay;

  @NonNull
  public final TextView tvWifiTitle;

  protected FragmentWifiBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgSetting, NoConnectNoPermissionStateLayout layoutWfopenNoconnectnoperm, WifiCloseStateLayout layoutWificlose, WifiOpenStateLayout layoutWifiopen, TextView tvGuardDay, TextView tvWifiTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSetting = imgSetting;
    this.layoutWfopenNoconnectnoperm = layoutWfopenNoconnectnoperm;
    this.layoutWificlose = layoutWificlose;
    this.layoutWifiopen = layoutWifiopen;
    this.tvGuardDay = tvGuardDay;
    this.tvWifiTitle = tvWifiTitle;
  }

  @NonNull
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWifiBinding>inflateInternal(inflater, R.layout.fragment_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWifiBinding>inflateInternal(inflater, R.layout.fragment_wifi, null, false, component);
  }

  public static FragmentWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWifiBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWifiBinding)bind(component, view, R.layout.fragment_wifi);
  }
}
