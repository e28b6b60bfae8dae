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
 * Holds the views of wx_clean_item_layout; each field is set once in the constructor.
 */
public abstract class WxCleanItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  protected WxCleanItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivChoose, ImageView ivIcon, TextView tvSize, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChoose = ivChoose;
    this.ivIcon = ivIcon;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static WxCleanItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WxCleanItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WxCleanItemLayoutBinding>inflateInternal(inflater, R.layout.wx_clean_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WxCleanItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WxCleanItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WxCleanItemLayoutBinding>inflateInternal(inflater, R.layout.wx_clean_item_layout, null, false, component);
  }

  public static WxCleanItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WxCleanItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (WxCleanItemLayoutBinding)bind(component, view, R.layout.wx_clean_item_layout);
  }
}
