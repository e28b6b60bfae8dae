package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.renterex.server.ctseasy.module.netboost.NetOptTipView;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of activity_first_net_boost; each field is set once in the constructor.
 */
public abstract class ActivityFirstNetBoostBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView boostAnim;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final NetOptTipView tipEight;

  @NonNull
  public final NetOptTipView tipFive;

  @NonNull
  public final NetOptTipView tipFour;

  @NonNull
  public final NetOptTipView tipNine;

  @NonNull
  public final NetOptTipView tipOne;

  @NonNull
  public final NetOptTipView tipSeven;

  @NonNull
  public final NetOptTipView tipSix;

  @NonNull
  public final NetOptTipView tipThree;

  @NonNull
  public final NetOptTipView tipTwo;

  @NonNull
  public final TextView tvBack;

  protected ActivityFirstNetBoostBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView boostAnim, ImageView imgBack, NestedScrollView scrollRoot, NetOptTipView tipEight, NetOptTipView tipFive, NetOptTipView tipFour, NetOptTipView tipNine, NetOptTipView tipOne, NetOptTipView tipSeven, NetOptTipView tipSix, NetOptTipView tipThree, NetOptTipView tipTwo, TextView tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boostAnim = boostAnim;
    this.imgBack = imgBack;
    this.scrollRoot = scrollRoot;
    this.tipEight = tipEight;
    this.tipFive = tipFive;
    this.tipFour = tipFour;
    this.tipNine = tipNine;
    this.tipOne = tipOne;
    this.tipSeven = tipSeven;
    this.tipSix = tipSix;
    this.tipThree = tipThree;
    this.tipTwo = tipTwo;
    this.tvBack = tvBack;
  }

  @NonNull
  public static ActivityFirstNetBoostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirstNetBoostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFirstNetBoostBinding>inflateInternal(inflater, R.layout.activity_first_net_boost, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirstNetBoostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirstNetBoostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFirstNetBoostBinding>inflateInternal(inflater, R.layout.activity_first_net_boost, null, false, component);
  }

  public static ActivityFirstNetBoostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirstNetBoostBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFirstNetBoostBinding)bind(component, view, R.layout.activity_first_net_boost);
  }
}
