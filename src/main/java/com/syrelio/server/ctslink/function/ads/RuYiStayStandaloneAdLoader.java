/*
 * Loads and shows standalone ads for one ad page while its activity is in the foreground, retrying
 * on a timer. Resume starts the cycle: scheduleReload posts reloadTask on a main-looper Handler
 * after a delay from delayProvider, reloadTask calls loadAd, and loadAd asks the AdsManager loader
 * for an ad and schedules the next round. The loader reports to onAdLoaded, which shows the ad
 * only if the activity is alive, resumed and active. onAdClosed recycles the ad and clears
 * loadedAd so a later round can load again, and stop cancels the pending round.
 */
package com.syrelio.server.ctslink.function.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.main.core.module.common.base.LifecycleAwareObserver;
import app.main.core.module.function.ads.AdsConfig;
import app.sdk.ads.AdsInteractionCallback;
import app.sdk.ads.AdsLoadCallback;
import app.sdk.ads.AdsLoader;
import app.sdk.ads.AdsManager;
import app.sdk.ads.AdsProvider;
import app.sdk.ads.StandaloneAds;

import com.zenralix.matrix.SystemInfo;
import com.zenralix.uniads.UniAds;

import i.c0.l_2;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

public final class RuYiStayStandaloneAdLoader implements LifecycleAwareObserver, AdsLoadCallback<StandaloneAds>, AdsInteractionCallback {
    public final String adsPageName;
    public final Function0<Long> delayProvider;
    /**
     * The ad currently held; loadAd skips loading while it is non-null and not expired, and
     * onAdClosed sets it back to null.
     */
    public StandaloneAds loadedAd;
    /**
     * Held weakly so the loader does not keep the activity alive; every use re-reads get(), which
     * may return null.
     */
    public final WeakReference<Activity> activityRef;
    public boolean resumed;
    /**
     * Starts true; setActive(false) does not cancel a posted round, but loadAd and scheduleReload
     * both return without work, so the cycle ends at the next tick.
     */
    public boolean active;
    public final Runnable reloadTask;
    public final Handler handler;

    public static final class RandomDelay implements Function0<Long> {
        public final l_2 range;

        public RandomDelay(l_2 range) {
            this.range = range;
        }

        @Override
        public Long invoke() {
            // Kotlin's Random.nextLong(from, until) excludes until and throws if until is not
            // above from, so range.b() must be below range.c().
            return Random.Default.nextLong(this.range.b(), this.range.c());
        }
    }

    public RuYiStayStandaloneAdLoader(String adsPageName, Activity activity, Function0<Long> delayDelegate) {
        this.adsPageName = adsPageName;
        this.delayProvider = delayDelegate;
        this.activityRef = new WeakReference<>(activity);
        // Built once so that removeCallbacks matches the same Runnable instance that postDelayed
        // queued.
        this.reloadTask = () -> runReload(this);
        // The main looper makes each reload round, and the load it starts, run on the UI thread
        // whatever thread built the loader.
        this.handler = new Handler(Looper.getMainLooper());
        this.active = true;
    }

    public static final void runReload(RuYiStayStandaloneAdLoader loader) {
        loader.loadAd();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onLifecycleAny() {
        LifecycleAwareObserver.super.onLifecycleAny();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onLifecycleCreate() {
        LifecycleAwareObserver.super.onLifecycleCreate();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onLifecycleDestroy() {
        LifecycleAwareObserver.super.onLifecycleDestroy();
    }

    @Override
    public void onLifecyclePause() {
        LifecycleAwareObserver.super.onLifecyclePause();
        // Only the flag is cleared; a round already posted can still load, but the ad it brings is
        // recycled because resumed is false.
        this.resumed = false;
    }

    @Override
    public void onLifecycleResume() {
        LifecycleAwareObserver.super.onLifecycleResume();
        this.resumed = true;
        // scheduleReload removes callbacks too, so repeated resumes leave at most one pending
        // round.
        cancelReload();
        scheduleReload();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onLifecycleStart() {
        LifecycleAwareObserver.super.onLifecycleStart();
    }

    @Override
    public void onLifecycleStop() {
        LifecycleAwareObserver.super.onLifecycleStop();
        cancelReload();
    }

    @Override
    public void onAdClicked(UniAds uniAds) {
    }

    @Override
    public void onAdClosed(UniAds uniAds) {
        // Recycling the closed ad and clearing loadedAd lets the next loadAd fetch a new one
        // instead of skipping.
        if (uniAds != null) {
            uniAds.recycle();
        }
        this.loadedAd = null;
    }

    @Override
    public void onAdFailed() {
    }

    @Override
    public void onAdLoaded(AdsProvider<StandaloneAds> ad) {
        if (ad != null) {
            // If an ad arrives after a pause, after setActive(false) or once the activity is gone,
            // it is recycled rather than shown.
            if (!SystemInfo.isActivityAlive(this.activityRef.get()) || !this.resumed || !this.active) {
                ad.recycle();
                return;
            }
            StandaloneAds yiAd = ad.get();
            StandaloneAds previousAd = this.loadedAd;
            // The old ad is recycled only when a different one replaces it, so the same instance
            // delivered again is not recycled.
            if (previousAd != null && previousAd != yiAd) {
                previousAd.recycle();
            }
            this.loadedAd = yiAd;
            if (yiAd != null) {
                yiAd.registerCallback(this);
            }
            StandaloneAds _loadedAd = this.loadedAd;
            if (_loadedAd != null) {
                _loadedAd.show(this.activityRef.get());
            }
        }
    }

    @Override
    public void onAdShown(UniAds uniAds) {
    }

    public final void scheduleReload() {
        if (this.active) {
            long delay = ((Number) this.delayProvider.invoke()).longValue();
            this.handler.removeCallbacks(this.reloadTask);
            // The provider's value is read as seconds, e.g. 30 becomes a 30000 ms delay.
            this.handler.postDelayed(this.reloadTask, TimeUnit.SECONDS.toMillis(delay));
        }
    }

    public final void loadAd() {
        if (SystemInfo.isActivityAlive(this.activityRef.get()) && this.active) {
            UniAds uniAds = this.loadedAd;
            // Load a new ad only when no usable one is held and the page allows it
            if (!(uniAds != null && !uniAds.isExpired()) && AdsConfig.INSTANCE.isEnabled(this.adsPageName)) {
                AdsLoader<StandaloneAds> loader = AdsManager.getInstance().getStandaloneLoader(this.adsPageName);
                if (loader != null) {
                    // The activity is set only when the loader reports none, so an already bound
                    // loader is left as it is.
                    if (!loader.isActivitySet()) {
                        loader.setActivity(this.activityRef.get());
                    }
                    // Setting the callback on every load routes the result to this instance's
                    // onAdLoaded.
                    loader.setCallback(this);
                    loader.load();
                }
                // Rescheduling happens only on this branch: while a held ad is unexpired or the
                // page is disabled, loadAd returns without posting and the cycle waits for the
                // next resume or restartReload.
                scheduleReload();
            }
        }
    }

    public final void restartReload() {
        cancelReload();
        scheduleReload();
    }

    public final void cancelReload() {
        this.handler.removeCallbacks(this.reloadTask);
    }

    public final void setActive(boolean active) {
        this.active = active;
    }
}
