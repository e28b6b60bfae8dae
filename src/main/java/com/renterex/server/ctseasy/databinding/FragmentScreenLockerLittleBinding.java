/*
 * Typed handle on the fragment_screen_locker_little layout. Ten final fields expose a content
 * ConstraintLayout, a FrameLayout, three images, a LinearLayout and four text views. Static
 * factories inflate that layout or bind to an existing view. The overloads without a component
 * argument add DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads,
 * which pass the layout id to ViewDataBinding. A concrete subclass must locate the views and pass
 * them to the constructor.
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

import com.syrelio.server.ctslink.R;

public abstract class FragmentScreenLockerLittleBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout flAdsContainer;

    @NonNull
    public final ImageView imgSecurity;

    @NonNull
    public final ImageView imgSpeed;

    @NonNull
    public final ImageView imgWifiOpt;

    @NonNull
    public final LinearLayout llAdLogo;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvSec;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvWifiOpt;

    /**
     * Parameters run in alphabetical order of field name. With three ImageViews and four TextViews
     * in a row, a swapped argument still compiles, so callers must keep this order exactly.
     */
    public FragmentScreenLockerLittleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout contentLayout, FrameLayout flAdsContainer, ImageView imgSecurity, ImageView imgSpeed,
            ImageView imgWifiOpt, LinearLayout llAdLogo, TextView tvDate, TextView tvSec, TextView tvSpeed,
            TextView tvWifiOpt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.flAdsContainer = flAdsContainer;
        this.imgSecurity = imgSecurity;
        this.imgSpeed = imgSpeed;
        this.imgWifiOpt = imgWifiOpt;
        this.llAdLogo = llAdLogo;
        this.tvDate = tvDate;
        this.tvSec = tvSec;
        this.tvSpeed = tvSpeed;
        this.tvWifiOpt = tvWifiOpt;
    }

    @NonNull
    public static FragmentScreenLockerLittleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentScreenLockerLittleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated root is returned detached for the
        // caller to place.
        return ViewDataBinding.<FragmentScreenLockerLittleBinding>inflateInternal(inflater, R.layout.fragment_screen_locker_little, null, false, component);
    }

    @NonNull
    public static FragmentScreenLockerLittleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentScreenLockerLittleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the layout is added to root; with false, root only supplies
        // layout params for the inflated root.
        return ViewDataBinding.<FragmentScreenLockerLittleBinding>inflateInternal(inflater, R.layout.fragment_screen_locker_little, root, attachToRoot, component);
    }

    public static FragmentScreenLockerLittleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentScreenLockerLittleBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view inflated from fragment_screen_locker_little; the cast
        // depends on that layout id.
        return (FragmentScreenLockerLittleBinding)bind(component, view, R.layout.fragment_screen_locker_little);
    }
}
