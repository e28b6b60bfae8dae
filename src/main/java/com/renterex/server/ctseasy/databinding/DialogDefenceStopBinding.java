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
 * Holds the views of dialog_defence_stop; each field is set once in the constructor.
 */
public abstract class DialogDefenceStopBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionExit;

  @NonNull
  public final TextView textDesc;

  protected DialogDefenceStopBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionExit, TextView textDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionExit = actionExit;
    this.textDesc = textDesc;
  }

  @NonNull
  public static DialogDefenceStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDefenceStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDefenceStopBinding>inflateInternal(inflater, R.layout.dialog_defence_stop, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDefenceStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDefenceStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogDefenceStopBinding>inflateInternal(inflater, R.layout.dialog_defence_stop, null, false, component);
  }

  public static DialogDefenceStopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDefenceStopBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDefenceStopBinding)bind(component, view, R.layout.dialog_defence_stop);
  }
}
