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
import com.jalritec.ui.widget.CommonButton;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of dialog_use_permission; each field is set once in the constructor.
 */
public abstract class DialogUsePermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionDisagree;

  @NonNull
  public final CommonButton actionUse;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView textDesc;

  protected DialogUsePermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionDisagree, CommonButton actionUse, ImageView dialogClose, TextView textDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDisagree = actionDisagree;
    this.actionUse = actionUse;
    this.dialogClose = dialogClose;
    this.textDesc = textDesc;
  }

  @NonNull
  public static DialogUsePermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUsePermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUsePermissionBinding>inflateInternal(inflater, R.layout.dialog_use_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUsePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUsePermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogUsePermissionBinding>inflateInternal(inflater, R.layout.dialog_use_permission, null, false, component);
  }

  public static DialogUsePermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUsePermissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUsePermissionBinding)bind(component, view, R.layout.dialog_use_permission);
  }
}
