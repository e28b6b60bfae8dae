/*
 * Typed handle on the fragment_power_save layout, exposing sixteen views as final fields: five
 * containers, three images, a RecyclerView, a CommonButton, three text views and three plain
 * views. Static factories inflate the layout or bind to an existing view. The overloads without a
 * component argument add DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads, which pass R.layout.fragment_power_save to ViewDataBinding. The concrete subclass
 * resolves the views and supplies them through the constructor, which assigns each one once.
 */
package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritec.ui.widget.CommonButton;
import com.syrelio.server.ctslink.R;

public abstract class FragmentPowerSaveBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clCenter;

    @NonNull
    public final FrameLayout flClean;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDetail;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final CommonButton tvClean;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvPowerNumber;

    @NonNull
    public final TextView tvSelected;

    @NonNull
    public final View vClick;

    @NonNull
    public final View vDivider;

    @NonNull
    public final View vDivider1;

    /**
     * Parameters run in alphabetical order of field name, and the subclass must match that order
     * exactly. Same-typed views (two ConstraintLayouts, three TextViews, three Views) would accept
     * a swapped argument without a compile error.
     */
    public FragmentPowerSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clBottom, ConstraintLayout clCenter, FrameLayout flClean, ImageView ivBack,
            ImageView ivDetail, ImageView ivImg, LinearLayout llContent, LinearLayout llTop, RecyclerView recycler,
            CommonButton tvClean, TextView tvDetail, TextView tvPowerNumber, TextView tvSelected, View vClick,
            View vDivider, View vDivider1) {
        // The local field count goes to the base class unchanged and sets how many observable
        // fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.clBottom = clBottom;
        this.clCenter = clCenter;
        this.flClean = flClean;
        this.ivBack = ivBack;
        this.ivDetail = ivDetail;
        this.ivImg = ivImg;
        this.llContent = llContent;
        this.llTop = llTop;
        this.recycler = recycler;
        this.tvClean = tvClean;
        this.tvDetail = tvDetail;
        this.tvPowerNumber = tvPowerNumber;
        this.tvSelected = tvSelected;
        this.vClick = vClick;
        this.vDivider = vDivider;
        this.vDivider1 = vDivider1;
    }

    @NonNull
    public static FragmentPowerSaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPowerSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This is detached inflation: with no parent and attachToRoot false, the caller must add
        // the root to a container.
        return ViewDataBinding.<FragmentPowerSaveBinding>inflateInternal(inflater, R.layout.fragment_power_save, null, false, component);
    }

    @NonNull
    public static FragmentPowerSaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a root lets its layout params shape the inflated root even when attachToRoot is
        // false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPowerSaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPowerSaveBinding>inflateInternal(inflater, R.layout.fragment_power_save, root, attachToRoot, component);
    }

    public static FragmentPowerSaveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPowerSaveBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view inflated from fragment_power_save; the cast relies on
        // that layout id.
        return (FragmentPowerSaveBinding)bind(component, view, R.layout.fragment_power_save);
    }
}
