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
 * Holds the views of item_duplicate_content; each field is set once in the constructor.
 */
public abstract class ItemDuplicateContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvPrompt;

  protected ItemDuplicateContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCheckBox, ImageView ivIcon, TextView tvContent, TextView tvLastTime, TextView tvPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheckBox = ivCheckBox;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvLastTime = tvLastTime;
    this.tvPrompt = tvPrompt;
  }

  @NonNull
  public static ItemDuplicateContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDuplicateContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDuplicateContentBinding>inflateInternal(inflater, R.layout.item_duplicate_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDuplicateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDuplicateContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDuplicateContentBinding>inflateInternal(inflater, R.layout.item_duplicate_content, null, false, component);
  }

  public static ItemDuplicateContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDuplicateContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDuplicateContentBinding)bind(component, view, R.layout.item_duplicate_content);
  }
}
