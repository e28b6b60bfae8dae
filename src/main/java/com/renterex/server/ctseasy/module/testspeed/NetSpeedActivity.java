/*
 * Runs a three-stage network test on one screen: a delay ping, then a download test, then an
 * upload test. Each stage is started by the view model result observed for the stage before it.
 * The chain begins 500 ms after setup, or when the start button is pressed, and only after a
 * network check. A delay result starts the download. A usable download result starts the upload
 * 800 ms later. A usable upload result packs the three values as JSON, opens the recommendation
 * screen and closes this one. Connectivity changes reported by the shared monitor update the start
 * button and decide which error text a failed stage shows.
 */
package com.renterex.server.ctseasy.module.testspeed;

import android.text.Spanned;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renterex.server.ctseasy.App;
import com.renterex.server.ctseasy.databinding.ActivityNetSpeedBinding;
import com.renterex.server.ctseasy.module.complete.FeatureType;
import com.renterex.server.ctseasy.module.complete.NewRecommandActivity;
import com.renterex.server.ctseasy.module.home.MainActivity;
import com.jalritec.module_wifi_speed.SpeedTestViewModel;
import com.jalritec.ui.base.BaseActivity;
import com.syrelio.server.ctslink.R;

import org.json.JSONObject;

import ads.AdsManager;
import adsdk.AdLoadListener;
import adsdk.UserStayAd;
import com.zenralix.matrix.ActivityUtils;

import analytics.EventTracker;

import app.dialog.ConfirmStopDialog;
import app.dialog.DefenceStopDialog;
import app.dialog.FlowUsageDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

import network.NetState;
import network.NetStateListener;
import network.NetStateMonitor;
import network.NetworkUtils2;

import speedtest.SpeedResult;

import config.ConfigGate;
import utils.LoadingAnimHelper;

/**
 * Also acts as a NetStateListener, but only while registered, which is between onStart and onStop.
 */
public final class NetSpeedActivity extends BaseActivity<SpeedTestViewModel, ActivityNetSpeedBinding> implements NetStateListener {
    public static final String EXTRA_SOURCE = "source";
    public static final Companion Companion = new Companion();
    /**
     * Kept so onDestroy can dismiss a confirm dialog that is still showing; it holds only the most
     * recently created one.
     */
    private ConfirmStopDialog exitDialog;
    /**
     * The three loaders are created together in startLoadingAnim, so they stay null until the
     * first test and each start or cancel checks for null.
     */
    private Animator loadingDelayAnim;
    private Animator loadingDownloadAnim;
    private Animator loadingUploadAnim;
    /**
     * Set true by startTesting and set back to false only by a stop click, so the start button
     * toggles between starting and stopping a test.
     */
    private boolean mStarted;
    /**
     * The last values shown for each stage, kept as the raw strings from the view model; "0" marks
     * a stage with no result yet, which stopTesting relies on.
     */
    private String mDelay = "0";
    private String mDownload = "0";
    private String mUpload = "0";
    /**
     * Defaults to "home" when the launching intent carries no source extra, as with the
     * one-argument launch.
     */
    private String source = "home";
    /**
     * Seeded from NetworkUtils2 in initView and then updated by onNetStateChanged;
     * showSpeedProgress reads it to pick the error text.
     */
    private NetState netWorkState = NetState.NONE;

    /**
     * Maps a speed value to a gauge progress bucket with some random jitter.
     */
    private final float calculateSpeedProgress(String speed) {
        // An empty string gives 0, and so does any text Float.parseFloat rejects; these are the
        // only inputs that give 0.
        if (speed.length() == 0) {
            return 0.0F;
        }
        int step;
        try {
            float parsed = Float.parseFloat(speed);
            // Kotlin nextInt(from, until) excludes the upper bound. Below 1 the step is always 1,
            // giving 0.1, so zero or negative speeds still count as positive. From 1 to 5
            // inclusive it is 0.2 to 0.4, above 5 up to 10 it is 0.5 to 0.7, and above 10 it is
            // 0.8 or 0.9. For example, "7.3" yields 0.5, 0.6 or 0.7.
            step = parsed <= 5
                    ? parsed < 1.0F ? Random.Default.nextInt(1, 2) : Random.Default.nextInt(2, 5)
                    : parsed > 10.0F ? Random.Default.nextInt(8, 10)
                    : Random.Default.nextInt(5, 8);
        } catch (NumberFormatException e) {
            return 0.0F;
        }
        return step * 0.1F;
    }

    /**
     * Only animators that have started are cancelled. The loaders are then hidden and both Lottie
     * views stopped, so this can run before any test has begun.
     */
    private final void cancelAnim() {
        if (loadingDelayAnim != null && loadingDelayAnim.isStarted()) {
            loadingDelayAnim.cancel();
        }
        if (loadingUploadAnim != null && loadingUploadAnim.isStarted()) {
            loadingUploadAnim.cancel();
        }
        if (loadingDownloadAnim != null && loadingDownloadAnim.isStarted()) {
            loadingDownloadAnim.cancel();
        }
        getBinding().loadingDelay.setVisibility(View.INVISIBLE);
        getBinding().loadingDownload.setVisibility(View.INVISIBLE);
        getBinding().loadingUpload.setVisibility(View.INVISIBLE);
        getBinding().testingAnim.cancelAnimation();
        getBinding().progressAnim.cancelAnimation();
    }

    private final void cancelTask() {
        getViewModel().doUserCancel(true);
        cancelAnim();
    }

    final void delayDoUpload() {
        // The upload is started 800 ms after the download result, posted through the back icon's
        // view, so it runs on the UI thread after the download value has been drawn.
        getBinding().icBack.postDelayed(() -> {
            getBinding().uploadVal.setText("");
            getBinding().loadingUpload.setVisibility(View.VISIBLE);
            if (loadingUploadAnim != null) {
                loadingUploadAnim.start();
            }
            getViewModel().doUpload();
        }, 800L);
    }

    private final void dismissDialog() {
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
    }

    /**
     * A non-empty value is formatted into the speed string; an empty value gives a dimmed
     * placeholder instead. The placeholder is three characters long, so the colour span from 0 to
     * 3 covers all of it.
     */
    private final SpannableString getSpeedVal(String text) {
        if (text.length() > 0) {
            Resources resources = getResources();
            String value = resources.getString(R.string.wifi_speed_val, text);
            SpannableString spannable = new SpannableString(value);
            // The size span covers the first text.length() characters of the formatted string, so
            // it fits the value only when the format string places the value first.
            spannable.setSpan(new AbsoluteSizeSpan((int) resources.getDimension(R.dimen.text_size_20sp)), 0,
                    text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return spannable;
        }
        SpannableString placeholder = new SpannableString("\u2014 \u2014");
        placeholder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white_alpha_50)), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return placeholder;
    }

    /**
     * Works like getSpeedVal but formats with the delay string resource, and the same
     * three-character placeholder is used when the text is empty.
     */
    private final SpannableString getWifiDelayFont(String text) {
        if (text.length() > 0) {
            Resources resources = getResources();
            String value = resources.getString(R.string.wifi_delay_val, text);
            SpannableString spannable = new SpannableString(value);
            spannable.setSpan(new AbsoluteSizeSpan((int) resources.getDimension(R.dimen.text_size_20sp)), 0,
                    text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return spannable;
        }
        SpannableString placeholder = new SpannableString("\u2014 \u2014");
        placeholder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white_alpha_50)), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return placeholder;
    }

    private final void initLottie() {
        // When the one-shot testing animation finishes, the view hands over to the looping
        // progress animation.
        getBinding().testingAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                NetSpeedActivity.this.startLoopLottie();
            }
        });
    }

    private final void initObserver() {
        // A delay result ends the first stage and starts the download test at once; any delay text
        // is accepted here, including an empty one.
        getViewModel().getMDelayMs().observe(this, delay -> {
            if (loadingDelayAnim != null && loadingDelayAnim.isStarted()) {
                loadingDelayAnim.cancel();
            }
            getBinding().loadingDelay.setVisibility(View.INVISIBLE);
            TextView delayVal = getBinding().delayVal;
            delayVal.setText(getWifiDelayFont(delay));
            mDelay = delay;
            startDownloadTest();
        });
        getViewModel().getMDownloadSp().observe(this, result -> {
            if (loadingDownloadAnim != null && loadingDownloadAnim.isStarted()) {
                loadingDownloadAnim.cancel();
            }
            getBinding().loadingDownload.setVisibility(View.INVISIBLE);
            // Any state other than 4 shows the speed and passes it on to showSpeedProgress. State
            // 4 only shows the placeholder, so the upload stage is never started.
            if (result.getState() != 4) {
                getBinding().downloadVal.setText(getSpeedVal(result.getSpeed()));
                mDownload = result.getSpeed();
                showSpeedProgress(result, true, () -> {
                    delayDoUpload();
                    return Unit.INSTANCE;
                });
            } else {
                getBinding().downloadVal.setText(getSpeedVal(""));
            }
        });
        getViewModel().getMUploadSp().observe(this, result -> {
            if (loadingUploadAnim != null && loadingUploadAnim.isStarted()) {
                loadingUploadAnim.cancel();
            }
            getBinding().loadingUpload.setVisibility(View.INVISIBLE);
            // Same gate as the download observer; a usable upload result leads to launchComplete,
            // which ends the screen.
            if (result.getState() != 4) {
                getBinding().uploadVal.setText(getSpeedVal(result.getSpeed()));
                mUpload = result.getSpeed();
                showSpeedProgress(result, false, () -> {
                    launchComplete();
                    return Unit.INSTANCE;
                });
            } else {
                getBinding().uploadVal.setText(getSpeedVal(""));
            }
        });
        // The URL validity result is only unboxed, no action is taken on it.
        getViewModel().getMUrlValid().observe(this, valid -> valid.booleanValue());
    }

    private final void initViewAndListener() {
        getBinding().icBack.setOnClickListener(view -> onBackPressed());
        getBinding().speedTitle.setOnClickListener(view -> onBackPressed());
        // Clicks do nothing while ConfigGate is disabled.
        getBinding().startTesting.setOnClickListener(view -> {
            if (!ConfigGate.INSTANCE.isEnabled()) {
                return;
            }
            EventTracker.getInstance(App.Companion.getContext()).onEvent("event_speed_test_start_click");
            // The network is checked only before a test starts; a click during a test stops it.
            if (!mStarted && !networkCheck()) {
                return;
            }
            if (mStarted) {
                mStarted = false;
                stopTesting();
                return;
            }
            startTesting();
        });
    }

    /**
     * Both Lottie animations are stopped at once. The JSON is built right away from the current
     * fields, and the next screen opens 500 ms later, after which this one finishes.
     */
    final void launchComplete() {
        getBinding().progressAnim.cancelAnimation();
        getBinding().testingAnim.cancelAnimation();
        String desc = Companion.buildResultJson(mDelay, mDownload, mUpload);
        getBinding().icBack.postDelayed(() -> {
            NewRecommandActivity.RecommendLauncher.startRecommend$default(NewRecommandActivity.Companion, this,
                    getResources().getString(R.string.net_speed_testing), desc, "speed_test_page",
                    FeatureType.SPEED_TEST, null, "event_finish_page_show",
                    "speed_test_page", null, "need", 288, null);
            finish();
        }, 500L);
    }

    private final void launchMain(Context context) {
        try {
            Intent intent = new Intent(context, MainActivity.class);
            // NEW_TASK is set because the Context passed in may not be an Activity, although
            // loadInterruptAd passes this one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            // A failure to start the main screen is only logged; loadInterruptAd still finishes
            // this activity afterwards.
            e.printStackTrace();
        }
    }

    private final void loadInterruptAd() {
        // The interstitial is shown only if AdsManager has one for this placement. Either way the
        // callback returns to the main screen and closes this page.
        AdsManager.INSTANCE.showAdOrRun(this, "speed_test_after_standalone", () -> {
            launchMain(this);
            finish();
        });
    }

    /**
     * Returns true only on a non-mobile connection. On mobile data it shows the usage dialog and
     * returns false, and that dialog's continue button calls startTesting directly without
     * checking again.
     */
    private final boolean networkCheck() {
        NetworkUtils2 networkUtils = NetworkUtils2.INSTANCE;
        if (networkUtils.isNetworkUnavailable(this)) {
            Toast.makeText(this, getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (networkUtils.isMobileNetwork(this)) {
            showUsageDialog();
            return false;
        }
        return true;
    }

    private final void resetAllValue() {
        // Each value is reset to its dimmed placeholder, but mDelay, mDownload and mUpload keep
        // their earlier values.
        getBinding().uploadVal.setText(getSpeedVal(""));
        getBinding().downloadVal.setText(getSpeedVal(""));
        getBinding().delayVal.setText(getWifiDelayFont(""));
    }

    private final void showErrorExit(String alert) {
        DefenceStopDialog defenceStop = new DefenceStopDialog(this);
        defenceStop.setDescription(alert);
        // The dialog's exit button is the only way out it offers, and it closes the whole
        // activity.
        defenceStop.setExitListener(view -> {
            finish();
            defenceStop.dismiss();
        });
        defenceStop.show();
    }

    private final void showExitDialog() {
        ConfirmStopDialog dialog = new ConfirmStopDialog(this);
        exitDialog = dialog;
        dialog.setSource("speed_test_page");
        // Stopping goes through loadInterruptAd, which closes this page; dismissing the dialog any
        // other way leaves the test running.
        dialog.setStopListener(view -> {
            dialog.dismiss();
            loadInterruptAd();
        });
        // The dialog is built and stored even when the activity is no longer valid, but it is
        // shown only when the activity is valid.
        if (ActivityUtils.isActivityValid(this)) {
            dialog.show();
        }
    }

    private final void showSpeedProgress(SpeedResult sp, boolean reverse, Function0<Unit> event) {
        float progress = calculateSpeedProgress(sp.getSpeed());
        Log.d("SpeedModuleTAG", " progress : " + progress + "  , reverse : " + reverse + " , sp :" + sp);
        // Only whether the progress is zero decides the path; the value itself only goes to the
        // log. As worked out above, zero means the speed text was empty or did not parse.
        if (progress <= 0.0F) {
            // State 3 while the network is not NONE shows the test-failure text; every other zero
            // case shows the URL error text. Both paths close the page through showErrorExit.
            if (sp.getState() == 3 && netWorkState != NetState.NONE) {
                String message = getResources().getString(R.string.test_fail);
                showErrorExit(message);
            } else {
                String message = getResources().getString(R.string.test_speed_url_error);
                showErrorExit(message);
            }
            return;
        }
        event.invoke();
    }

    private final void showUsageDialog() {
        FlowUsageDialog usageDialog = new FlowUsageDialog(this);
        // Continue starts the test on mobile data without running networkCheck again. Stop closes
        // the page.
        usageDialog.setContinueClickListener(view -> {
            startTesting();
            usageDialog.dismiss();
        });
        usageDialog.setStopClickListener(view -> {
            usageDialog.dismiss();
            finish();
        });
        usageDialog.show();
    }

    private final void startDownloadTest() {
        // The view model is asked to download before the value is cleared and the loader is shown.
        // The result still arrives later through the observer, so the order does not affect the
        // display.
        getViewModel().doDownload();
        getBinding().downloadVal.setText("");
        getBinding().loadingDownload.setVisibility(View.VISIBLE);
        if (loadingDownloadAnim != null) {
            loadingDownloadAnim.start();
        }
    }

    private final void startLoadingAnim() {
        getBinding().loadingDelay.setVisibility(View.VISIBLE);
        LoadingAnimHelper helper = LoadingAnimHelper.INSTANCE;
        ImageView loadingDelay = getBinding().loadingDelay;
        // New animators replace the old ones on each test start. All three use a 1000 ms cycle,
        // but only the delay loader starts here, and the other two start with their own stages.
        this.loadingDelayAnim = helper.createLoadingAnim(loadingDelay, 1000L);
        ImageView loadingDownload = getBinding().loadingDownload;
        loadingDownloadAnim = helper.createLoadingAnim(loadingDownload, 1000L);
        ImageView loadingUpload = getBinding().loadingUpload;
        loadingUploadAnim = helper.createLoadingAnim(loadingUpload, 1000L);
        if (loadingDelayAnim != null) {
            loadingDelayAnim.start();
        }
        getBinding().delayVal.setText("");
    }

    private final void startLoopLottie() {
        // The alpha fades and the visibility switch both run, so the swap takes effect at once
        // even while the fades are in progress.
        getBinding().progressAnim.animate().alpha(1.0F).start();
        getBinding().testingAnim.animate().alpha(0.0F).start();
        getBinding().progressAnim.setVisibility(View.VISIBLE);
        getBinding().testingAnim.setVisibility(View.INVISIBLE);
        getBinding().progressAnim.playAnimation();
    }

    private final void startTesting() {
        resetAllValue();
        // The button stays disabled for 1000 ms, so a quick second tap cannot reach the stop
        // branch right after a start.
        getBinding().startTesting.setEnabled(false);
        getBinding().startTesting.setText(getResources().getString(R.string.stop_testing));
        startLoadingAnim();
        getBinding().testingAnim.playAnimation();
        // The ping result feeds the delay observer, which starts the rest of the chain.
        getViewModel().pingNetDelay();
        mStarted = true;
        getBinding().startTesting.postDelayed(() -> getBinding().startTesting.setEnabled(true), 1000L);
    }

    private final void stopTesting() {
        // Stopping brings back the testing animation at frame 0 with full alpha, ready for a
        // retry, and hides the looping one.
        cancelAnim();
        getViewModel().doUserCancel(true);
        getBinding().startTesting.setText(getResources().getString(R.string.retry_testing));
        getBinding().testingAnim.setVisibility(View.VISIBLE);
        getBinding().testingAnim.setProgress(0.0F);
        getBinding().testingAnim.animate().alpha(1.0F).start();
        getBinding().progressAnim.setVisibility(View.INVISIBLE);
        // Stages that never got a result, still "0", go back to the placeholder; stages with a
        // result keep their shown value.
        if ("0".equals(mDownload)) {
            getBinding().downloadVal.setText(getSpeedVal(""));
        }
        if ("0".equals(mUpload)) {
            getBinding().uploadVal.setText(getSpeedVal(""));
        }
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // The key read here is the same string as EXTRA_SOURCE.
            String extraSource = intent.getStringExtra("source");
            if (extraSource != null) {
                source = extraSource;
            }
        }
        netWorkState = NetworkUtils2.INSTANCE.getNetState(this);
        // The ad is loaded in advance so loadInterruptAd can show it if the user stops the test;
        // both load callbacks do nothing.
        AdsManager.INSTANCE.loadAd(this, "speed_test_after_standalone", new AdLoadListener<UserStayAd>() {
            @Override public void onLoadSuccess(com.zenralix.uniads.AdResult<UserStayAd> result) { }
            @Override public void onLoadFailure() { }
        });
        // Observers are registered before the URLs are set up and before the delayed first test is
        // posted.
        initObserver();
        getViewModel().initUrls();
        initLottie();
        initViewAndListener();
        EventTracker.getInstance(App.Companion.getContext()).onEvent("event_speed_test_page_show", "source", source);
        // The test starts on its own 500 ms after setup, after the same network check as the button
        // (mobile data asks first); with no network at all the page says so and closes.
        getBinding().icBack.postDelayed(() -> {
            if (NetworkUtils2.INSTANCE.isNetworkUnavailable(this)) {
                showErrorExit(getResources().getString(R.string.no_network));
            } else if (networkCheck()) {
                startTesting();
            }
        }, 500L);
    }

    @Override
    public void onBackPressed() {
        // The super method is never called, so back never closes the page directly. It does
        // nothing while ConfigGate is disabled, and otherwise asks for confirmation.
        if (!ConfigGate.INSTANCE.isEnabled()) {
            return;
        }
        showExitDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here stops a still-showing confirm dialog from outliving the activity; the
        // animators are cleared as well.
        dismissDialog();
        cancelAnim();
    }

    @Override
    public void onNetStateChanged(NetState state) {
        Log.d("SpeedModuleTAG", " state :  " + state.name());
        // Views are changed only on the UI thread, whatever thread the monitor calls back on. The
        // state is stored first so later error handling sees it.
        runOnUiThread(() -> {
            netWorkState = state;
            switch (state) {
                case NONE:
                    Toast.makeText(this, getResources().getString(R.string.disconnected_network), Toast.LENGTH_SHORT)
                            .show();
                    getBinding().startTesting.setText(getResources().getString(R.string.retry_testing));
                    // With no network the button is disabled until WIFI or CELLULAR is reported.
                    // While disabled it cannot stop a running test either.
                    getBinding().startTesting.setEnabled(false);
                    break;
                case WIFI:
                    getBinding().startTesting.setText(getResources().getString(R.string.start_testing));
                    getBinding().startTesting.setEnabled(true);
                    break;
                case CELLULAR:
                    getBinding().startTesting.setText(getResources().getString(R.string.start_testing));
                    getBinding().startTesting.setEnabled(true);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        NetStateMonitor.INSTANCE.addListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        NetStateMonitor.INSTANCE.removeListener(this);
    }

    public static final void launch(Context context) {
        Companion.launch(context);
    }

    public static final void launch(Context context, String source) {
        Companion.launch(context, source);
    }

    @Override
    public int getBindLayout() {
        return R.layout.activity_net_speed;
    }

    @Override
    public Class<SpeedTestViewModel> getViewModelClass() {
        return SpeedTestViewModel.class;
    }

    public static final class Companion {
        public Companion() {}

        public final void launch(Context context, String source) {
            Intent intent = new Intent(context, NetSpeedActivity.class);
            intent.putExtra("source", source);
            context.startActivity(intent);
        }

        public final void launch(Context context) {
            context.startActivity(new Intent(context, NetSpeedActivity.class));
        }

        /**
         * Values are stored as strings, so for delay "35", download "12.4" and upload "3.1" the
         * result is {"delay":"35","download":"12.4","upload":"3.1"}.
         */
        public final String buildResultJson(String delay, String download, String upload) {
            try {
                JSONObject object = new JSONObject();
                object.put("delay", delay);
                object.put("download", download);
                object.put("upload", upload);
                return object.toString();
            } catch (Throwable thrown) {
                // Any exception from JSONObject is passed through unchanged rather than wrapped.
                throw rethrow(thrown);
            }
        }

        // Rethrows the checked JSON exception unchanged without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
