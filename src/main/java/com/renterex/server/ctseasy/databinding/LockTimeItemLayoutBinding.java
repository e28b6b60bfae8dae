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
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of lock_time_item_layout; each field is set once in the constructor.
 */
public abstract class LockTimeItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvTime;

  protected LockTimeItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivStatus, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.tvTime = tvTime;
  }

  @NonNull
  public static LockTimeItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LockTimeItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LockTimeItemLayoutBinding>inflateInternal(inflater, R.layout.lock_time_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LockTimeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LockTimeItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LockTimeItemLayoutBinding>inflateInternal(inflater, R.layout.lock_time_item_layout, null, false, component);
  }

  public static LockTimeItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LockTimeItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (LockTimeItemLayoutBinding)bind(component, view, R.layout.lock_time_item_layout);
  }
}
