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
 * Holds the views of view_floating_news_expansion_layout; each field is set once in the constructor.
 */
public abstract class ViewFloatingNewsExpansionLayoutBinding extends ViewDataBinding {
  protected ViewFloatingNewsExpansionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewFloatingNewsExpansionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFloatingNewsExpansionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFloatingNewsExpansionLayoutBinding>inflateInternal(inflater, R.layout.view_floating_news_expansion_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFloatingNewsExpansionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFloatingNewsExpansionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewFloatingNewsExpansionLayoutBinding>inflateInternal(inflater, R.layout.view_floating_news_expansion_layout, null, false, component);
  }

  public static ViewFloatingNewsExpansionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFloatingNewsExpansionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFloatingNewsExpansionLayoutBinding)bind(component, view, R.layout.view_floating_news_expansion_layout);
  }
}
