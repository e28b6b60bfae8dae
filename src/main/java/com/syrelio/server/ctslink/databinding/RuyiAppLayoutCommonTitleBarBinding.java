package com.syrelio.server.ctslink.databinding;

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
 * Holds the views of ruyi_app_layout_common_title_bar; each field is set once in the constructor.
 */
public abstract class RuyiAppLayoutCommonTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitleBarIcon;

  @NonNull
  public final View stausBarBg;

  @NonNull
  public final TextView tvTitleBarText;

  protected RuyiAppLayoutCommonTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTitleBarIcon, View stausBarBg, TextView tvTitleBarText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleBarIcon = ivTitleBarIcon;
    this.stausBarBg = stausBarBg;
    this.tvTitleBarText = tvTitleBarText;
  }

  @NonNull
  public static RuyiAppLayoutCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RuyiAppLayoutCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RuyiAppLayoutCommonTitleBarBinding>inflateInternal(inflater, R.layout.ruyi_app_layout_common_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static RuyiAppLayoutCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RuyiAppLayoutCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RuyiAppLayoutCommonTitleBarBinding>inflateInternal(inflater, R.layout.ruyi_app_layout_common_title_bar, null, false, component);
  }

  public static RuyiAppLayoutCommonTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RuyiAppLayoutCommonTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (RuyiAppLayoutCommonTitleBarBinding)bind(component, view, R.layout.ruyi_app_layout_common_title_bar);
  }
}
