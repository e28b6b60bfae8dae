/*
 * Holds direct references to the six views of the item_scan_result layout, one of them a
 * ConstraintLayout Guideline, and offers static factories for the binding. Every bind or inflate
 * overload ends in ViewDataBinding.bind or inflateInternal with R.layout.item_scan_result. The
 * library then returns the concrete subclass that assigns these fields. Overloads without a
 * component argument first fetch DataBindingUtil's default component.
 */
package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrelio.server.ctslink.R;

public abstract class ItemScanResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView equipDesc;

  @NonNull
  public final ImageView equipIcon;

  @NonNull
  public final TextView equipName;

  @NonNull
  public final Guideline infoGl;

  @NonNull
  public final TextView infoIp;

  @NonNull
  public final TextView infoMac;

  /**
   * Fields are assigned once, in parameter order. Callers reach the row's views through these
   * final fields instead of looking them up by id.
   */
  public ItemScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView equipDesc, ImageView equipIcon, TextView equipName, Guideline infoGl, TextView infoIp,
      TextView infoMac) {
    super(_bindingComponent, _root, _localFieldCount);
    this.equipDesc = equipDesc;
    this.equipIcon = equipIcon;
    this.equipName = equipName;
    this.infoGl = infoGl;
    this.infoIp = infoIp;
    this.infoMac = infoMac;
  }

  /**
   * Delegates with the default component to the deprecated overload, which performs the actual
   * bind.
   */
  public static ItemScanResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScanResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemScanResultBinding)ViewDataBinding.bind(component, view, R.layout.item_scan_result);
  }

  @Deprecated
  @NonNull
  public static ItemScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters to the inflated view and
    // does not receive it as a child.
    return ViewDataBinding.<ItemScanResultBinding>inflateInternal(inflater, R.layout.item_scan_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false yields a detached view with no parent layout params. The
    // caller must add it to a parent later.
    return ViewDataBinding.<ItemScanResultBinding>inflateInternal(inflater, R.layout.item_scan_result, null, false, component);
  }
}
