package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of fragment_notification_collect; each field is set once in the constructor.
 */
public abstract class FragmentNotificationCollectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEmpty;

  protected FragmentNotificationCollectBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvNotifications, TextView tvClean, TextView tvCount, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNotifications = rvNotifications;
    this.tvClean = tvClean;
    this.tvCount = tvCount;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static FragmentNotificationCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationCollectBinding>inflateInternal(inflater, R.layout.fragment_notification_collect, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationCollectBinding>inflateInternal(inflater, R.layout.fragment_notification_collect, null, false, component);
  }

  public static FragmentNotificationCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationCollectBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNotificationCollectBinding)bind(component, view, R.layout.fragment_notification_collect);
  }
}
