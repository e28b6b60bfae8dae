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
 * Holds the views of item_floating_news_expansion_multi_pic_layout; each field is set once in the constructor.
 */
public abstract class ItemFloatingNewsExpansionMultiPicLayoutBinding extends ViewDataBinding {
  protected ItemFloatingNewsExpansionMultiPicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFloatingNewsExpansionMultiPicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFloatingNewsExpansionMultiPicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFloatingNewsExpansionMultiPicLayoutBinding>inflateInternal(inflater, R.layout.item_floating_news_expansion_multi_pic_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFloatingNewsExpansionMultiPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFloatingNewsExpansionMultiPicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFloatingNewsExpansionMultiPicLayoutBinding>inflateInternal(inflater, R.layout.item_floating_news_expansion_multi_pic_layout, null, false, component);
  }

  public static ItemFloatingNewsExpansionMultiPicLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFloatingNewsExpansionMultiPicLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFloatingNewsExpansionMultiPicLayoutBinding)bind(component, view, R.layout.item_floating_news_expansion_multi_pic_layout);
  }
}
