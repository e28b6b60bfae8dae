/*
 * Gives typed access to the views of the WX clean layout, including the binding of a nested title
 * layout, and offers static factories for creating it. Construction is left to a subclass, which
 * passes every view into the constructor, where each is stored once in a final field. The
 * non-deprecated factories supply DataBindingUtil's default component and forward to deprecated
 * overloads. Those overloads call ViewDataBinding with R.layout.fragment_wx_clean_layout, either
 * inflating that layout or binding to a view that already exists.
 */
package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.syrelio.server.ctslink.R;

public abstract class FragmentWxCleanLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout bottomParent;

  /**
   * This field holds a child binding object rather than a view, so the title layout's own views
   * are reached through it.
   */
  @NonNull
  public final TitleWhiteLayoutBinding inTitleLayout;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Two separate animation views are held; lottieCleanAnim below is a distinct instance.
   */
  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final LottieAnimationView lottieCleanAnim;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvCleanFile;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvScanFile;

  @NonNull
  public final TextView tvUnit;

  /**
   * The parameters are in alphabetical field order. Several share the LinearLayout,
   * LottieAnimationView or TextView types, so swapped arguments of the same type would compile but
   * bind the wrong views.
   */
  public FragmentWxCleanLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, LinearLayout bottomParent, TitleWhiteLayoutBinding inTitleLayout,
      ImageView ivImg, LinearLayout llContent, LottieAnimationView lottieAnim,
      LottieAnimationView lottieCleanAnim, RecyclerView recycler, TextView tvClean,
      TextView tvCleanFile, TextView tvNumber, TextView tvScanFile, TextView tvUnit) {
    // The superclass records the component and root and uses _localFieldCount to size its
    // observed-field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.bottomParent = bottomParent;
    this.inTitleLayout = inTitleLayout;
    this.ivImg = ivImg;
    this.llContent = llContent;
    this.lottieAnim = lottieAnim;
    this.lottieCleanAnim = lottieCleanAnim;
    this.recycler = recycler;
    this.tvClean = tvClean;
    this.tvCleanFile = tvCleanFile;
    this.tvNumber = tvNumber;
    this.tvScanFile = tvScanFile;
    this.tvUnit = tvUnit;
  }

  public static FragmentWxCleanLayoutBinding bind(@NonNull View view) {
    // Uses the default component, which may be null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWxCleanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWxCleanLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns ViewDataBinding, so the result is cast. The layout id tells it
    // which generated binding to create for the view.
    return (FragmentWxCleanLayoutBinding)bind(component, view, R.layout.fragment_wx_clean_layout);
  }

  @Deprecated
  @NonNull
  public static FragmentWxCleanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic, so no cast is needed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wx_clean_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWxCleanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWxCleanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the new tree is not attached and the root's layout params
    // from a parent are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wx_clean_layout, null, false, component);
  }
}
