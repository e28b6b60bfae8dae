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
 * Holds the views of dialog_request_openwifi; each field is set once in the constructor.
 */
public abstract class DialogRequestOpenwifiBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final TextView actionOpen;

  @NonNull
  public final TextView tvDesc;

  protected DialogRequestOpenwifiBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionCancel, TextView actionOpen, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCancel = actionCancel;
    this.actionOpen = actionOpen;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static DialogRequestOpenwifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRequestOpenwifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRequestOpenwifiBinding>inflateInternal(inflater, R.layout.dialog_request_openwifi, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRequestOpenwifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRequestOpenwifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRequestOpenwifiBinding>inflateInternal(inflater, R.layout.dialog_request_openwifi, null, false, component);
  }

  public static DialogRequestOpenwifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRequestOpenwifiBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRequestOpenwifiBinding)bind(component, view, R.layout.dialog_request_openwifi);
  }
}
