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
 * Holds the views of activity_one_key_boost; each field is set once in the constructor.
 */
public abstract class ActivityOneKeyBoostBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView boostAnim;

  @NonNull
  public final TextView funcTitle;

  @NonNull
  public final ImageView icBack;

  protected ActivityOneKeyBoostBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView boostAnim, TextView funcTitle, ImageView icBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boostAnim = boostAnim;
    this.funcTitle = funcTitle;
    this.icBack = icBack;
  }

  @NonNull
  public static ActivityOneKeyBoostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOneKeyBoostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOneKeyBoostBinding>inflateInternal(inflater, R.layout.activity_one_key_boost, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOneKeyBoostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOneKeyBoostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOneKeyBoostBinding>inflateInternal(inflater, R.layout.activity_one_key_boost, null, false, component);
  }

  public static ActivityOneKeyBoostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOneKeyBoostBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOneKeyBoostBinding)bind(component, view, R.layout.activity_one_key_boost);
  }
}
