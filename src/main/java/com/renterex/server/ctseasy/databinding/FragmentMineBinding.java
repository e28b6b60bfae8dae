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
 * Holds the views of fragment_mine; each field is set once in the constructor.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llAppPermission;

  @NonNull
  public final LinearLayout llCheckUpdate;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llDeleteAccount;

  @NonNull
  public final LinearLayout llPersonInfo;

  @NonNull
  public final LinearLayout llPrivatePolicy;

  @NonNull
  public final LinearLayout llThirdService;

  @NonNull
  public final LinearLayout llUseAgree;

  @NonNull
  public final LinearLayout llUseSetting;

  @NonNull
  public final TextView tvHadUse;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgBack, ImageView ivIcon, LinearLayout llAppPermission, LinearLayout llCheckUpdate, LinearLayout llContactUs, LinearLayout llDeleteAccount, LinearLayout llPersonInfo, LinearLayout llPrivatePolicy, LinearLayout llThirdService, LinearLayout llUseAgree, LinearLayout llUseSetting, TextView tvHadUse, TextView tvTitle, TextView tvVersion, View viewLine3, View viewLine4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.ivIcon = ivIcon;
    this.llAppPermission = llAppPermission;
    this.llCheckUpdate = llCheckUpdate;
    this.llContactUs = llContactUs;
    this.llDeleteAccount = llDeleteAccount;
    this.llPersonInfo = llPersonInfo;
    this.llPrivatePolicy = llPrivatePolicy;
    this.llThirdService = llThirdService;
    this.llUseAgree = llUseAgree;
    this.llUseSetting = llUseSetting;
    this.tvHadUse = tvHadUse;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
