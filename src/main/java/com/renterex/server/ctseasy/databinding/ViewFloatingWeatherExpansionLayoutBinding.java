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
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of view_floating_weather_expansion_layout; each field is set once in the constructor.
 */
public abstract class ViewFloatingWeatherExpansionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWeatherBackground;

  @NonNull
  public final ImageView ivWeatherState;

  @NonNull
  public final TextView tvAppMark;

  @NonNull
  public final TextView tvHealth;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSmile;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvUmbrella;

  @NonNull
  public final TextView tvWeatherStateDes;

  protected ViewFloatingWeatherExpansionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivWeatherBackground, ImageView ivWeatherState, TextView tvAppMark, TextView tvHealth, TextView tvLocation, TextView tvSmile, TextView tvTemperature, TextView tvUmbrella, TextView tvWeatherStateDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWeatherBackground = ivWeatherBackground;
    this.ivWeatherState = ivWeatherState;
    this.tvAppMark = tvAppMark;
    this.tvHealth = tvHealth;
    this.tvLocation = tvLocation;
    this.tvSmile = tvSmile;
    this.tvTemperature = tvTemperature;
    this.tvUmbrella = tvUmbrella;
    this.tvWeatherStateDes = tvWeatherStateDes;
  }

  @NonNull
  public static ViewFloatingWeatherExpansionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFloatingWeatherExpansionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFloatingWeatherExpansionLayoutBinding>inflateInternal(inflater, R.layout.view_floating_weather_expansion_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFloatingWeatherExpansionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFloatingWeatherExpansionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewFloatingWeatherExpansionLayoutBinding>inflateInternal(inflater, R.layout.view_floating_weather_expansion_layout, null, false, component);
  }

  public static ViewFloatingWeatherExpansionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFloatingWeatherExpansionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFloatingWeatherExpansionLayoutBinding)bind(component, view, R.layout.view_floating_weather_expansion_layout);
  }
}
