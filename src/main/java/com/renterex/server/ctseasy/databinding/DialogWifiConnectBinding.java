package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of dialog_wifi_connect; each field is set once in the constructor.
 */
public abstract class DialogWifiConnectBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbShowPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvWifiName;

  protected DialogWifiConnectBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbShowPassword, EditText etPassword, TextView tvCancel, TextView tvConfirm, TextView tvError, TextView tvWifiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbShowPassword = cbShowPassword;
    this.etPassword = etPassword;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvError = tvError;
    this.tvWifiName = tvWifiName;
  }

  @NonNull
  public static DialogWifiConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWifiConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWifiConnectBinding>inflateInternal(inflater, R.layout.dialog_wifi_connect, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWifiConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWifiConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogWifiConnectBinding>inflateInternal(inflater, R.layout.dialog_wifi_connect, null, false, component);
  }

  public static DialogWifiConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWifiConnectBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWifiConnectBinding)bind(component, view, R.layout.dialog_wifi_connect);
  }
}
