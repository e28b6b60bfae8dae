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
 * Holds the views of dialog_open_gps; each field is set once in the constructor.
 */
public abstract class DialogOpenGpsBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionOpen;

  protected DialogOpenGpsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionOpen = actionOpen;
  }

  @NonNull
  public static DialogOpenGpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOpenGpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOpenGpsBinding>inflateInternal(inflater, R.layout.dialog_open_gps, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOpenGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOpenGpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogOpenGpsBinding>inflateInternal(inflater, R.layout.dialog_open_gps, null, false, component);
  }

  public static DialogOpenGpsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOpenGpsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogOpenGpsBinding)bind(component, view, R.layout.dialog_open_gps);
  }
}
