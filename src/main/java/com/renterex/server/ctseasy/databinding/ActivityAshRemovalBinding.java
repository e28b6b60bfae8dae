package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of activity_ash_removal; each field is set once in the constructor.
 */
public abstract class ActivityAshRemovalBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLoudspeaker;

  @NonNull
  public final FrameLayout flPaishui;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LottieAnimationView ivShowPs;

  @NonNull
  public final LottieAnimationView ivShowTt;

  @NonNull
  public final LottieAnimationView ivShowYsq;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCleaning;

  @NonNull
  public final TextView tvClick1;

  @NonNull
  public final TextView tvClick2;

  @NonNull
  public final TextView tvLoudspeaker;

  @NonNull
  public final TextView tvTelephoneReceiver;

  @NonNull
  public final View viewLoudspeaker;

  @NonNull
  public final View viewTelephoneReceiver;

  protected ActivityAshRemovalBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flLoudspeaker, FrameLayout flPaishui, ImageView imgBack, LottieAnimationView ivShowPs, LottieAnimationView ivShowTt, LottieAnimationView ivShowYsq, ProgressBar progressBar, TextView tvCleaning, TextView tvClick1, TextView tvClick2, TextView tvLoudspeaker, TextView tvTelephoneReceiver, View viewLoudspeaker, View viewTelephoneReceiver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLoudspeaker = flLoudspeaker;
    this.flPaishui = flPaishui;
    this.imgBack = imgBack;
    this.ivShowPs = ivShowPs;
    this.ivShowTt = ivShowTt;
    this.ivShowYsq = ivShowYsq;
    this.progressBar = progressBar;
    this.tvCleaning = tvCleaning;
    this.tvClick1 = tvClick1;
    this.tvClick2 = tvClick2;
    this.tvLoudspeaker = tvLoudspeaker;
    this.tvTelephoneReceiver = tvTelephoneReceiver;
    this.viewLoudspeaker = viewLoudspeaker;
    this.viewTelephoneReceiver = viewTelephoneReceiver;
  }

  @NonNull
  public static ActivityAshRemovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAshRemovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAshRemovalBinding>inflateInternal(inflater, R.layout.activity_ash_removal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAshRemovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAshRemovalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAshRemovalBinding>inflateInternal(inflater, R.layout.activity_ash_removal, null, false, component);
  }

  public static ActivityAshRemovalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAshRemovalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAshRemovalBinding)bind(component, view, R.layout.activity_ash_removal);
  }
}
