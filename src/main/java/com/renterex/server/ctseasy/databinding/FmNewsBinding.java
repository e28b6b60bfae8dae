package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of fm_news; each field is set once in the constructor.
 */
public abstract class FmNewsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected FmNewsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FmNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FmNewsBinding>inflateInternal(inflater, R.layout.fm_news, root, attachToRoot, component);
  }

  @NonNull
  public static FmNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FmNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FmNewsBinding>inflateInternal(inflater, R.layout.fm_news, null, false, component);
  }

  public static FmNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FmNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FmNewsBinding)bind(component, view, R.layout.fm_news);
  }
}
