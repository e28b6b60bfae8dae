/*
 * Exit-interrupt dialog content: a three-second countdown that then reveals a close button, a
 * button that opens the security check with the current Wi-Fi info and finishes the host, and an
 * optional native express ad. initView wires both buttons, then starts the countdown through
 * initViewData and requests the ad through loadNativeAd. The shown ad lives in expressAdsCache and
 * adContainer, and closeAndRecycleAd clears both on a new load, on close, on dismiss and on
 * destroy. onDestroy also drops pending countdown messages from mHandler, so no tick touches the
 * binding after the fragment is gone.
 */
package com.renterex.server.ctseasy.module.exit;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.renterex.server.ctseasy.App;
import com.renterex.server.ctseasy.module.home.WifiFragment;
import com.renterex.server.ctseasy.module.security.SecurityActivity;
import com.zenralix.matrix.ActivityUtils;
import com.zenralix.uniads.AdType;
import com.zenralix.uniads.UniAdsManager;
import com.zenralix.uniads.AdResult;
import com.zenralix.uniads.UniAd;
import com.jalritec.module_base.ModuleBaseApp;
import com.jalritec.ui.base.BaseViewModel;
import com.syrelio.server.ctslink.R;

import org.json.JSONException;
import org.json.JSONObject;

import ads.AdsManager;

import wifi.WifiInfoHolder;

import json.JsonParams;

import adsdk.AdCallback;
import adsapi.AdLoader;
import adsdk.AdLoadListener;
import adsdk.ExpressAd;

import tracker.AnalyticsTracker;
import analytics.EventTracker;

public final class ExitAppFragment extends com.jalritec.ui.base.BaseFragment<com.jalritec.ui.base.BaseViewModel, com.renterex.server.ctseasy.databinding.DialogExitLayoutBinding> {
    /**
     * Ad currently shown in adContainer, or null; closeAndRecycleAd recycles it and clears the
     * field.
     */
    private ExpressAd expressAdsCache;
    /**
     * Main-thread handler that runs the countdown; it is created in initViewData and emptied in
     * onDestroy.
     */
    private Handler mHandler;
    public static final com.renterex.server.ctseasy.module.exit.ExitAppFragment.Companion Companion = new Companion();
    
    public ExitAppFragment() {
        super();
    }
    
    @java.lang.Override()
    public void initView() {
        EventTracker.get(App.Companion.getInstance()).logEvent("event_exit_interrupt_dailog_show");
        getBinding().icClose.setOnClickListener(view -> {
            // Logging and finishing only happen while the host activity passes isActivityValid.
            if (ActivityUtils.isActivityValid(getActivity())) {
                EventTracker.get(App.Companion.getInstance()).logEvent("event_exit_interrupt_dailog_close");
                requireActivity().finish();
                // Zero animations make the host disappear without a transition.
                requireActivity().overridePendingTransition(0, 0);
            }
        });
        getBinding().accBtn.setOnClickListener(view -> {
            try {
                if (ActivityUtils.isActivityValid(getActivity())) {
                    EventTracker.get(App.Companion.getInstance()).logEvent("event_exit_interrupt_dailog_click");
                    AnalyticsTracker tracker = EventTracker.get(App.Companion.getInstance());
                    // JSONObject.put declares JSONException, which is why the whole click handler
                    // sits in a try block.
                    JSONObject object = new JSONObject().put("location", "exit_interrupt_dailog");
                    tracker.logEventWithParams("event_security_examine_click", JsonParams.INSTANCE.fromJson(object));
                    FragmentActivity activity = requireActivity();
                    WifiInfoHolder holder = WifiInfoHolder.Companion.getInstance();
                    // With no WifiInfoHolder instance, null Wi-Fi info is passed to
                    // toWifiDetail.
                    SecurityActivity.Companion.launch(activity,
                            WifiFragment.Companion.toWifiDetail(holder == null ? null : holder.getWifiInfo()),
                            "exit_interrupt_dailog");
                    // The host is finished after launching, so going back from the security screen
                    // does not return to this dialog.
                    requireActivity().finish();
                }
            } catch (JSONException e) {
                // The checked JSONException is rethrown unchanged through sneakyThrow, since the
                // click lambda cannot declare it.
                throw sneakyThrow(e);
            }
        });
        // The countdown starts before the ad request, so the timer runs whether or not an ad
        // arrives.
        initViewData();
        loadNativeAd();
    }
    
    final void closeAndRecycleAd() {
        // Views are removed before recycling, so the container never holds the view of a recycled
        // ad.
        getBinding().adContainer.removeAllViews();
        ExpressAd expressAdsCache = this.expressAdsCache;
        if (expressAdsCache != null) {
            expressAdsCache.recycle();
        }
        // Clearing the field means a second call finds null and does not recycle the same ad
        // again.
        this.expressAdsCache = null;
    }
    
    @java.lang.Override()
    public void onDestroy() {
        super.onDestroy();
        // Releases the held ad when the fragment is destroyed, even if the ad was never closed or
        // dismissed.
        closeAndRecycleAd();
        Handler mHandler = this.mHandler;
        if (mHandler != null) {
            // Passing null removes every pending message, including the next countdown tick.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
    
    /**
     * Counts down from 3 seconds, then swaps the countdown text for the close button.
     */
    private final void initViewData() {
        this.mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only what 0 is handled; arg1 holds the seconds left.
                if (msg.what == 0) {
                    int arg1 = msg.arg1;
                    // Starting from 3, the text reads 3S, 2S, 1S and 0S one second apart; at 0 the
                    // countdown hides and the close button appears, about three seconds after the
                    // start.
                    getBinding().tvCountdown.setText(arg1 + "S");
                    if (arg1 == 0) {
                        getBinding().tvCountdown.setVisibility(View.GONE);
                        getBinding().icClose.setVisibility(View.VISIBLE);
                    } else {
                        // Each tick posts the next one a second later with arg1 reduced by one,
                        // and the chain ends once arg1 reaches 0.
                        Message message = Message.obtain();
                        message.what = 0;
                        message.arg1 = arg1 - 1;
                        Handler handler = ExitAppFragment.this.mHandler;
                        if (handler != null) {
                            handler.sendMessageDelayed(message, 1000L);
                        }
                    }
                }
            }
        };
        Message message = Message.obtain();
        message.what = 0;
        // The first tick is sent at once with 3 seconds left.
        message.arg1 = 3;
        Handler mHandler = this.mHandler;
        if (mHandler != null) {
            mHandler.sendMessage(message);
        }
    }
    
    private final void loadNativeAd() {
        // A disabled placement or a missing loader means no ad, and the dialog works without one.
        if (!AdsManager.INSTANCE.isAdEnabled("exit_interrupt_native_express")) {
            return;
        }
        AdLoader<ExpressAd> loader = UniAdsManager.getInstance().getExpressLoader("exit_interrupt_native_express");
        if (loader == null) {
            return;
        }
        // Screen width minus 60dp; height left to the ad
        loader.setSize(ActivityUtils.getScreenWidth(ModuleBaseApp.Companion.getContext())
                - ActivityUtils.dp2px(ModuleBaseApp.Companion.getContext(), 60), -1);
        // A close event from the ad SDK clears and recycles the ad just as a dismiss does.
        loader.setCallback(AdType.NATIVE_EXPRESS, new AdType.EventListener() {
            @Override
            public void onClose(String reason) {
                closeAndRecycleAd();
            }

            @Override
            public FragmentActivity getActivity() {
                return ExitAppFragment.this.getActivity();
            }
        });
        loader.setLoadListener(new AdLoadListener<ExpressAd>() {
            @Override
            public void onLoadSuccess(AdResult<ExpressAd> result) {
                // A result that arrives after the fragment is hidden, paused or detached is
                // destroyed instead of shown, so no ad view is attached to a page that cannot be
                // seen.
                if (isAdded() && isVisible() && isResumed()) {
                    // Any previous ad is recycled before the new one replaces it, so only one ad
                    // is held at a time.
                    closeAndRecycleAd();
                    expressAdsCache = result.get();
                    ExpressAd ad = expressAdsCache;
                    if (ad != null) {
                        ad.registerCallback(new AdCallback() {
                            @Override
                            public void onAdDismiss(UniAd ads) {
                                closeAndRecycleAd();
                            }

                            @Override
                            public void onAdInteraction(UniAd ads) {
                            }

                            @Override
                            public void onAdShow(UniAd ads) {
                            }
                        });
                    }
                    getBinding().adContainer.removeAllViews();
                    LinearLayout adContainer = getBinding().adContainer;
                    ExpressAd cached = expressAdsCache;
                    // A null ad, or one without a view, leaves the container empty.
                    View adsView = cached == null ? null : cached.getAdsView();
                    if (adsView != null) {
                        adContainer.addView(adsView);
                    }
                } else {
                    result.destroy();
                }
            }

            @Override
            public void onLoadFailure() {
            }
        });
        loader.load();
    }
    
    @java.lang.Override()
    public int getBindLayout() {
        return R.layout.dialog_exit_layout;
    }
    
    @java.lang.Override()
    public java.lang.Class<com.jalritec.ui.base.BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }
    
    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    public static final class Companion {
        
        public Companion() {
            super();
        }
        
        public final com.renterex.server.ctseasy.module.exit.ExitAppFragment newInstance() {
            ExitAppFragment fragment = new ExitAppFragment();
            // An empty bundle is set so getArguments is non-null, although this fragment's own
            // code reads no arguments.
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
