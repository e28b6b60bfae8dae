package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of item_anti_virus_result; each field is set once in the constructor.
 */
public abstract class ItemAntiVirusResultBinding extends ViewDataBinding {
  protected ItemAntiVirusResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAntiVirusResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAntiVirusResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAntiVirusResultBinding>inflateInternal(inflater, R.layout.item_anti_virus_result, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAntiVirusResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAntiVirusResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAntiVirusResultBinding>inflateInternal(inflater, R.layout.item_anti_virus_result, null, false, component);
  }

  public static ItemAntiVirusResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAntiVirusResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAntiVirusResultBinding)bind(component, view, R.layout.item_anti_virus_result);
  }
}
