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
 * Holds the views of fragment_notification_guide; each field is set once in the constructor.
 */
public abstract class FragmentNotificationGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOpen;

  protected FragmentNotificationGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvNum, TextView tvOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNum = tvNum;
    this.tvOpen = tvOpen;
  }

  @NonNull
  public static FragmentNotificationGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationGuideBinding>inflateInternal(inflater, R.layout.fragment_notification_guide, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationGuideBinding>inflateInternal(inflater, R.layout.fragment_notification_guide, null, false, component);
  }

  public static FragmentNotificationGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNotificationGuideBinding)bind(component, view, R.layout.fragment_notification_guide);
  }
}
