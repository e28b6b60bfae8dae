/*
 * Gives typed access to the 24 views of the Wi-Fi speed layout and offers static factories to
 * inflate that layout or bind to an existing view. Every field is final and set once by the
 * constructor, which a generated subclass calls with views taken from mapBindings. The plain
 * inflate and bind overloads add DataBindingUtil's default component and forward to the deprecated
 * ones. Those overloads then call ViewDataBinding with R.layout.fragment_wifi_speed, so each
 * factory yields the same field set.
 */
package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalritec.ui.widget.CommonButton;
import com.syrelio.server.ctslink.R;

import ru.noties.scrollable.ScrollableLayout;

public abstract class FragmentWifiSpeedBinding extends ViewDataBinding {
  /**
   * The type comes from an external UI widget library, so the cast in the subclass depends on the
   * layout declaring that exact class.
   */
  @NonNull
  public final CommonButton cbAction;

  /**
   * Typed as plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final FrameLayout fragmentAdRoot;

  @NonNull
  public final CardView funcLayout;

  @NonNull
  public final LottieAnimationView lottieLayerName;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * In the subclass shown, this field receives bindings[0], the layout root, and no separate root
   * field is kept.
   */
  @NonNull
  public final ScrollableLayout scrollRoot;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvDes2;

  @NonNull
  public final TextView tvEncryptionType;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvNetworkDes;

  @NonNull
  public final TextView tvRiskLevel;

  @NonNull
  public final TextView tvTitleConnect;

  @NonNull
  public final TextView tvTitleEncryption;

  @NonNull
  public final TextView tvTitleIp;

  @NonNull
  public final TextView tvTitleMacWifi;

  @NonNull
  public final TextView tvTitleMaxSpeed;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final CardView wifiLayout;

  @NonNull
  public final NestedScrollView wrapRoot;

  /**
   * The parameters follow the fields' alphabetical order, not the layout's slot order. Many of
   * them share the TextView type, so a caller that swaps two of them still compiles but binds the
   * wrong views.
   */
  public FragmentWifiSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonButton cbAction, View centerLine, FrameLayout fragmentAdRoot, CardView funcLayout,
      LottieAnimationView lottieLayerName, RecyclerView recyclerview, ScrollableLayout scrollRoot,
      View topBg, TextView tvDes1, TextView tvDes2, TextView tvEncryptionType, TextView tvIpAddress,
      TextView tvMacAddress, TextView tvMaxSpeed, TextView tvNetworkDes, TextView tvRiskLevel,
      TextView tvTitleConnect, TextView tvTitleEncryption, TextView tvTitleIp,
      TextView tvTitleMacWifi, TextView tvTitleMaxSpeed, TextView tvWifiName, CardView wifiLayout,
      NestedScrollView wrapRoot) {
    // The superclass stores the component and root and sizes its field tracking by
    // _localFieldCount; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAction = cbAction;
    this.centerLine = centerLine;
    this.fragmentAdRoot = fragmentAdRoot;
    this.funcLayout = funcLayout;
    this.lottieLayerName = lottieLayerName;
    this.recyclerview = recyclerview;
    this.scrollRoot = scrollRoot;
    this.topBg = topBg;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvEncryptionType = tvEncryptionType;
    this.tvIpAddress = tvIpAddress;
    this.tvMacAddress = tvMacAddress;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvNetworkDes = tvNetworkDes;
    this.tvRiskLevel = tvRiskLevel;
    this.tvTitleConnect = tvTitleConnect;
    this.tvTitleEncryption = tvTitleEncryption;
    this.tvTitleIp = tvTitleIp;
    this.tvTitleMacWifi = tvTitleMacWifi;
    this.tvTitleMaxSpeed = tvTitleMaxSpeed;
    this.tvWifiName = tvWifiName;
    this.wifiLayout = wifiLayout;
    this.wrapRoot = wrapRoot;
  }

  /**
   * Delegates with the default component, which may be null if none was set.
   */
  public static FragmentWifiSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWifiSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWifiSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns ViewDataBinding. The layout id decides
    // which generated implementation is created for the view.
    return (FragmentWifiSpeedBinding)bind(component, view, R.layout.fragment_wifi_speed);
  }

  @Deprecated
  @NonNull
  public static FragmentWifiSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic inflateInternal returns the inferred subtype directly. attachToRoot controls
    // whether the result is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wifi_speed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWifiSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWifiSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated tree unattached, so the root's layout params from
    // a parent are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wifi_speed, null, false, component);
  }
}
