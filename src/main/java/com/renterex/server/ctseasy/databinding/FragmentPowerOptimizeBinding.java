/*
 * Typed handle on the fragment_power_optimize layout. Eleven final fields expose its containers,
 * five images, a flipper, a progress bar and two text views. Static factories inflate the layout
 * or bind to an existing view. The overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which call into
 * ViewDataBinding with R.layout.fragment_power_optimize. The subclass locates the views and
 * supplies them through the constructor; nothing here sets data on them.
 */
package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrelio.server.ctslink.R;

public abstract class FragmentPowerOptimizeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final ViewFlipper flipper;

    @NonNull
    public final ImageView ivAnim;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivComplete;

    @NonNull
    public final ImageView ivFlag1;

    @NonNull
    public final ImageView ivFlag2;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final ProgressBar pbCoolDown;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvPercent;

    /**
     * Parameters run in alphabetical order of field name. The subclass must pass each view in
     * exactly this position: with five ImageViews and two TextViews among them, a swapped argument
     * still compiles but puts the wrong view in a field.
     */
    public FragmentPowerOptimizeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTop,
            ViewFlipper flipper, ImageView ivAnim, ImageView ivBack, ImageView ivComplete, ImageView ivFlag1,
            ImageView ivFlag2, LinearLayout llTop, ProgressBar pbCoolDown, TextView tvContent, TextView tvPercent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTop = clTop;
        this.flipper = flipper;
        this.ivAnim = ivAnim;
        this.ivBack = ivBack;
        this.ivComplete = ivComplete;
        this.ivFlag1 = ivFlag1;
        this.ivFlag2 = ivFlag2;
        this.llTop = llTop;
        this.pbCoolDown = pbCoolDown;
        this.tvContent = tvContent;
        this.tvPercent = tvPercent;
    }

    @NonNull
    public static FragmentPowerOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPowerOptimizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller places the returned root
        // into a container.
        return ViewDataBinding.<FragmentPowerOptimizeBinding>inflateInternal(inflater, R.layout.fragment_power_optimize, null, false, component);
    }

    @NonNull
    public static FragmentPowerOptimizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPowerOptimizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; when false, root only
        // supplies layout params for the inflated root.
        return ViewDataBinding.<FragmentPowerOptimizeBinding>inflateInternal(inflater, R.layout.fragment_power_optimize, root, attachToRoot, component);
    }

    public static FragmentPowerOptimizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPowerOptimizeBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view inflated from fragment_power_optimize; the cast relies on
        // that layout id.
        return (FragmentPowerOptimizeBinding)bind(component, view, R.layout.fragment_power_optimize);
    }
}
