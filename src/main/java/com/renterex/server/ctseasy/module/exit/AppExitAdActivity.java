/*
 * Goodbye page that logs a show event, then tries to load and show a standalone ad before
 * finishing itself. initView either hands the loader the callback listener or falls back to
 * scheduleExit when the placement is off or has no loader. A failed load or an empty result
 * finishes at once, while a shown ad finishes the page two seconds after it is dismissed.
 * scheduleExit and onDestroy share the handler and exitRunnable, so a pending exit is replaced or
 * cancelled rather than queued twice. Companion.start launches it with FLAG_ACTIVITY_NEW_TASK.
 */
package com.renterex.server.ctseasy.module.exit;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.renterex.server.ctseasy.App;
import com.zenralix.uniads.UniAdsManager;
import com.zenralix.uniads.AdResult;
import com.zenralix.uniads.UniAd;
import com.jalritec.ui.base.BaseViewModel;
import com.syrelio.server.ctslink.R;

import ads.AdsManager;

import adsdk.AdCallback;
import adsapi.AdLoader;
import adsdk.AdLoadListener;
import adsdk.UserStayAd;

import analytics.EventTracker;

public final class AppExitAdActivity extends com.jalritec.ui.base.BaseActivity<com.jalritec.ui.base.BaseViewModel, com.renterex.server.ctseasy.databinding.ActivityAppExitAdBinding> {
    /**
     * Runnable that finishes the page; it is kept as one instance so removeCallbacks can find and
     * cancel it.
     */
    private final java.lang.Runnable exitRunnable;
    /**
     * Listener given to the ad loader in initView; it is built in the constructor because it needs
     * this activity to show the ad.
     */
    private final AdLoadListener<UserStayAd> callback;
    private android.os.Handler handler = new Handler(Looper.getMainLooper());
    public static final com.renterex.server.ctseasy.module.exit.AppExitAdActivity.Companion Companion = new Companion();
    
    public AppExitAdActivity() {
        super();
        exitRunnable = () -> finish();
        callback = new AdLoadListener<UserStayAd>() {
            @Override
            public void onLoadFailure() {
                finish();
            }

            @Override
            public void onLoadSuccess(AdResult<UserStayAd> result) {
                // A successful load may still carry no ad; that case finishes the page like a
                // failure.
                UserStayAd ad = result.get();
                if (ad != null) {
                    ad.registerCallback(new AdCallback() {
                        @Override
                        public void onAdDismiss(UniAd ads) {
                            ads.recycle();
                            // After the user closes the ad, the page stays up two seconds before
                            // finishing.
                            scheduleExit(2000L);
                        }

                        @Override
                        public void onAdInteraction(UniAd ads) {
                        }

                        @Override
                        public void onAdShow(UniAd ads) {
                        }
                    });
                    ad.show(AppExitAdActivity.this);
                    // KS full-screen and reward videos: this page closes right after showing them
                    if (ad.getAdsProvider() == UniAd.AdsProvider.KS && (ad.getAdsType() == UniAd.AdsType.FULLSCREEN_VIDEO
                            || ad.getAdsType() == UniAd.AdsType.REWARD_VIDEO)) {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        };
    }
    
    /**
     * Finishes the page after the given delay, replacing any exit already pending.
     */
    final void scheduleExit(long delayMillis) {
        // Removing first keeps at most one exit pending, so a second call restarts the delay
        // instead of finishing twice.
        handler.removeCallbacks(exitRunnable);
        handler.postDelayed(exitRunnable, delayMillis);
    }
    
    public final Handler getHandler() {
        return handler;
    }
    
    @java.lang.Override()
    public void initView() {
        EventTracker.get(App.Companion.getInstance()).logEvent("event_goodbye_page_show");
        // With the placement turned off no loader is requested, and the page just closes after two
        // seconds.
        if (!AdsManager.INSTANCE.isAdEnabled("app_exit_standalone")) {
            scheduleExit(2000L);
            return;
        }
        AdLoader<UserStayAd> loader = UniAdsManager.getInstance().getStandaloneLoader("app_exit_standalone");
        if (loader != null) {
            // The loader is attached to this activity and given the listener before load is
            // called, so the result reaches callback.
            loader.attach(this);
            loader.setLoadListener(callback);
            loader.load();
        } else {
            scheduleExit(2000L);
        }
    }
    
    @java.lang.Override()
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending exit so exitRunnable does not call finish after the activity is
        // destroyed.
        handler.removeCallbacks(exitRunnable);
    }
    
    /**
     * scheduleExit and onDestroy use whichever handler is set when they are called.
     */
    public final void setHandler(Handler handler) {
        this.handler = handler;
    }
    
    @java.lang.Override()
    public int getBindLayout() {
        return R.layout.activity_app_exit_ad;
    }
    
    @java.lang.Override()
    public java.lang.Class<com.jalritec.ui.base.BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }
    
    public static void start(android.content.Context context) { Companion.start(context); }

    public static final class Companion {
        
        public Companion() {
            super();
        }
        
        public final void start(android.content.Context context) {
            Intent intent = new Intent(context, AppExitAdActivity.class);
            // NEW_TASK lets a non-activity context, such as the application, start this page.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
