package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jalritec.ui.widget.CommonButton;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of dialog_policy_guide_agree; each field is set once in the constructor.
 */
public abstract class DialogPolicyGuideAgreeBinding extends ViewDataBinding {
  @NonNull
  public final CommonButton actionAgree;

  @NonNull
  public final TextView actionDisagree;

  @NonNull
  public final TextView contentPolicy;

  @NonNull
  public final LinearLayout llPersonalRecommend;

  @NonNull
  public final TextView permPolicy;

  @NonNull
  public final TextView tvPersonalRecommend;

  protected DialogPolicyGuideAgreeBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonButton actionAgree, TextView actionDisagree, TextView contentPolicy, LinearLayout llPersonalRecommend, TextView permPolicy, TextView tvPersonalRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAgree = actionAgree;
    this.actionDisagree = actionDisagree;
    this.contentPolicy = contentPolicy;
    this.llPersonalRecommend = llPersonalRecommend;
    this.permPolicy = permPolicy;
    this.tvPersonalRecommend = tvPersonalRecommend;
  }

  @NonNull
  public static DialogPolicyGuideAgreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPolicyGuideAgreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPolicyGuideAgreeBinding>inflateInternal(inflater, R.layout.dialog_policy_guide_agree, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPolicyGuideAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPolicyGuideAgreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPolicyGuideAgreeBinding>inflateInternal(inflater, R.layout.dialog_policy_guide_agree, null, false, component);
  }

  public static DialogPolicyGuideAgreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPolicyGuideAgreeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPolicyGuideAgreeBinding)bind(component, view, R.layout.dialog_policy_guide_agree);
  }
}
