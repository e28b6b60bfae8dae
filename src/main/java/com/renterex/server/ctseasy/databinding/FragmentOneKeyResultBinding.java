/*
 * Exposes three child views of the fragment_one_key_result layout (an image and two text views) as
 * typed fields, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Every factory ends in ViewDataBinding with
 * R.layout.fragment_one_key_result. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. A concrete subclass
 * resolves the views and hands them to the constructor, which stores each once in a final field.
 */
package com.renterex.server.ctseasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrelio.server.ctslink.R;

public abstract class FragmentOneKeyResultBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icFinish;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvDesc2;

    /**
     * Receives views the subclass has already located; _localFieldCount tells the base class how
     * many observable fields to track and is passed straight through.
     */
    public FragmentOneKeyResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icFinish,
            TextView tvDesc, TextView tvDesc2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icFinish = icFinish;
        this.tvDesc = tvDesc;
        this.tvDesc2 = tvDesc2;
    }

    @NonNull
    public static FragmentOneKeyResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOneKeyResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the root detached, so the caller must add
        // it to a container itself.
        return ViewDataBinding.<FragmentOneKeyResultBinding>inflateInternal(inflater, R.layout.fragment_one_key_result, null, false, component);
    }

    @NonNull
    public static FragmentOneKeyResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOneKeyResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOneKeyResultBinding>inflateInternal(inflater, R.layout.fragment_one_key_result, root, attachToRoot, component);
    }

    public static FragmentOneKeyResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOneKeyResultBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view inflated from this layout; the cast relies on the view
        // coming from fragment_one_key_result.
        return (FragmentOneKeyResultBinding)bind(component, view, R.layout.fragment_one_key_result);
    }
}
