package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of dialog_permission_all; each field is set once in the constructor.
 */
public abstract class DialogPermissionAllBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout llLocal;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvAppName;

  protected DialogPermissionAllBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnConfirm, LinearLayout llLocal, LinearLayout llPhone, TextView tvAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.llLocal = llLocal;
    this.llPhone = llPhone;
    this.tvAppName = tvAppName;
  }

  @NonNull
  public static DialogPermissionAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPermissionAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionAllBinding>inflateInternal(inflater, R.layout.dialog_permission_all, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPermissionAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPermissionAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionAllBinding>inflateInternal(inflater, R.layout.dialog_permission_all, null, false, component);
  }

  public static DialogPermissionAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPermissionAllBinding)bind(component, view, R.layout.dialog_permission_all);
  }
}
