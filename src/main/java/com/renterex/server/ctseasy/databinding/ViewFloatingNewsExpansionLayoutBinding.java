package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of view_floating_news_expansion_layout; each field is set once in the constructor.
 */
public abstract class ViewFloatingNewsExpansionLayoutBinding extends ViewDataBinding {
  @NonNull public final SmartRefreshLayout smartRefresh;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView emptyLayout;
  @NonNull public final ProgressBar loadingLayout;
  @NonNull public final TextView tvAppMark;

  protected ViewFloatingNewsExpansionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout smartRefresh, RecyclerView recyclerView, TextView emptyLayout, ProgressBar loadingLayout, TextView tvAppMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartRefresh = smartRefresh;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.loadingLayout = loadingLayout;
    this.tvAppMark = tvAppMark;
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
