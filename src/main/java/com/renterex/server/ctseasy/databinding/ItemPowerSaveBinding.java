/*
 * Holds direct references to the four widgets of the item_power_save layout and offers static ways
 * to create the binding. Each bind or inflate overload ends in one of two library calls:
 * ViewDataBinding.bind for an existing view, or inflateInternal for a new one, both with
 * R.layout.item_power_save. The object the library returns is the concrete subclass that fills
 * these fields. Overloads without a component argument fetch DataBindingUtil's default component
 * and pass it on.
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

public abstract class ItemPowerSaveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores widgets already located by a subclass. The fields are final, so a binding keeps
   * pointing at the same views for its whole life.
   */
  public ItemPowerSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChoose, ImageView ivIcon, TextView tvSize, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChoose = ivChoose;
    this.ivIcon = ivIcon;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default binding component, then defers to the two-argument overload below.
   */
  public static ItemPowerSaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPowerSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPowerSaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_power_save, because the layout id
    // decides which binding class the library builds.
    return (ItemPowerSaveBinding)ViewDataBinding.bind(component, view, R.layout.item_power_save);
  }

  @Deprecated
  @NonNull
  public static ItemPowerSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPowerSaveBinding>inflateInternal(inflater, R.layout.item_power_save, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the new row gets no parent layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemPowerSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPowerSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPowerSaveBinding>inflateInternal(inflater, R.layout.item_power_save, null, false, component);
  }
}
