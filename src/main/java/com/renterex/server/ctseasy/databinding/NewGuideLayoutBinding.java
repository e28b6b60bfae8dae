package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of new_guide_layout; each field is set once in the constructor.
 */
public abstract class NewGuideLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGuidClose;

  @NonNull
  public final LottieAnimationView lottieAnim;

  protected NewGuideLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGuidClose, LottieAnimationView lottieAnim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGuidClose = ivGuidClose;
    this.lottieAnim = lottieAnim;
  }

  @NonNull
  public static NewGuideLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewGuideLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewGuideLayoutBinding>inflateInternal(inflater, R.layout.new_guide_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NewGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewGuideLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NewGuideLayoutBinding>inflateInternal(inflater, R.layout.new_guide_layout, null, false, component);
  }

  public static NewGuideLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewGuideLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewGuideLayoutBinding)bind(component, view, R.layout.new_guide_layout);
  }
}
