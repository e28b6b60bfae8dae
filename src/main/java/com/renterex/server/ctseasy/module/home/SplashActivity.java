/*
 * Routes app start either to PrivacyPolicyActivity, when consent is still needed, or through a
 * splash ad to MainActivity. After the consent check, initView reads the intent extras, logs
 * event_splash, stamps mStartDisplayTime, shows SplashFragment and tries the "splash_express" ad.
 * A loaded ad view goes into splashHolder. Any path without an ad calls goToMainOnUiThread(true),
 * which waits out the rest of DELAY_GO_MAIN, while a dismissed ad continues at once. Navigation is
 * posted on uiHandler; if it fires while paused, isLazyToMain hands it to onResume. onDestroy
 * reports the splash duration and drops pending posts.
 */
package com.renterex.server.ctseasy.module.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import adsdk.AdCallback;
import adapi.AdContent;
import adsdk.AdLoadListener;
import adsapi.AdLoader;

import ads.AdsManager;

import com.renterex.server.ctseasy.App;
import com.renterex.server.ctseasy.databinding.ActivitySplashBinding;
import com.zenralix.uniads.AdResult;
import com.zenralix.uniads.UniAd;
import com.zenralix.uniads.UniAdsManager;
import com.jalritec.ui.base.BaseActivity;
import com.jalritec.ui.base.BaseViewModel;
import com.syrelio.server.ctslink.R;

import permission.PermissionUtils;

import json.JsonParams;

import kotlin.Metadata;

import org.json.JSONObject;

import tracker.AnalyticsTracker;
import analytics.EventTracker;

@Metadata
public final class SplashActivity extends BaseActivity<BaseViewModel, ActivitySplashBinding> implements AdLoadListener<AdContent>, AdCallback {
    public static final String CONTINUED_TIME = "continued_time";
    public static final String EXTRA_GOTO_MAIN = "EXTRA_GOTO_MAIN";
    public static final String EXTRA_GOTO_MAIN_SOURCE = "GOTO_MAIN_SOURCE";
    public static final SplashActivityCompanion Companion = new SplashActivityCompanion();
    /**
     * Set when the posted launch fires while paused; onResume consumes it.
     */
    private boolean isLazyToMain;
    /**
     * True between onResume and onPause only.
     */
    private boolean isResumed;
    /**
     * Stays 0 when initView forwards to the policy screen, which makes onDestroy skip the exit
     * report.
     */
    private long mStartDisplayTime;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * When false, goToMainOnUiThread finishes instead of opening MainActivity.
     */
    private boolean isToMain = true;
    private String source = "launcher";
    /**
     * Minimum splash display time in ms.
     */
    private final int DELAY_GO_MAIN = 3000;

    /**
     * finish drops the splash from the back stack once MainActivity is started.
     */
    private final void launchMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(268435456);
        startActivity(intent);
        finish();
    }

    /**
     * With waitRemaining, waits out what is left of DELAY_GO_MAIN since mStartDisplayTime.
     * Example: shown 1200 ms ago gives an 1800 ms delay; 3000 ms or more gives 0.
     */
    private final void goToMainOnUiThread(boolean waitRemaining) {
        Log.d("Splash", "goToMainOnUiThread " + this.isToMain);
        if (this.isToMain) {
            long j = 0;
            if (waitRemaining) {
                // abs keeps a clock moved backwards positive; 500 ms back gives abs 500 and an
                // extra 2500 ms wait.
                long abs = Math.abs(System.currentTimeMillis() - this.mStartDisplayTime);
                long j2 = (long) this.DELAY_GO_MAIN;
                if (0 <= abs && abs < j2) {
                    j = j2 - abs;
                }
            }
            // Even a zero delay is posted, so the launch runs after the current main-thread work
            // returns.
            this.uiHandler.postDelayed(() -> goToMainOnUiThread$lambda_1(this), j);
            return;
        }
        finish();
    }

    private static final void goToMainOnUiThread$lambda_1(SplashActivity splashActivity) {
        if (splashActivity.isResumed) {
            splashActivity.launchMain();
        } else {
            splashActivity.isLazyToMain = true;
        }
    }

    public static final class SplashActivityCompanion {
        public SplashActivityCompanion() {
        }

        /**
         * Reports the ms elapsed since startTime as "continued_time".
         */
        public final void reportExit(long startTime) {
            // Example: a start 1000 ms ago sends the value "1000".
            EventTracker.getInstance(App.Companion.getApp()).trackEventWithValue("event_splash_exit", SplashActivity.CONTINUED_TIME, String.valueOf(Math.abs(System.currentTimeMillis() - startTime)));
        }
    }

    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    public int getBindLayout() {
        return R.layout.activity_splash;
    }

    public void initView() {
        try {
            // Checked first; returning here skips the event and leaves mStartDisplayTime at 0.
            if (PermissionUtils.INSTANCE.needsPrivacyPolicy(this)) {
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                finish();
                return;
            }
            Intent intent = getIntent();
            if (intent != null) {
                // A missing extra defaults to true, that is, go to main.
                this.isToMain = intent.getBooleanExtra("EXTRA_GOTO_MAIN", true);
                this.source = intent.getStringExtra("GOTO_MAIN_SOURCE");
                // A null or empty source falls back to "launcher".
                if (TextUtils.isEmpty(this.source)) {
                    this.source = "launcher";
                }
            }
            AnalyticsTracker instance = EventTracker.getInstance(App.Companion.getApp());
            JsonParams jsonParams = JsonParams.INSTANCE;
            JSONObject put = new JSONObject().put("goto_main", this.isToMain).put("source", this.source);
            instance.trackEvent("event_splash", jsonParams.toMap(put));
            this.mStartDisplayTime = System.currentTimeMillis();
            SplashFragment splashFragment = SplashFragment.Companion.newInstance(null);
            // commitAllowingStateLoss lets the commit go through even after state has been saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_layout, splashFragment).commitAllowingStateLoss();
            loadAdOrGoMain();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private final void loadAdOrGoMain() {
        Log.d("LBE-Sec", "load splash ad");
        // A disabled placement or a null loader both go straight to the timed main launch.
        if (AdsManager.INSTANCE.isAdEnabled("splash_express")) {
            AdLoader<AdContent> adLoader = UniAdsManager.getInstance().getContentLoader("splash_express");
            if (adLoader != null) {
                // An already loaded ad is reused rather than loaded again; this activity is
                // registered as callback with a 10000 ms timeout.
                if (!adLoader.isLoaded()) {
                    adLoader.load(this);
                }
                adLoader.setCallback(this);
                adLoader.setTimeout(10000L);
                return;
            }
            goToMainOnUiThread(true);
            return;
        }
        goToMainOnUiThread(true);
    }

    public void onAdShow(UniAd uniAd) {
    }

    /**
     * Registers this activity on the ad content so onAdDismiss is delivered, then shows its view
     * filling splashHolder. With no content or no view, navigation falls back to the timed path.
     */
    public void onLoadSuccess(AdResult<AdContent> adReference) {
        if (adReference != null) {
            AdContent adContent = (AdContent) adReference.get();
            if (adContent != null) {
                adContent.registerCallback(this);
            }
        }
        View view = null;
        if (adReference != null) {
            AdContent adContent2 = (AdContent) adReference.get();
            if (adContent2 != null) {
                view = adContent2.getAdsView();
            }
        }
        if (view != null) {
            ((ActivitySplashBinding) getBinding()).splashHolder.removeAllViews();
            ((ActivitySplashBinding) getBinding()).splashHolder.addView(view, new ViewGroup.LayoutParams(-1, -1));
            return;
        }
        goToMainOnUiThread(true);
    }

    public void onLoadFailure() {
        goToMainOnUiThread(true);
    }

    public void onAdInteraction(UniAd uniAd) {
    }

    /**
     * The ad itself has already used the display time, so no remaining wait is applied.
     */
    public void onAdDismiss(UniAd uniAd) {
        if (uniAd != null) {
            uniAd.recycle();
        }
        goToMainOnUiThread(false);
    }

    /**
     * Runs a launch that was deferred while paused, clearing the flag first so it runs once.
     */
    public void onResume() {
        super.onResume();
        this.isResumed = true;
        if (this.isLazyToMain) {
            this.isLazyToMain = false;
            launchMain();
        }
    }

    public void onPause() {
        super.onPause();
        this.isResumed = false;
    }

    public void onDestroy() {
        super.onDestroy();
        // Reports only when the splash flow actually started.
        if (this.mStartDisplayTime != 0L) {
            Companion.reportExit(this.mStartDisplayTime);
        }
        this.uiHandler.removeCallbacksAndMessages(null);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable propagates; initView uses it to rethrow
        // JSONException unchecked.
        throw (T) thrown;
    }
}
