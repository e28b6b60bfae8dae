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
import androidx.recyclerview.widget.RecyclerView;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of activity_scan_result; each field is set once in the constructor.
 */
public abstract class ActivityScanResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView askTv;

  @NonNull
  public final TextView funcTitle;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icRefresh;

  @NonNull
  public final TextView refreshText;

  @NonNull
  public final RecyclerView scanList;

  @NonNull
  public final TextView scanSize;

  protected ActivityScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView askTv, TextView funcTitle, ImageView icBack, ImageView icRefresh, TextView refreshText, RecyclerView scanList, TextView scanSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askTv = askTv;
    this.funcTitle = funcTitle;
    this.icBack = icBack;
    this.icRefresh = icRefresh;
    this.refreshText = refreshText;
    this.scanList = scanList;
    this.scanSize = scanSize;
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanResultBinding>inflateInternal(inflater, R.layout.activity_scan_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanResultBinding>inflateInternal(inflater, R.layout.activity_scan_result, null, false, component);
  }

  public static ActivityScanResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScanResultBinding)bind(component, view, R.layout.activity_scan_result);
  }
}
