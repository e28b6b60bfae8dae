package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of activity_notification_cleaning; each field is set once in the constructor.
 */
public abstract class ActivityNotificationCleaningBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAdsContainer;

  @NonNull
  public final ImageView ivAnimView;

  @NonNull
  public final ImageView ivCleanComplete;

  @NonNull
  public final RelativeLayout rlCleaning;

  @NonNull
  public final TextView tvCleaningContent;

  @NonNull
  public final TextView tvSize;

  protected ActivityNotificationCleaningBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flAdsContainer, ImageView ivAnimView, ImageView ivCleanComplete, RelativeLayout rlCleaning, TextView tvCleaningContent, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdsContainer = flAdsContainer;
    this.ivAnimView = ivAnimView;
    this.ivCleanComplete = ivCleanComplete;
    this.rlCleaning = rlCleaning;
    this.tvCleaningContent = tvCleaningContent;
    this.tvSize = tvSize;
  }

  @NonNull
  public static ActivityNotificationCleaningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationCleaningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationCleaningBinding>inflateInternal(inflater, R.layout.activity_notification_cleaning, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationCleaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNotificationCleaningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationCleaningBinding>inflateInternal(inflater, R.layout.activity_notification_cleaning, null, false, component);
  }

  public static ActivityNotificationCleaningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationCleaningBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNotificationCleaningBinding)bind(component, view, R.layout.activity_notification_cleaning);
  }
}
