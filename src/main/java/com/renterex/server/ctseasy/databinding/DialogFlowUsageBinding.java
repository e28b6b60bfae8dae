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
 * Holds the views of dialog_flow_usage; each field is set once in the constructor.
 */
public abstract class DialogFlowUsageBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionContinue;

  @NonNull
  public final TextView actionStop;

  protected DialogFlowUsageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionContinue, TextView actionStop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContinue = actionContinue;
    this.actionStop = actionStop;
  }

  @NonNull
  public static DialogFlowUsageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFlowUsageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFlowUsageBinding>inflateInternal(inflater, R.layout.dialog_flow_usage, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFlowUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFlowUsageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFlowUsageBinding>inflateInternal(inflater, R.layout.dialog_flow_usage, null, false, component);
  }

  public static DialogFlowUsageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFlowUsageBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFlowUsageBinding)bind(component, view, R.layout.dialog_flow_usage);
  }
}
