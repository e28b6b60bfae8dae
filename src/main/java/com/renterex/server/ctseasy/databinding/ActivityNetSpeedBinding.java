package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of activity_net_speed; each field is set once in the constructor.
 */
public abstract class ActivityNetSpeedBinding extends ViewDataBinding {
  @NonNull
  public final TextView delayVal;

  @NonNull
  public final TextView downloadVal;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView loadingDelay;

  @NonNull
  public final ImageView loadingDownload;

  @NonNull
  public final ImageView loadingUpload;

  @NonNull
  public final LottieAnimationView progressAnim;

  @NonNull
  public final TextView speedTitle;

  @NonNull
  public final TextView startTesting;

  @NonNull
  public final LottieAnimationView testingAnim;

  @NonNull
  public final TextView uploadVal;

  protected ActivityNetSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView delayVal, TextView downloadVal, ImageView icBack, ImageView loadingDelay, ImageView loadingDownload, ImageView loadingUpload, LottieAnimationView progressAnim, TextView speedTitle, TextView startTesting, LottieAnimationView testingAnim, TextView uploadVal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delayVal = delayVal;
    this.downloadVal = downloadVal;
    this.icBack = icBack;
    this.loadingDelay = loadingDelay;
    this.loadingDownload = loadingDownload;
    this.loadingUpload = loadingUpload;
    this.progressAnim = progressAnim;
    this.speedTitle = speedTitle;
    this.startTesting = startTesting;
    this.testingAnim = testingAnim;
    this.uploadVal = uploadVal;
  }

  @NonNull
  public static ActivityNetSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNetSpeedBinding>inflateInternal(inflater, R.layout.activity_net_speed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNetSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityNetSpeedBinding>inflateInternal(inflater, R.layout.activity_net_speed, null, false, component);
  }

  public static ActivityNetSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNetSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNetSpeedBinding)bind(component, view, R.layout.activity_net_speed);
  }
}
