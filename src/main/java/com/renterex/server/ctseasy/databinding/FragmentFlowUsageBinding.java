package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of fragment_flow_usage; each field is set once in the constructor.
 */
public abstract class FragmentFlowUsageBinding extends ViewDataBinding {
  @NonNull
  public final TextView mobileDayUsage;

  @NonNull
  public final TextView mobileMonthUsage;

  @NonNull
  public final TextView netType;

  @NonNull
  public final TextView wifiDayUsage;

  @NonNull
  public final TextView wifiMonthUsage;

  protected FragmentFlowUsageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView mobileDayUsage, TextView mobileMonthUsage, TextView netType, TextView wifiDayUsage, TextView wifiMonthUsage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mobileDayUsage = mobileDayUsage;
    this.mobileMonthUsage = mobileMonthUsage;
    this.netType = netType;
    this.wifiDayUsage = wifiDayUsage;
    this.wifiMonthUsage = wifiMonthUsage;
  }

  @NonNull
  public static FragmentFlowUsageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFlowUsageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFlowUsageBinding>inflateInternal(inflater, R.layout.fragment_flow_usage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFlowUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFlowUsageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFlowUsageBinding>inflateInternal(inflater, R.layout.fragment_flow_usage, null, false, component);
  }

  public static FragmentFlowUsageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlowUsageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFlowUsageBinding)bind(component, view, R.layout.fragment_flow_usage);
  }
}
