package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of fragment_ad_setup; each field is set once in the constructor.
 */
public abstract class FragmentAdSetupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdSettingOpen;

  @NonNull
  public final LinearLayout llAdSwitch;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSettingSwitch;

  protected FragmentAdSetupBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAdSettingOpen, LinearLayout llAdSwitch, TextView tvBack, TextView tvSettingSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdSettingOpen = ivAdSettingOpen;
    this.llAdSwitch = llAdSwitch;
    this.tvBack = tvBack;
    this.tvSettingSwitch = tvSettingSwitch;
  }

  @NonNull
  public static FragmentAdSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdSetupBinding>inflateInternal(inflater, R.layout.fragment_ad_setup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAdSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdSetupBinding>inflateInternal(inflater, R.layout.fragment_ad_setup, null, false, component);
  }

  public static FragmentAdSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdSetupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAdSetupBinding)bind(component, view, R.layout.fragment_ad_setup);
  }
}
