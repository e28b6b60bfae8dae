/*
 * Holds direct references to the thirteen views of the item_wifi layout: two FrameLayouts, three
 * ImageViews, three LinearLayouts and five TextViews. It also offers static factories for the
 * binding. Each bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.item_wifi. The library returns the concrete subclass, which fills the fields through
 * the constructor below. Overloads without a component argument fetch DataBindingUtil's default
 * component first.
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

import com.syrelio.server.ctslink.R;

public abstract class ItemWifiBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAdsContainer;

  @NonNull
  public final FrameLayout flLinkIv;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final LinearLayout llWifiConnected;

  @NonNull
  public final LinearLayout llWifiItem;

  @NonNull
  public final LinearLayout llWifiOther;

  @NonNull
  public final TextView tvConnectCheck;

  @NonNull
  public final TextView tvConnectName;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Takes the thirteen views already located by a subclass, in this exact order, and stores each
   * one in its matching final field. A subclass that changes the argument order would put views
   * into the wrong fields; a mismatched type would fail to compile.
   */
  public ItemWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAdsContainer, FrameLayout flLinkIv, ImageView ivInfo, ImageView ivLock,
      ImageView ivSignal, LinearLayout llWifiConnected, LinearLayout llWifiItem,
      LinearLayout llWifiOther, TextView tvConnectCheck, TextView tvConnectName,
      TextView tvConnectStatus, TextView tvName, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdsContainer = flAdsContainer;
    this.flLinkIv = flLinkIv;
    this.ivInfo = ivInfo;
    this.ivLock = ivLock;
    this.ivSignal = ivSignal;
    this.llWifiConnected = llWifiConnected;
    this.llWifiItem = llWifiItem;
    this.llWifiOther = llWifiOther;
    this.tvConnectCheck = tvConnectCheck;
    this.tvConnectName = tvConnectName;
    this.tvConnectStatus = tvConnectStatus;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  /**
   * Wraps an existing item_wifi view with the default component, through the deprecated
   * two-argument overload.
   */
  public static ItemWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from item_wifi, because the layout id
    // chooses the binding class.
    return (ItemWifiBinding)ViewDataBinding.bind(component, view, R.layout.item_wifi);
  }

  @Deprecated
  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the new view is also
    // added to root.
    return ViewDataBinding.<ItemWifiBinding>inflateInternal(inflater, R.layout.item_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent argument, so it always yields a detached view through the null-root overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean the view gets no parent layout params; the caller must
    // attach it.
    return ViewDataBinding.<ItemWifiBinding>inflateInternal(inflater, R.layout.item_wifi, null, false, component);
  }
}
