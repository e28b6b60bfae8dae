package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.syrelio.server.ctslink.R;
import com.syrelio.server.ctslink.weiget.NewsTitleSwitcher;

/**
 * Holds the views of view_floating_news_collapse_layout; each field is set once in the constructor.
 */
public abstract class ViewFloatingNewsCollapseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final NewsTitleSwitcher titleView;

  protected ViewFloatingNewsCollapseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, NewsTitleSwitcher titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  @NonNull
  public static ViewFloatingNewsCollapseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFloatingNewsCollapseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFloatingNewsCollapseLayoutBinding>inflateInternal(inflater, R.layout.view_floating_news_collapse_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFloatingNewsCollapseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFloatingNewsCollapseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewFloatingNewsCollapseLayoutBinding>inflateInternal(inflater, R.layout.view_floating_news_collapse_layout, null, false, component);
  }

  public static ViewFloatingNewsCollapseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFloatingNewsCollapseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFloatingNewsCollapseLayoutBinding)bind(component, view, R.layout.view_floating_news_collapse_layout);
  }
}
