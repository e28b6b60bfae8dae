package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of activity_wifi_channel_optimizate; each field is set once in the constructor.
 */
public abstract class ActivityWifiChannelOptimizateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStatus;

  protected ActivityWifiChannelOptimizateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBack, ProgressBar progressBar, TextView tvProgress, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ActivityWifiChannelOptimizateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWifiChannelOptimizateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWifiChannelOptimizateBinding>inflateInternal(inflater, R.layout.activity_wifi_channel_optimizate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWifiChannelOptimizateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWifiChannelOptimizateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWifiChannelOptimizateBinding>inflateInternal(inflater, R.layout.activity_wifi_channel_optimizate, null, false, component);
  }

  public static ActivityWifiChannelOptimizateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWifiChannelOptimizateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWifiChannelOptimizateBinding)bind(component, view, R.layout.activity_wifi_channel_optimizate);
  }
}
