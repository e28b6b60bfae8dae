package com.syrelio.server.ctslink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.syrelio.server.ctslink.R;
import com.syrelio.server.ctslink.weiget.RuYiBottomBtn;
import com.syrelio.server.ctslink.weiget.RuYiCommonTitleBar;

/**
 * Holds the views of ruyi_activity_number_location; each field is set once in the constructor.
 */
public abstract class PhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final RuYiBottomBtn btnQuery;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final RuYiCommonTitleBar titleBar;

  @NonNull
  public final TextView tvPhoneMess;

  @NonNull
  public final TextView tvResult;

  protected PhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, RuYiBottomBtn btnQuery, EditText etPhoneNumber, RuYiCommonTitleBar titleBar, TextView tvPhoneMess, TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQuery = btnQuery;
    this.etPhoneNumber = etPhoneNumber;
    this.titleBar = titleBar;
    this.tvPhoneMess = tvPhoneMess;
    this.tvResult = tvResult;
  }

  @NonNull
  public static PhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoneNumberBinding>inflateInternal(inflater, R.layout.ruyi_activity_number_location, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PhoneNumberBinding>inflateInternal(inflater, R.layout.ruyi_activity_number_location, null, false, component);
  }

  public static PhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
    return (PhoneNumberBinding)bind(component, view, R.layout.ruyi_activity_number_location);
  }
}
