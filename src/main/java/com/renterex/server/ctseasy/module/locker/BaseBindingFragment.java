/*
 * Base Fragment that builds its view from a data-binding layout named by the subclass.
 * onCreateView inflates the layout from getBindLayout, stores the binding, then calls initView.
 * Subclasses can therefore use getBinding inside initView and afterwards, but not before
 * onCreateView.
 */
package com.renterex.server.ctseasy.module.locker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

/**
 * 基于 DataBinding 的 Fragment 基类
 *
 */
@Metadata
public abstract class BaseBindingFragment<S extends ViewDataBinding> extends Fragment {

    public S binding;

    public abstract int getBindLayout();

    public abstract void initView();


    public final S getBinding() {
        S s = this.binding;
        if (s != null) return s;
        // Reached when binding was never set, that is, before onCreateView. It throws, so the null
        // return is never used.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        S inflate = (S) DataBindingUtil.inflate(inflater, getBindLayout(), container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, getBin…yout(), container, false)");
        setBinding(inflate);
        initView();
        return getBinding().getRoot();
    }

    public final void setBinding(S s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.binding = s;
    }
}
