/*
 * Base screen that inflates a data-binding layout, obtains a view model of a subclass-chosen type
 * and then runs setup hooks in a fixed order. onCreate fills the binding and viewModel fields
 * before any hook runs, so initView, initObservers and initData can read them through the getters,
 * while reading them earlier throws. Back presses go through handleBackPressed, which subclasses
 * can override to replace the default finish.
 */
package com.syrelio.server.ctslink.common.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalritec.ui.base.BaseViewModel;

import kotlin.Metadata;

import kotlin.jvm.internal.Intrinsics;

@Metadata
public abstract class RuYiBaseActivity<T extends BaseViewModel, S extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Assigned in onCreate; getBinding throws if it is read before that, rather than returning
     * null.
     */
    public S binding;
    public T viewModel;

    public abstract int getLayoutId();

    public abstract Class<T> getViewModelClass();

    public abstract void initView();

    public final S getBinding() {
        S s = this.binding;
        if (s != null) {
            return s;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final T getViewModel() {
        T t = this.viewModel;
        if (t != null) {
            return t;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public final void setBinding(S s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.binding = s;
    }

    public final void setViewModel(T t) {
        Intrinsics.checkNotNullParameter(t, "<set-?>");
        this.viewModel = t;
    }

    /**
     * Does nothing for a null activity or one without a window; the status bar color is set to
     * fully transparent (0) only from Lollipop on, after the decor view flags are applied.
     */
    public final void setTransparentStatusBar(Activity activity) {
        Window window;
        Window window2;
        if (activity != null && (window = activity.getWindow()) != null) {
            window.getDecorView().setSystemUiVisibility(1024);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || (window2 = activity.getWindow()) == null) {
                return;
            }
            window2.setStatusBarColor(0);
        }
    }

    public void onBackPressed() {
        handleBackPressed();
    }

    public void handleBackPressed() {
        finish();
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTransparentStatusBar(this);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, getLayoutId());
        Intrinsics.checkNotNullExpressionValue(binding, "setContentView(this, bindLayoutId)");
        setBinding((S) binding);
        // Giving the binding a lifecycle owner lets LiveData used in binding expressions update
        // the views while this screen is active.
        getBinding().setLifecycleOwner(this);
        // The provider scopes the model to this activity, so the same instance is returned across
        // configuration changes instead of a new one.
        ViewModel model = new ViewModelProvider(this).get(getViewModelClass());
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this).get(viewModelClass)");
        setViewModel((T) model);
        ((BaseViewModel) getViewModel()).attach(this);
        Bundle extras = getIntent().getExtras();
        // handleExtras is skipped when the launching intent carries no extras, so overrides always
        // receive a non-null bundle.
        if (extras != null) {
            handleExtras(extras);
        }
        initView();
        initObservers();
        initData();
    }

    public void handleExtras(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    }

    public void initObservers() {
    }

    public void initData() {
    }
}
