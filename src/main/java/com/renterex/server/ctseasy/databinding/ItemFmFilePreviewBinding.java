package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of item_fm_file_preview; each field is set once in the constructor.
 */
public abstract class ItemFmFilePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOtherFile;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  protected ItemFmFilePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clOtherFile, ImageView imageview, ImageView ivPlay, ImageView ivTitle, TextView tvDate, TextView tvPath, TextView tvSize, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOtherFile = clOtherFile;
    this.imageview = imageview;
    this.ivPlay = ivPlay;
    this.ivTitle = ivTitle;
    this.tvDate = tvDate;
    this.tvPath = tvPath;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemFmFilePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFmFilePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFmFilePreviewBinding>inflateInternal(inflater, R.layout.item_fm_file_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFmFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFmFilePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFmFilePreviewBinding>inflateInternal(inflater, R.layout.item_fm_file_preview, null, false, component);
  }

  public static ItemFmFilePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFmFilePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFmFilePreviewBinding)bind(component, view, R.layout.item_fm_file_preview);
  }
}
