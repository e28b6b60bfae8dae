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
 * Holds the views of fragment_anti_virus_layout; each field is set once in the constructor.
 */
public abstract class FragmentAntiVirusLayoutBinding extends ViewDataBinding {
  protected FragmentAntiVirusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAntiVirusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAntiVirusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAntiVirusLayoutBinding>inflateInternal(inflater, R.layout.fragment_anti_virus_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAntiVirusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAntiVirusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAntiVirusLayoutBinding>inflateInternal(inflater, R.layout.fragment_anti_virus_layout, null, false, component);
  }

  public static FragmentAntiVirusLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAntiVirusLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAntiVirusLayoutBinding)bind(component, view, R.layout.fragment_anti_virus_layout);
  }
}
