package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of fragment_highly_acc_result; each field is set once in the constructor.
 */
public abstract class FragmentHighlyAccResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesc;

  protected FragmentHighlyAccResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static FragmentHighlyAccResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHighlyAccResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHighlyAccResultBinding>inflateInternal(inflater, R.layout.fragment_highly_acc_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHighlyAccResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHighlyAccResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHighlyAccResultBinding>inflateInternal(inflater, R.layout.fragment_highly_acc_result, null, false, component);
  }

  public static FragmentHighlyAccResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHighlyAccResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHighlyAccResultBinding)bind(component, view, R.layout.fragment_highly_acc_result);
  }
}
