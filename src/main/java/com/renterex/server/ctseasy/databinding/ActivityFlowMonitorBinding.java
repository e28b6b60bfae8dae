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
import com.airbnb.lottie.LottieAnimationView;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of activity_flow_monitor; each field is set once in the constructor.
 */
public abstract class ActivityFlowMonitorBinding extends ViewDataBinding {
  @NonNull
  public final TextView funcDesc;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LottieAnimationView lavAnim;

  protected ActivityFlowMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView funcDesc, ImageView imgBack, LottieAnimationView lavAnim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.funcDesc = funcDesc;
    this.imgBack = imgBack;
    this.lavAnim = lavAnim;
  }

  @NonNull
  public static ActivityFlowMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFlowMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFlowMonitorBinding>inflateInternal(inflater, R.layout.activity_flow_monitor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFlowMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFlowMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFlowMonitorBinding>inflateInternal(inflater, R.layout.activity_flow_monitor, null, false, component);
  }

  public static ActivityFlowMonitorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFlowMonitorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFlowMonitorBinding)bind(component, view, R.layout.activity_flow_monitor);
  }
}
