package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of dialog_exit_layout; each field is set once in the constructor.
 */
public abstract class DialogExitLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView accBtn;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView tvCountdown;

  protected DialogExitLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView accBtn, LinearLayout adContainer, ImageView icClose, TextView tvCountdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accBtn = accBtn;
    this.adContainer = adContainer;
    this.icClose = icClose;
    this.tvCountdown = tvCountdown;
  }

  @NonNull
  public static DialogExitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogExitLayoutBinding>inflateInternal(inflater, R.layout.dialog_exit_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogExitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogExitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogExitLayoutBinding>inflateInternal(inflater, R.layout.dialog_exit_layout, null, false, component);
  }

  public static DialogExitLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExitLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogExitLayoutBinding)bind(component, view, R.layout.dialog_exit_layout);
  }
}
