package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of fragment_up_speed; each field is set once in the constructor.
 */
public abstract class FragmentUpSpeedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final RecyclerView recyPhoneClean;

  @NonNull
  public final RecyclerView recyPhoneOp;

  protected FragmentUpSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgTop, FrameLayout nativeAdLayout, RecyclerView recyPhoneClean, RecyclerView recyPhoneOp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTop = imgTop;
    this.nativeAdLayout = nativeAdLayout;
    this.recyPhoneClean = recyPhoneClean;
    this.recyPhoneOp = recyPhoneOp;
  }

  @NonNull
  public static FragmentUpSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpSpeedBinding>inflateInternal(inflater, R.layout.fragment_up_speed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpSpeedBinding>inflateInternal(inflater, R.layout.fragment_up_speed, null, false, component);
  }

  public static FragmentUpSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUpSpeedBinding)bind(component, view, R.layout.fragment_up_speed);
  }
}
