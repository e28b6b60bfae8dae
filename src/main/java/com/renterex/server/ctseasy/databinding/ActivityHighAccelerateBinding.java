package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.renterex.server.ctseasy.module.clean.accelerate.MemoryProgressBar;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of activity_high_accelerate; each field is set once in the constructor.
 */
public abstract class ActivityHighAccelerateBinding extends ViewDataBinding {
  @NonNull
  public final TextView butAction;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final LinearLayout cleanAppLayout;

  @NonNull
  public final LinearLayout displayAppLayout;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final MemoryProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final ImageView tvCleaningAppIcon;

  @NonNull
  public final TextView tvCleaningHint;

  @NonNull
  public final TextView tvMemoryTitle;

  @NonNull
  public final TextView tvProgressValue;

  protected ActivityHighAccelerateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView butAction, ConstraintLayout clRootView, LinearLayout cleanAppLayout, LinearLayout displayAppLayout, LottieAnimationView lottieAnim, MemoryProgressBar progressBar, RecyclerView recyclerView, TextView tvBack, ImageView tvCleaningAppIcon, TextView tvCleaningHint, TextView tvMemoryTitle, TextView tvProgressValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.butAction = butAction;
    this.clRootView = clRootView;
    this.cleanAppLayout = cleanAppLayout;
    this.displayAppLayout = displayAppLayout;
    this.lottieAnim = lottieAnim;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvBack = tvBack;
    this.tvCleaningAppIcon = tvCleaningAppIcon;
    this.tvCleaningHint = tvCleaningHint;
    this.tvMemoryTitle = tvMemoryTitle;
    this.tvProgressValue = tvProgressValue;
  }

  @NonNull
  public static ActivityHighAccelerateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHighAccelerateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHighAccelerateBinding>inflateInternal(inflater, R.layout.activity_high_accelerate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHighAccelerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHighAccelerateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHighAccelerateBinding>inflateInternal(inflater, R.layout.activity_high_accelerate, null, false, component);
  }

  public static ActivityHighAccelerateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHighAccelerateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHighAccelerateBinding)bind(component, view, R.layout.activity_high_accelerate);
  }
}
