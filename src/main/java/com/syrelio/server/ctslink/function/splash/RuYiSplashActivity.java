/*
 * Routes the app's first screen. On start it puts either the privacy fragment or the splash
 * fragment into fl_container, depending on whether PrivacyHelper has stored agreement. When the
 * view model's privacy-accepted value fires, it swaps to the splash fragment and stores agreement,
 * then runs policy, app and analytics setup and MainLauncher in that order. When the main-ready
 * value fires, it opens RuYiMainActivity and closes itself.
 */
package com.syrelio.server.ctslink.function.splash;

import android.content.Intent;

import com.syrelio.server.ctslink.R;
import com.syrelio.server.ctslink.common.base.RuYiBaseActivity;
import com.syrelio.server.ctslink.function.main.RuYiMainActivity;

import core.app.base.main.AppInitializer;
import core.app.base.main.databinding.ActivitySplashBinding;
import core.app.base.main.function.splash.PrivacyFragment;
import core.app.base.main.function.splash.PrivacyHelper;
import core.app.base.main.function.splash.SplashFragment;
import core.app.base.main.function.splash.SplashViewModel;
import core.app.base.main.util.ScreenUtils;
import core.sdk.launch.MainLauncher;
import core.sdk.policy.PolicyManager;
import core.sdk.stats.Analytics;

/**
 * @des 启动页
 */
public final class RuYiSplashActivity extends RuYiBaseActivity<SplashViewModel, ActivitySplashBinding> {

    @Override
    public void initObservers() {
        super.initObservers();
        ((SplashViewModel) getViewModel()).getMainReady().f(this, bool ->
                RuYiSplashActivity.onMainReady$lambda$2(RuYiSplashActivity.this, bool));
        ((SplashViewModel) getViewModel()).getPrivacyAccepted().f(this, bool ->
                RuYiSplashActivity.onPrivacyAccepted$lambda$3(RuYiSplashActivity.this, bool));
    }

    @Override
    public void initView() {
        selectFragment();
        ScreenUtils.INSTANCE.setFullScreen(this, true);
    }

    public final void selectFragment() {
        // A user who has already agreed skips the privacy step; otherwise the splash fragment only
        // appears after the privacy-accepted callback.
        if (PrivacyHelper.INSTANCE.isAgreed(this)) {
            showSplashFragment();
        } else {
            showPrivacyFragment();
        }
    }

    public final void showPrivacyFragment() {
        // Each call builds a new PrivacyFragment aimed at fl_container rather than reusing an
        // earlier one.
        f.m.a.v transaction = s().m();
        PrivacyFragment fragment = new PrivacyFragment();
        transaction.r(R.id.fl_container, fragment);
        transaction.h();
    }

    public final void showSplashFragment() {
        f.m.a.v transaction = s().m();
        SplashFragment fragment = new SplashFragment();
        transaction.r(R.id.fl_container, fragment);
        transaction.h();
    }

    public final void openMainActivity() {
        Intent intent = new Intent(this, RuYiMainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The Boolean is not read, so any emission from the main-ready value, true or false, leads to
     * the main screen; finish() keeps the splash off the back stack.
     */
    public static final void onMainReady$lambda$2(RuYiSplashActivity this$0, Boolean bool) {
        this$0.openMainActivity();
    }

    public static final void onPrivacyAccepted$lambda$3(RuYiSplashActivity this$0, Boolean bool) {
        this$0.showSplashFragment();

        // Agreement is saved after the fragment swap but before the setup below, so on a later
        // launch selectFragment goes straight to the splash fragment.
        PrivacyHelper.INSTANCE.setAgreed(this$0);

        PolicyManager.getInstance().update(null);

        AppInitializer.INSTANCE.init();
        Analytics.init();
        MainLauncher.launch(this$0, true);
    }

    @Override
    public Class<SplashViewModel> getViewModelClass() {
        return SplashViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }
}
