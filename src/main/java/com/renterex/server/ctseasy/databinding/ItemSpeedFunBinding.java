/*
 * Holds direct references to the four views of the item_speed_fun layout and supplies static
 * factories for the binding. One of the four views is a RelativeLayout, rlTips, next to image and
 * text views. Every overload resolves to ViewDataBinding.bind or inflateInternal with
 * R.layout.item_speed_fun. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated forms, which do the work.
 */
package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrelio.server.ctslink.R;

public abstract class ItemSpeedFunBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlTips;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views that a subclass has already located and stores them. Each field is final and
   * set only here.
   */
  public ItemSpeedFunBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, RelativeLayout rlTips, TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rlTips = rlTips;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  /**
   * Wraps an existing item_speed_fun view rather than inflating a new one.
   */
  public static ItemSpeedFunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSpeedFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpeedFunBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from item_speed_fun, because the layout id selects the
    // binding class the library builds.
    return (ItemSpeedFunBinding)ViewDataBinding.bind(component, view, R.layout.item_speed_fun);
  }

  @Deprecated
  @NonNull
  public static ItemSpeedFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSpeedFunBinding>inflateInternal(inflater, R.layout.item_speed_fun, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpeedFunBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent argument, so it always inflates a detached view through the null-root overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpeedFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSpeedFunBinding>inflateInternal(inflater, R.layout.item_speed_fun, null, false, component);
  }
}
