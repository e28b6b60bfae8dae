package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of activity_accelerate_layout; each field is set once in the constructor.
 */
public abstract class ActivityAccelerateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final LottieAnimationView vAnim;

  protected ActivityAccelerateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClean, LinearLayout layoutTitle, TextView tvComplete, LottieAnimationView vAnim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClean = ivClean;
    this.layoutTitle = layoutTitle;
    this.tvComplete = tvComplete;
    this.vAnim = vAnim;
  }

  @NonNull
  public static ActivityAccelerateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccelerateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccelerateLayoutBinding>inflateInternal(inflater, R.layout.activity_accelerate_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccelerateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccelerateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccelerateLayoutBinding>inflateInternal(inflater, R.layout.activity_accelerate_layout, null, false, component);
  }

  public static ActivityAccelerateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccelerateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccelerateLayoutBinding)bind(component, view, R.layout.activity_accelerate_layout);
  }
}
