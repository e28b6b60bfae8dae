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
 * Holds the views of dialog_confirm_stop; each field is set once in the constructor.
 */
public abstract class DialogConfirmStopBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionContinue;

  @NonNull
  public final TextView actionStop;

  protected DialogConfirmStopBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionContinue, TextView actionStop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContinue = actionContinue;
    this.actionStop = actionStop;
  }

  @NonNull
  public static DialogConfirmStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmStopBinding>inflateInternal(inflater, R.layout.dialog_confirm_stop, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogConfirmStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmStopBinding>inflateInternal(inflater, R.layout.dialog_confirm_stop, null, false, component);
  }

  public static DialogConfirmStopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmStopBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogConfirmStopBinding)bind(component, view, R.layout.dialog_confirm_stop);
  }
}
