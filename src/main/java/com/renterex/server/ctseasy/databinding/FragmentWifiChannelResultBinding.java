/*
 * Holds the three views of the Wi-Fi channel result layout as typed fields and provides static
 * factories. The factories either inflate that layout or wrap a view that has already been
 * inflated. The non-deprecated factories pass DataBindingUtil's default component to the
 * deprecated overloads, which reach ViewDataBinding with this layout's resource id.
 */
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

public abstract class FragmentWifiChannelResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescExt;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass shown
   * passes 0.
   */
  public FragmentWifiChannelResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvDesc, TextView tvDescExt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvDescExt = tvDescExt;
  }

  public static FragmentWifiChannelResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWifiChannelResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWifiChannelResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns the base ViewDataBinding, so the result is cast here. The layout
    // id selects which generated binding is built for the view.
    return (FragmentWifiChannelResultBinding)bind(component, view, R.layout.fragment_wifi_channel_result);
  }

  @Deprecated
  @NonNull
  public static FragmentWifiChannelResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic and infers the return type, so no cast is needed here. When
    // attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wifi_channel_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWifiChannelResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWifiChannelResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated root is detached and receives no layout params
    // from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wifi_channel_result, null, false, component);
  }
}
