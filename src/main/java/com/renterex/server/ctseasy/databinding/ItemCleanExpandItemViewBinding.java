package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of item_clean_expand_item_view; each field is set once in the constructor.
 */
public abstract class ItemCleanExpandItemViewBinding extends ViewDataBinding {
  protected ItemCleanExpandItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCleanExpandItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCleanExpandItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCleanExpandItemViewBinding>inflateInternal(inflater, R.layout.item_clean_expand_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCleanExpandItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCleanExpandItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCleanExpandItemViewBinding>inflateInternal(inflater, R.layout.item_clean_expand_item_view, null, false, component);
  }

  public static ItemCleanExpandItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCleanExpandItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCleanExpandItemViewBinding)bind(component, view, R.layout.item_clean_expand_item_view);
  }
}
