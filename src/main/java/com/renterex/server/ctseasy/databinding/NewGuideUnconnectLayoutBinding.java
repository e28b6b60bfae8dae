package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jalritec.ui.widget.CommonButton;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of new_guide_unconnect_layout; each field is set once in the constructor.
 */
public abstract class NewGuideUnconnectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardBg;

  @NonNull
  public final CommonButton cbGoUpspeed;

  @NonNull
  public final ImageView imgUp;

  @NonNull
  public final ImageView ivClose;

  protected NewGuideUnconnectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardBg, CommonButton cbGoUpspeed, ImageView imgUp, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBg = cardBg;
    this.cbGoUpspeed = cbGoUpspeed;
    this.imgUp = imgUp;
    this.ivClose = ivClose;
  }

  @NonNull
  public static NewGuideUnconnectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewGuideUnconnectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewGuideUnconnectLayoutBinding>inflateInternal(inflater, R.layout.new_guide_unconnect_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NewGuideUnconnectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewGuideUnconnectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NewGuideUnconnectLayoutBinding>inflateInternal(inflater, R.layout.new_guide_unconnect_layout, null, false, component);
  }

  public static NewGuideUnconnectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewGuideUnconnectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewGuideUnconnectLayoutBinding)bind(component, view, R.layout.new_guide_unconnect_layout);
  }
}
