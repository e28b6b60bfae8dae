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
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of view_floating_weather_pack_up_layout; each field is set once in the constructor.
 */
public abstract class ViewFloatingWeatherPackUpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWeatherBackground;

  @NonNull
  public final ImageView ivWeatherState;

  @NonNull
  public final LinearLayout packUpContentLayout;

  @NonNull
  public final TextView tvTemperature;

  protected ViewFloatingWeatherPackUpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivWeatherBackground, ImageView ivWeatherState, LinearLayout packUpContentLayout, TextView tvTemperature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWeatherBackground = ivWeatherBackground;
    this.ivWeatherState = ivWeatherState;
    this.packUpContentLayout = packUpContentLayout;
    this.tvTemperature = tvTemperature;
  }

  @NonNull
  public static ViewFloatingWeatherPackUpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFloatingWeatherPackUpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFloatingWeatherPackUpLayoutBinding>inflateInternal(inflater, R.layout.view_floating_weather_pack_up_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFloatingWeatherPackUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFloatingWeatherPackUpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewFloatingWeatherPackUpLayoutBinding>inflateInternal(inflater, R.layout.view_floating_weather_pack_up_layout, null, false, component);
  }

  public static ViewFloatingWeatherPackUpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFloatingWeatherPackUpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFloatingWeatherPackUpLayoutBinding)bind(component, view, R.layout.view_floating_weather_pack_up_layout);
  }
}
