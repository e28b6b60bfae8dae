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
 * Holds the views of fragment_screen_locker_new; each field is set once in the constructor.
 */
public abstract class FragmentScreenLockerNewBinding extends ViewDataBinding {
  protected FragmentScreenLockerNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentScreenLockerNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScreenLockerNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScreenLockerNewBinding>inflateInternal(inflater, R.layout.fragment_screen_locker_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScreenLockerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScreenLockerNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentScreenLockerNewBinding>inflateInternal(inflater, R.layout.fragment_screen_locker_new, null, false, component);
  }

  public static FragmentScreenLockerNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScreenLockerNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScreenLockerNewBinding)bind(component, view, R.layout.fragment_screen_locker_new);
  }
}
