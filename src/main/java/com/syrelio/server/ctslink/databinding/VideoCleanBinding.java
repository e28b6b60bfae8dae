package com.syrelio.server.ctslink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.syrelio.server.ctslink.R;

/**
 * Holds the views of video_clean; each field is set once in the constructor.
 */
public abstract class VideoCleanBinding extends ViewDataBinding {
  @NonNull
  public final TextView cleanTv;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout resultContainer;

  @NonNull
  public final TextView ruyiRuyiTvScanning;

  @NonNull
  public final LinearLayout ruyiScanResultLayout;

  @NonNull
  public final LinearLayout scanningContainer;

  @NonNull
  public final LottieAnimationView scanningRadar;

  @NonNull
  public final TextView selectAllTv;

  @NonNull
  public final TextView totalSizeTv;

  @NonNull
  public final RecyclerView videoGroupRv;

  protected VideoCleanBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cleanTv, FrameLayout contentLayout, LinearLayout headerContainer, ImageView ivBack, FrameLayout resultContainer, TextView ruyiRuyiTvScanning, LinearLayout ruyiScanResultLayout, LinearLayout scanningContainer, LottieAnimationView scanningRadar, TextView selectAllTv, TextView totalSizeTv, RecyclerView videoGroupRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cleanTv = cleanTv;
    this.contentLayout = contentLayout;
    this.headerContainer = headerContainer;
    this.ivBack = ivBack;
    this.resultContainer = resultContainer;
    this.ruyiRuyiTvScanning = ruyiRuyiTvScanning;
    this.ruyiScanResultLayout = ruyiScanResultLayout;
    this.scanningContainer = scanningContainer;
    this.scanningRadar = scanningRadar;
    this.selectAllTv = selectAllTv;
    this.totalSizeTv = totalSizeTv;
    this.videoGroupRv = videoGroupRv;
  }

  @NonNull
  public static VideoCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoCleanBinding>inflateInternal(inflater, R.layout.video_clean, root, attachToRoot, component);
  }

  @NonNull
  public static VideoCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VideoCleanBinding>inflateInternal(inflater, R.layout.video_clean, null, false, component);
  }

  public static VideoCleanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoCleanBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoCleanBinding)bind(component, view, R.layout.video_clean);
  }
}
