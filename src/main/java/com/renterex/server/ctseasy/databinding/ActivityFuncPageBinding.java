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
 * Holds the views of activity_func_page; each field is set once in the constructor.
 */
public abstract class ActivityFuncPageBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView func2Anim;

  @NonNull
  public final LottieAnimationView funcAnim;

  @NonNull
  public final TextView funcDesc;

  @NonNull
  public final TextView funcTitle;

  @NonNull
  public final ImageView icBack;

  protected ActivityFuncPageBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView func2Anim, LottieAnimationView funcAnim, TextView funcDesc, TextView funcTitle, ImageView icBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.func2Anim = func2Anim;
    this.funcAnim = funcAnim;
    this.funcDesc = funcDesc;
    this.funcTitle = funcTitle;
    this.icBack = icBack;
  }

  @NonNull
  public static ActivityFuncPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFuncPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFuncPageBinding>inflateInternal(inflater, R.layout.activity_func_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFuncPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFuncPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFuncPageBinding>inflateInternal(inflater, R.layout.activity_func_page, null, false, component);
  }

  public static ActivityFuncPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFuncPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFuncPageBinding)bind(component, view, R.layout.activity_func_page);
  }
}
