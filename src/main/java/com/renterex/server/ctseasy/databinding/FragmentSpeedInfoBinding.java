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
 * Holds the views of fragment_speed_info; each field is set once in the constructor.
 */
public abstract class FragmentSpeedInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView delayVal;

  @NonNull
  public final TextView downloadVal;

  @NonNull
  public final TextView uploadVal;

  protected FragmentSpeedInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView delayVal, TextView downloadVal, TextView uploadVal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delayVal = delayVal;
    this.downloadVal = downloadVal;
    this.uploadVal = uploadVal;
  }

  @NonNull
  public static FragmentSpeedInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpeedInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSpeedInfoBinding>inflateInternal(inflater, R.layout.fragment_speed_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpeedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpeedInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSpeedInfoBinding>inflateInternal(inflater, R.layout.fragment_speed_info, null, false, component);
  }

  public static FragmentSpeedInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpeedInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSpeedInfoBinding)bind(component, view, R.layout.fragment_speed_info);
  }
}
