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
 * Holds the views of activity_net_boost; each field is set once in the constructor.
 */
public abstract class ActivityNetBoostBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView boostAnim;

  @NonNull
  public final ImageView icSuccess1;

  @NonNull
  public final ImageView icSuccess2;

  @NonNull
  public final ImageView icSuccess3;

  @NonNull
  public final ImageView icSuccess4;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvBack;

  protected ActivityNetBoostBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView boostAnim, ImageView icSuccess1, ImageView icSuccess2, ImageView icSuccess3, ImageView icSuccess4, ImageView imgBack, TextView tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boostAnim = boostAnim;
    this.icSuccess1 = icSuccess1;
    this.icSuccess2 = icSuccess2;
    this.icSuccess3 = icSuccess3;
    this.icSuccess4 = icSuccess4;
    this.imgBack = imgBack;
    this.tvBack = tvBack;
  }

  @NonNull
  public static ActivityNetBoostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetBoostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNetBoostBinding>inflateInternal(inflater, R.layout.activity_net_boost, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNetBoostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetBoostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityNetBoostBinding>inflateInternal(inflater, R.layout.activity_net_boost, null, false, component);
  }

  public static ActivityNetBoostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNetBoostBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNetBoostBinding)bind(component, view, R.layout.activity_net_boost);
  }
}
