package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of item_floating_news_expansion_normal_layout; each field is set once in the constructor.
 */
public abstract class ItemFloatingNewsExpansionNormalLayoutBinding extends ViewDataBinding {
  @NonNull public final TextView tvTitle;

  protected ItemFloatingNewsExpansionNormalLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemFloatingNewsExpansionNormalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFloatingNewsExpansionNormalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFloatingNewsExpansionNormalLayoutBinding>inflateInternal(inflater, R.layout.item_floating_news_expansion_normal_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFloatingNewsExpansionNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFloatingNewsExpansionNormalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFloatingNewsExpansionNormalLayoutBinding>inflateInternal(inflater, R.layout.item_floating_news_expansion_normal_layout, null, false, component);
  }

  public static ItemFloatingNewsExpansionNormalLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFloatingNewsExpansionNormalLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFloatingNewsExpansionNormalLayoutBinding)bind(component, view, R.layout.item_floating_news_expansion_normal_layout);
  }
}
