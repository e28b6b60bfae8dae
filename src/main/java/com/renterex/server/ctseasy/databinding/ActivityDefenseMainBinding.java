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
 * Holds the views of activity_defense_main; each field is set once in the constructor.
 */
public abstract class ActivityDefenseMainBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView defenceAnim;

  @NonNull
  public final TextView funcDesc;

  @NonNull
  public final TextView funcTitle;

  @NonNull
  public final ImageView icBack;

  protected ActivityDefenseMainBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView defenceAnim, TextView funcDesc, TextView funcTitle, ImageView icBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defenceAnim = defenceAnim;
    this.funcDesc = funcDesc;
    this.funcTitle = funcTitle;
    this.icBack = icBack;
  }

  @NonNull
  public static ActivityDefenseMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDefenseMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDefenseMainBinding>inflateInternal(inflater, R.layout.activity_defense_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDefenseMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDefenseMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDefenseMainBinding>inflateInternal(inflater, R.layout.activity_defense_main, null, false, component);
  }

  public static ActivityDefenseMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDefenseMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDefenseMainBinding)bind(component, view, R.layout.activity_defense_main);
  }
}
