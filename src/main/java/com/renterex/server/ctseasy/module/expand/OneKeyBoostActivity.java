/*
 * Runs a one-key boost screen, reached through the static launch, which opens it only when the
 * last recorded boost is over 30 minutes old and otherwise goes straight to the recommend result
 * page. On open, initView wires the back icon and title to onBackPressed, plays the boost
 * animation, logs the source and loads a banner ad. When the animation ends, a one-second delay
 * leads to jumpCompleteActivity. That method stores the current time under the preference key that
 * isIntervalExpired reads, opens the result page and finishes. Back presses can open a stop dialog
 * whose stop button detaches the animation listener and finishes through AdsManager.showAdOrRun.
 */
package com.renterex.server.ctseasy.module.expand;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.renterex.server.ctseasy.App;
import com.renterex.server.ctseasy.databinding.ActivityOneKeyBoostBinding;
import com.renterex.server.ctseasy.module.complete.FeatureType;
import com.renterex.server.ctseasy.module.complete.NewRecommandActivity;
import com.zenralix.matrix.ActivityUtils;
import com.jalritec.ui.base.BaseActivity;
import com.jalritec.ui.base.BaseViewModel;
import com.syrelio.server.ctslink.R;

import java.util.concurrent.TimeUnit;

import kotlin.Metadata;

import app.dialog.ConfirmStopDialog;

import base.BaseDialog;

import config.ConfigGate;

import memory.MemoryUtils;

import kotlin.random.Random;

import analytics.EventTracker;

import prefs.BoolPrefs;

import ads.AdsManager;

@Metadata
public final class OneKeyBoostActivity extends BaseActivity<BaseViewModel, ActivityOneKeyBoostBinding> {

    /**
     * Singleton holding the static logic; the static launch and isIntervalExpired methods on the
     * activity forward to it.
     */
    public static final Companion Companion = new Companion();
    /**
     * Cool-down window of 30 minutes in milliseconds (1,800,000), read through getIntervalTime by
     * isIntervalExpired.
     */
    private static long intervalTime = TimeUnit.MINUTES.toMillis(30);
    /**
     * Latest stop dialog built by showExitDialog; it stays null until a back press passes the
     * ConfigGate check.
     */
    private ConfirmStopDialog exitDialog;

    @Override // com.jalritec.ui.base.BaseActivity
    public int getBindLayout() {
        return R.layout.activity_one_key_boost;
    }

    /** Static forms for Kotlin callers. */
    public static void launch(Context cxt, String source) { Companion.launch(cxt, source); }

    public static boolean isIntervalExpired() { return Companion.isIntervalExpired(); }

    public static final class Companion {
        public Companion() {
        }

        public final long getIntervalTime() {
            return OneKeyBoostActivity.intervalTime;
        }

        public final boolean isIntervalExpired() {
            // A missing key defaults to 0, so the difference is the full current epoch time and
            // the check passes. If the stored time is 20 minutes old, the difference is 1,200,000,
            // which is not above 1,800,000, so the result is false; the comparison is strict, so
            // exactly 30 minutes is also false.
            return System.currentTimeMillis() - BoolPrefs.INSTANCE.getLong("config_one_key_boost", 0L) > getIntervalTime();
        }

        public final void launch(Context cxt, String source) {
            if (isIntervalExpired()) {
                Intent intent = new Intent(cxt, OneKeyBoostActivity.class);
                intent.putExtra("source", source);
                intent.setFlags(335544320);
                cxt.startActivity(intent);
                return;
            }
            // Still inside the cool-down, so the boost is skipped and the recommend page opens
            // with the already-optimized text, carrying the caller's source and the "finished"
            // tag.
            NewRecommandActivity.RecommendLauncher.startRecommend$default(NewRecommandActivity.Companion, cxt, cxt.getResources().getString(R.string.one_key_boost), cxt.getResources().getString(R.string.phone_boost_optimized), null, FeatureType.ONE_KEY_BOOST, null, "event_finish_page_show", source, null, "finished", 296, null);
        }

        public final String getBoostSizeText() {
            // Total memory times a random integer from 0 to 39, times 1024, over 100; the trailing
            // /1 changes nothing. Example: a total of 4096 and a draw of 25 give 4096*25*1024/100
            // = 1,048,576 before formatting, and a draw of 0 gives 0.
            long totalMemory = (((MemoryUtils.INSTANCE.getTotalMemory() * Random.Default.nextInt(40)) * 1024) / 100) / 1;
            MemoryUtils memoryUtils = MemoryUtils.INSTANCE;
            String[] formatSizeParts = memoryUtils.formatSizeParts(totalMemory, true);
            // Concatenates the first two parts returned by formatSizeParts with no separator.
            return formatSizeParts[0] + formatSizeParts[1];
        }
    }

    public final ConfirmStopDialog getExitDialog() {
        return this.exitDialog;
    }

    public final void setExitDialog(ConfirmStopDialog exitDialog) {
        this.exitDialog = exitDialog;
    }

    /**
     * Closes the stored dialog only when one exists and is showing, and otherwise does nothing;
     * jumpCompleteActivity calls it so that an open dialog does not outlive the finished activity.
     */
    private final void dismissDialog() {
        BaseDialog exitDialog = this.exitDialog;
        if (!(exitDialog != null && exitDialog.isShowing()) || this.exitDialog == null) {
            return;
        }
        ConfirmStopDialog exitDialog2 = this.exitDialog;
        exitDialog2.close();
    }

    @Override // com.jalritec.ui.base.BaseActivity
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override // com.jalritec.ui.base.BaseActivity
    public void initView() {
        ((ActivityOneKeyBoostBinding) getBinding()).icBack.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                OneKeyBoostActivity.onBackClick(OneKeyBoostActivity.this, view);
            }
        });
        ((ActivityOneKeyBoostBinding) getBinding()).boostAnim.setRepeatCount(5);
        ((ActivityOneKeyBoostBinding) getBinding()).boostAnim.setRepeatMode(1);
        ((ActivityOneKeyBoostBinding) getBinding()).boostAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            // Lets the delayed runnable reach the activity's private jumpCompleteActivity.
            private void jumpComplete(OneKeyBoostActivity activity) {
                activity.jumpCompleteActivity();
            }

            // The listeners are removed first, so a later end event on the same view cannot
            // schedule a second jump; the view's postDelayed then runs the completion one second
            // after the end.
            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                OneKeyBoostActivity.this.getBinding().boostAnim.removeAllAnimatorListeners();
                ImageView imageView = OneKeyBoostActivity.this.getBinding().boostAnim;
                final OneKeyBoostActivity oneKeyBoostActivity = OneKeyBoostActivity.this;
                imageView.postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        jumpComplete(oneKeyBoostActivity);
                    }
                }, 1000L);
            }
        });
        ((ActivityOneKeyBoostBinding) getBinding()).boostAnim.playAnimation();
        // The "source" extra is set by Companion.launch, and the page-show event is logged only
        // when it is present.
        Intent intent = getIntent();
        String stringExtra = intent == null ? null : intent.getStringExtra("source");
        if (stringExtra != null) {
            EventTracker.getInstance(App.Companion.getInstance()).trackEvent("event_accelerate_page_show", "source", stringExtra);
        }
        ((ActivityOneKeyBoostBinding) getBinding()).icBack.setOnClickListener(new View.OnClickListener() {
            // Replaces the back listener set at the start of initView; both handlers call
            // onBackPressed.
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                OneKeyBoostActivity.onBackIconClick(OneKeyBoostActivity.this, view);
            }
        });
        ((ActivityOneKeyBoostBinding) getBinding()).funcTitle.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                OneKeyBoostActivity.onTitleClick(OneKeyBoostActivity.this, view);
            }
        });
        // The banner uses the same placement name that loadInterruptAd passes to showAdOrRun.
        AdsManager.INSTANCE.loadBannerAd(this, "accelerate_after_standalone");
    }

    /**
     * The back icon and title handlers all call onBackPressed, so tapping them behaves the same as
     * the system back key.
     */
    private static final void onBackClick(OneKeyBoostActivity activity, View view) {
        activity.onBackPressed();
    }

    private static final void onBackIconClick(OneKeyBoostActivity activity, View view) {
        activity.onBackPressed();
    }

    private static final void onTitleClick(OneKeyBoostActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * The timestamp is saved before the result page starts, so the cool-down counts from a
     * completed boost. The dialog is closed before finish.
     */
    private final void jumpCompleteActivity() {
        BoolPrefs.INSTANCE.putLong("config_one_key_boost", System.currentTimeMillis());
        // OneKeyResultFragment shows the freed figure on its second line (describe2).
        NewRecommandActivity.Companion.startRecommendSimple(this, getResources().getString(R.string.one_key_boost), getResources().getString(R.string.finish_speed_up_desc), Companion.getBoostSizeText(), FeatureType.ONE_KEY_BOOST, "event_finish_page_show", "one_key_boost", null);
        dismissDialog();
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so when ConfigGate is disabled a back press does
        // nothing and the screen stays until the animation completes.
        if (ConfigGate.INSTANCE.isEnabled()) {
            showExitDialog();
        }
    }

    private final void showExitDialog() {
        // Each call builds a fresh dialog and overwrites the field, so dismissDialog only ever
        // sees the most recent one.
        final ConfirmStopDialog exitDialog = new ConfirmStopDialog(this);
        this.exitDialog = exitDialog;
        exitDialog.setSource("one_key_boost");
        exitDialog.setStopListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                OneKeyBoostActivity.onExitDialogStop(exitDialog, OneKeyBoostActivity.this, view);
            }
        });
        // The dialog is stored even when ActivityUtils.canShowDialog refuses and it is never
        // shown.
        if (ActivityUtils.canShowDialog(this)) {
            exitDialog.show();
        }
    }

    /**
     * Closes the dialog and removes the animation listeners, so a later onAnimationEnd no longer
     * schedules the result page. The activity then finishes through the ad flow.
     */
    private static final void onExitDialogStop(ConfirmStopDialog dialog, OneKeyBoostActivity activity, View view) {
        dialog.close();
        ((ActivityOneKeyBoostBinding) activity.getBinding()).boostAnim.removeAllAnimatorListeners();
        activity.loadInterruptAd();
    }

    private final void loadInterruptAd() {
        // finish is handed to showAdOrRun as the runnable instead of being called directly here.
        AdsManager.INSTANCE.showAdOrRun(this, "accelerate_after_standalone", new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                OneKeyBoostActivity.onInterruptAdFinished(OneKeyBoostActivity.this);
            }
        });
    }

    private static final void onInterruptAdFinished(OneKeyBoostActivity activity) {
        activity.finish();
    }
}
