package com.syrelio.server.ctslink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of ruyi_activity_video_clean; each field is set once in the constructor.
 */
public abstract class VideoCleanActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  protected VideoCleanActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static VideoCleanActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoCleanActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoCleanActivityBinding>inflateInternal(inflater, R.layout.ruyi_activity_video_clean, root, attachToRoot, component);
  }

  @NonNull
  public static VideoCleanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoCleanActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VideoCleanActivityBinding>inflateInternal(inflater, R.layout.ruyi_activity_video_clean, null, false, component);
  }

  public static VideoCleanActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoCleanActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoCleanActivityBinding)bind(component, view, R.layout.ruyi_activity_video_clean);
  }
}
