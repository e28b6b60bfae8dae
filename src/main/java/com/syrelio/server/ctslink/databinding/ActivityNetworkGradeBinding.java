package com.syrelio.server.ctslink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.syrelio.server.ctslink.R;
import com.syrelio.server.ctslink.weiget.RuYiBaseRecyclerView;

/**
 * Holds the views of activity_network_grade; each field is set once in the constructor.
 */
public abstract class ActivityNetworkGradeBinding extends ViewDataBinding {
  @NonNull
  public final RuYiBaseRecyclerView recyclerView;

  @NonNull
  public final TextView wifiName;

  protected ActivityNetworkGradeBinding(Object _bindingComponent, View _root, int _localFieldCount, RuYiBaseRecyclerView recyclerView, TextView wifiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.wifiName = wifiName;
  }

  @NonNull
  public static ActivityNetworkGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetworkGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNetworkGradeBinding>inflateInternal(inflater, R.layout.activity_network_grade, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNetworkGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNetworkGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityNetworkGradeBinding>inflateInternal(inflater, R.layout.activity_network_grade, null, false, component);
  }

  public static ActivityNetworkGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNetworkGradeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNetworkGradeBinding)bind(component, view, R.layout.activity_network_grade);
  }
}
