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
 * Holds the views of dialog_open_perm; each field is set once in the constructor.
 */
public abstract class DialogOpenPermBinding extends ViewDataBinding {
  @NonNull
  public final CommonButton actionGrant;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView textDesc;

  protected DialogOpenPermBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonButton actionGrant, ImageView imgClose, TextView textDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionGrant = actionGrant;
    this.imgClose = imgClose;
    this.textDesc = textDesc;
  }

  @NonNull
  public static DialogOpenPermBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOpenPermBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOpenPermBinding>inflateInternal(inflater, R.layout.dialog_open_perm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOpenPermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOpenPermBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogOpenPermBinding>inflateInternal(inflater, R.layout.dialog_open_perm, null, false, component);
  }

  public static DialogOpenPermBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOpenPermBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOpenPermBinding)bind(component, view, R.layout.dialog_open_perm);
  }
}
