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
 * Holds the views of fragment_tab_clean; each field is set once in the constructor.
 */
public abstract class FragmentTabCleanBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cardRv;

  @NonNull
  public final RecyclerView cleanRv;

  protected FragmentTabCleanBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView cardRv, RecyclerView cleanRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRv = cardRv;
    this.cleanRv = cleanRv;
  }

  @NonNull
  public static FragmentTabCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabCleanBinding>inflateInternal(inflater, R.layout.fragment_tab_clean, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabCleanBinding>inflateInternal(inflater, R.layout.fragment_tab_clean, null, false, component);
  }

  public static FragmentTabCleanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabCleanBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTabCleanBinding)bind(component, view, R.layout.fragment_tab_clean);
  }
}
