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
 * Holds the views of item_complete_layout; each field is set once in the constructor.
 */
public abstract class ItemCompleteLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIconView;

  @NonNull
  public final TextView tvActionBut;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  protected ItemCompleteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIconView, TextView tvActionBut, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIconView = ivIconView;
    this.tvActionBut = tvActionBut;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCompleteLayoutBinding>inflateInternal(inflater, R.layout.item_complete_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCompleteLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCompleteLayoutBinding>inflateInternal(inflater, R.layout.item_complete_layout, null, false, component);
  }

  public static ItemCompleteLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCompleteLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCompleteLayoutBinding)bind(component, view, R.layout.item_complete_layout);
  }
}
