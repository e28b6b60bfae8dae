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
 * Holds the views of activity_garbage_clean; each field is set once in the constructor.
 */
public abstract class ActivityGarbageCleanBinding extends ViewDataBinding {
  @NonNull
  public final TextView funcTitle;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final LinearLayout llRootView;

  protected ActivityGarbageCleanBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView funcTitle, ImageView icBack, LinearLayout llRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.funcTitle = funcTitle;
    this.icBack = icBack;
    this.llRootView = llRootView;
  }

  @NonNull
  public static ActivityGarbageCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGarbageCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGarbageCleanBinding>inflateInternal(inflater, R.layout.activity_garbage_clean, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGarbageCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGarbageCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityGarbageCleanBinding>inflateInternal(inflater, R.layout.activity_garbage_clean, null, false, component);
  }

  public static ActivityGarbageCleanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGarbageCleanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGarbageCleanBinding)bind(component, view, R.layout.activity_garbage_clean);
  }
}
