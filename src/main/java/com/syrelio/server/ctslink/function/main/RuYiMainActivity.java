/*
 * Hosts the main screen. A RecyclerNavigationHelper built from the view binding drives navigation,
 * while the view model's LiveData decides when to request permissions and what Wi-Fi state to pass
 * on. initView releases any earlier helper, starts a fresh one and shows a permission dialog when
 * permissions are missing. The helper is created lazily by getRecyclerNavigationHelper and shared
 * with state save and restore. A refresh signal launches the runtime request for three
 * permissions, and its callback refreshes attribution, tracking and policy before telling the view
 * model the request is done.
 */
package com.syrelio.server.ctslink.function.main;

import android.os.Bundle;
import android.widget.Toast;

import f.a.e.ActivityResultLauncher;
import f.a.e.g.RequestMultiplePermissions;
import f.m.a.FragmentManager;

import com.syrelio.server.ctslink.common.base.RuYiBaseActivity;
import com.syrelio.server.ctslink.function.exit.RuYiAppExitActivity;
import com.syrelio.server.ctslink.function.splash.RuYiPermissionDialog;

import app.sdk.attribution.AttributionHelper;
import app.sdk.policy.PolicyManager;
import app.sdk.track.TDTrackHelper;
import app.client.module.core.common.dialog.DialogUtils;
import app.client.module.core.databinding.RuYiMainBinding;
import app.client.module.core.feature.main.DoubleBackExitHelper;
import app.client.module.core.feature.main.RecyclerNavigationHelper;
import app.client.module.core.feature.permission.PermissionUtils;
import app.client.module.core.util.StatusBarHelper;

import i.Metadata;
import kotlin.jvm.internal.Intrinsics;

import ext.support.toast.compat.ToastUtil;

import trace.log.Logger;

@Metadata
public final class RuYiMainActivity extends RuYiBaseActivity<RuYiMainViewModel, RuYiMainBinding> {
    /**
     * Created lazily by getRecyclerNavigationHelper and set back to null by
     * releaseRecyclerNavigationHelper. Null means no helper is live, and the Wi-Fi observer checks
     * for that before forwarding.
     */
    public RecyclerNavigationHelper recyclerNavigationHelper;

    /**
     * Registered in the constructor because AndroidX requires registerForActivityResult to run
     * before the activity is started. It is launched only from the refresh observer.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * Holds the timing state between back presses, so a single instance lives as long as the
     * activity.
     */
    public final DoubleBackExitHelper doubleBackExitHelper = new DoubleBackExitHelper();

    /**
     * Passed as one batch to permissionLauncher, and the callback receives a grant map covering
     * these three entries.
     */
    public static final String[] REQUIRED_PERMISSIONS = {
            "android.permission.READ_PHONE_STATE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.ACCESS_FINE_LOCATION"
    };

    public RuYiMainActivity() {
        ActivityResultLauncher<String[]> result = registerForActivityResult(
                new RequestMultiplePermissions(),
                perms -> {
                    // The grant map is ignored. Whether or not any permission was granted,
                    // attribution, tracking properties and policy are refreshed, and then the view
                    // model is told the request finished.
                    AttributionHelper.attributeNow();
                    TDTrackHelper.refreshBaseUserProperty();
                    PolicyManager.get().updateNow(null);
                    getViewModel().onFinishRequirePermission();
                }
        );
        Intrinsics.checkNotNullExpressionValue(result, "registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {\n            AttributionHelper.attributeNow()\n            TDTrackHelper.refreshBaseUserProperty()\n            PolicyManager.get().updateNow(null)\n\n            viewModel.onFinishRequirePermission()\n        }");
        this.permissionLauncher = result;
    }

    /**
     * Launches the permission request only when the refresh value is exactly TRUE. FALSE or a null
     * value does nothing, because areEqual compares without unboxing.
     */
    public static final void initObservers$lambda$0(RuYiMainActivity this$0, Boolean bool) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            this$0.permissionLauncher.launch(REQUIRED_PERMISSIONS);
        }
    }

    /**
     * Drops the Wi-Fi value while no navigation helper exists, for example after
     * releaseRecyclerNavigationHelper. A null value arriving while a helper exists fails the
     * not-null check.
     */
    public static final void initObservers$lambda$2(RuYiMainActivity this$0, Boolean bool) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        RecyclerNavigationHelper recyclerNavigationHelper = this$0.recyclerNavigationHelper;
        if (recyclerNavigationHelper != null) {
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            recyclerNavigationHelper.updateState(bool);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493011;
    }

    @Override
    public Class<RuYiMainViewModel> getViewModelClass() {
        return RuYiMainViewModel.class;
    }

    @Override
    public void handleBackPressed() {
        // The first press only shows a toast asking for another press. When the helper reports
        // that exiting is allowed, the exit screen is started before falling through to the base
        // back handling.
        if (doubleBackExitHelper.shouldExit()) {
            RuYiAppExitActivity.launcher.start(this);
            super.handleBackPressed();
        } else {
            ToastUtil.makeText(this, "再次点击退出应用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initObservers() {
        // After the base observers, subscribes to the refresh and Wi-Fi LiveData with this
        // activity as lifecycle owner, so delivery stops once it is destroyed.
        super.initObservers();
        ((RuYiMainViewModel) getViewModel()).getRefreshLiveData().observe(this, bool -> initObservers$lambda$0(this, bool));
        ((RuYiMainViewModel) getViewModel()).getWifiEnabledLiveData().observe(this, bool -> initObservers$lambda$2(this, bool));
    }

    @Override
    public void initView() {
        // Releases any helper left from an earlier initView so two helpers never drive the same
        // binding. The getter below then builds a fresh one.
        releaseRecyclerNavigationHelper();
        Logger.log("main::initView");
        getRecyclerNavigationHelper().start();
        // Does nothing when PermissionUtils reports the permissions as granted.
        showPermissionDialogIfNeeded();
        StatusBarHelper.Companion companion = StatusBarHelper.Companion;
        companion.setStatusBarMode(this, true);
    }

    /**
     * Returns the cached helper, or builds one from the current binding and caches it. Because of
     * this, save and restore also create a helper if none exists yet.
     */
    public final RecyclerNavigationHelper getRecyclerNavigationHelper() {
        RecyclerNavigationHelper navigationHelper = recyclerNavigationHelper;
        if (navigationHelper != null) {
            Intrinsics.checkNotNull(navigationHelper);
            return navigationHelper;
        }
        RecyclerNavigationHelper helper = new RecyclerNavigationHelper(getBinding(), this);
        recyclerNavigationHelper = helper;
        return helper;
    }

    /**
     * Calls release on the current helper, if there is one, then clears the field. The next
     * getRecyclerNavigationHelper call then builds a new instance instead of reusing a released
     * one.
     */
    public final void releaseRecyclerNavigationHelper() {
        Logger.log("main::recyclerNavigationHelper");
        RecyclerNavigationHelper helper = recyclerNavigationHelper;
        if (helper != null) {
            helper.release();
        }
        this.recyclerNavigationHelper = null;
    }

    public final void showPermissionDialogIfNeeded() {
        if (PermissionUtils.Companion.isGranted(this)) {
            return;
        }
        RuYiPermissionDialog.Companion companion = RuYiPermissionDialog.Companion;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        RuYiPermissionDialog dialog = companion.newInstance(supportFragmentManager);
        // Mask 2 lets the null argument take its default.
        DialogUtils.show$default(dialog, this, null, 2, null);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        // Restores navigation state into the helper, creating the helper first if none exists.
        getRecyclerNavigationHelper().restoreState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads Wi-Fi state on every resume, and the result reaches the navigation helper
        // through the Wi-Fi LiveData observer.
        getViewModel().updateWifiEnabled(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Saves navigation state after the base state. Going through the getter means a helper is
        // created if none exists.
        getRecyclerNavigationHelper().saveState(outState);
    }
}
