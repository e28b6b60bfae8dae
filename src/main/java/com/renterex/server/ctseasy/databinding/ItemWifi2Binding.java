/*
 * Holds direct references to the two images and two text views of the item_wifi2 layout, and
 * offers static factories for the binding. Every bind and inflate overload reaches
 * ViewDataBinding.bind or inflateInternal with R.layout.item_wifi2. The library then returns the
 * concrete subclass that fills these fields. Component-less overloads forward DataBindingUtil's
 * default component.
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

public abstract class ItemWifi2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Stores views already found by a subclass. These fields are final, so they are fixed once the
   * binding exists.
   */
  public ItemWifi2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivInfo, ImageView ivSignal, TextView tvName, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInfo = ivInfo;
    this.ivSignal = ivSignal;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  /**
   * Binds to a view that already exists, using the default component.
   */
  public static ItemWifi2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWifi2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWifi2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from item_wifi2, since the layout id picks the binding
    // class.
    return (ItemWifi2Binding)ViewDataBinding.bind(component, view, R.layout.item_wifi2);
  }

  @Deprecated
  @NonNull
  public static ItemWifi2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<ItemWifi2Binding>inflateInternal(inflater, R.layout.item_wifi2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWifi2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWifi2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, which gives a detached view without parent layout params.
    return ViewDataBinding.<ItemWifi2Binding>inflateInternal(inflater, R.layout.item_wifi2, null, false, component);
  }
}
