/*
 * Runs the first network-boost screen: a playing animation and nine tip rows whose animations run
 * one after another, ending on the completion page. Entry is through startBoost, which opens this
 * screen only when more than intervalTime has passed since the time stored under
 * config_fresh_optimize; otherwise it goes straight to the completion page. When the last tip
 * animation finishes, the current time is stored and that page opens, so a second launch within
 * the interval skips the boost. Back presses show a stop dialog. Confirming sets boostStopped,
 * which keeps the pending completion page from opening, and the screen leaves through the ad
 * manager instead.
 */
package com.renterex.server.ctseasy.module.netboost;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renterex.server.ctseasy.App;
import com.renterex.server.ctseasy.databinding.ActivityFirstNetBoostBinding;
import com.renterex.server.ctseasy.module.complete.FeatureType;
import com.renterex.server.ctseasy.module.complete.NewRecommandActivity;
import com.zenralix.matrix.ActivityUtils;
import com.jalritec.ui.base.BaseActivity;
import com.jalritec.ui.base.BaseViewModel;
import com.syrelio.server.ctslink.R;

import java.util.concurrent.TimeUnit;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ads.AdsManager;

import app.dialog.ConfirmStopDialog;

import base.BaseDialog;

import config.ConfigGate;

import report.EventReporter;

import analytics.EventTracker;

import prefs.BoolPrefs;

@Metadata
public final class FirstNetBoostActivity extends BaseActivity<BaseViewModel, ActivityFirstNetBoostBinding> {


    /**
     * Minimum gap between boosts: 30 minutes, or 1,800,000 ms, compared against the stored time in
     * isIntervalElapsed.
     */
    private static long intervalTime = TimeUnit.MINUTES.toMillis(30);


    private ConfirmStopDialog exitDialog;
    /**
     * Set once the user confirms stopping. It is read when the last tip animation ends, so a
     * stopped boost does not open the completion page.
     */
    private boolean boostStopped;
    public static final BoostCompanion Companion = new BoostCompanion(null);

    public static final class BoostCompanion {
        public BoostCompanion() {
        }

        public BoostCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * 处理启动加速逻辑，如果间隔不够则跳转完成页
         *
         * @param context 上下文
         * @param source  来源
         */
        public final void startBoost(Context context, String source) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(source, "source");
            if (isIntervalElapsed()) {
                EventReporter.INSTANCE.report("4", context);
                Intent intent = new Intent(context, FirstNetBoostActivity.class);
                // Lets the start work from a non-Activity context, which Android requires this
                // flag for.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("source", source);
                context.startActivity(intent);
                return;
            }
            // Interval not yet elapsed: skips the boost and opens the recommend page directly with
            // the net-boost title and the completion text.
            NewRecommandActivity.RecommendLauncher.startRecommend$default(NewRecommandActivity.Companion, context,
                    context.getResources().getString(R.string.net_boost),
                    context.getResources().getString(R.string.complete_content), "", FeatureType.FRESH_OPTIMIZE, null,
                    "event_finish_page_show", "fresh_optimization", null, "finish", 288, null);
        }

        /**
         * 距上次加速的时间超过间隔时间时返回 true，否则跳转至结果页
         */
        public final boolean isIntervalElapsed() {
            BoolPrefs sp = BoolPrefs.INSTANCE;
            long lastBoostTime = sp.getLong("config_fresh_optimize", 0L);
            // A missing key reads as 0, so a first run passes. For example, a boost 10 minutes ago
            // gives 600,000 ms, which is not above 1,800,000, so this returns false.
            return System.currentTimeMillis() - lastBoostTime > getIntervalTime();
        }

        public final long getIntervalTime() {
            return intervalTime;
        }
    }

    private final void dismissDialog() {
        BaseDialog baseDialog = this.exitDialog;
        // Closes only a dialog that exists and is currently showing.
        if (baseDialog != null && baseDialog != null && baseDialog.isShowing()) {
            ConfirmStopDialog confirmStopDialog = this.exitDialog;
            if (confirmStopDialog != null) {
                confirmStopDialog.close();
            }
        }
    }

    private final void initTipsAndAnim() {
        getBinding().tipOne.setText(getResources().getString(R.string.net_opt_1));
        getBinding().tipTwo.setText(getResources().getString(R.string.net_opt_2));
        getBinding().tipThree.setText(getResources().getString(R.string.net_opt_3));
        getBinding().tipFour.setText(getResources().getString(R.string.net_opt_4));
        getBinding().tipFive.setText(getResources().getString(R.string.net_opt_5));
        getBinding().tipSix.setText(getResources().getString(R.string.net_opt_6));
        getBinding().tipSeven.setText(getResources().getString(R.string.net_opt_7));
        getBinding().tipEight.setText(getResources().getString(R.string.net_opt_8));
        getBinding().tipNine.setText(getResources().getString(R.string.net_opt_9));
//        item 动画链接
        getBinding().tipOne.setLinkAnim(getBinding().tipTwo);
        getBinding().tipTwo.setLinkAnim(getBinding().tipThree);
        getBinding().tipThree.setLinkAnim(getBinding().tipFour);
        // Callback object for tipFour's link. invoke scrolls scrollRoot to its bottom and returns
        // Unit, as Function0 requires.
        final class ScrollToBottom extends Lambda implements Function0 {
            ScrollToBottom() {
                super(0);
            }

            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                getBinding().scrollRoot.fullScroll(View.FOCUS_DOWN);
            }
        }
        // Each setLinkAnim ties one tip to the next, in order from one to nine. tipFour's link
        // also passes ScrollToBottom so the later tips can be brought into view.
        getBinding().tipFour.setLinkAnim(getBinding().tipFive, new ScrollToBottom());
        getBinding().tipFive.setLinkAnim(getBinding().tipSix);
        getBinding().tipSix.setLinkAnim(getBinding().tipSeven);
        getBinding().tipSeven.setLinkAnim(getBinding().tipEight);
        getBinding().tipEight.setLinkAnim(getBinding().tipNine);
//                最后一项动画结束后跳转完成页
        getBinding().tipNine.setAnimListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The tip chain is not cancelled on stop, so this check is what keeps the
                // completion page from opening.
                if (boostStopped) {
                    return;
                }
                launchComplete();
            }
        });
        // Only the first tip is started here; the rest start through the links set above.
        getBinding().tipOne.startAnimation();
    }

    public final ConfirmStopDialog getExitDialog() {
        return this.exitDialog;
    }

    @Override
    public int getBindLayout() {
        return R.layout.activity_first_net_boost;
    }

    @Override

    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public void initView() {
        getIntent().getStringExtra("source");
        getBinding().imgBack.setOnClickListener(view -> onBackPressed());
        getBinding().tvBack.setOnClickListener(view -> onBackPressed());
        getBinding().boostAnim.playAnimation();
        initTipsAndAnim();
        Intent intent = getIntent();
        // Source is tracked only when the extra is present; a launch without it shows the screen
        // with no event.
        String stringExtra2 = intent != null ? intent.getStringExtra("source") : null;
        if (stringExtra2 != null) {
            EventTracker instance = EventTracker.getInstance(App.Companion.getInstance());
            instance.track("event_fresh_optimization_show", "source", stringExtra2);
        }
        // The banner is loaded under the same placement name that loadInterruptAd later uses.
        AdsManager.INSTANCE.loadBannerAd(this, "fresh_optimization_after_standalone");
    }

    private final void loadInterruptAd() {
        // finish is handed to the ad manager as the action, so closing after a stop happens
        // through this call rather than directly.
        AdsManager.INSTANCE.showAdOrRun(this, "fresh_optimization_after_standalone", () -> finish());
    }

    private final void launchComplete() {
        BoolPrefs sp = BoolPrefs.INSTANCE;
        // Saved before leaving so that isIntervalElapsed counts the next 30 minutes from the end
        // of this boost.
        sp.putLong("config_fresh_optimize", System.currentTimeMillis());
        getBinding().boostAnim.cancelAnimation();
        NewRecommandActivity.RecommendLauncher.startRecommend$default(NewRecommandActivity.Companion, this,
                getResources().getString(R.string.net_optimize),
                getResources().getString(R.string.first_optimize_finish), "", FeatureType.FRESH_OPTIMIZE,
                null,
                "event_finish_page_show", "network_optimize_page", null, "need", 288, null);
        // Closes this screen so that back from the completion page does not return to a finished
        // boost.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Neither branch calls super, so back never closes the screen directly. With the gate off,
        // back does nothing; with it on, the dialog decides.
        if (!ConfigGate.INSTANCE.isEnabled()) {
            return;
        }
        showExitDialog();
    }

    private final void showExitDialog() {
        // A new dialog is built on every back press and replaces the one held in exitDialog.
        ConfirmStopDialog confirmStopDialog = new ConfirmStopDialog(this);
        this.exitDialog = confirmStopDialog;
        confirmStopDialog.setSource("one_key_boost");
        confirmStopDialog.setStopListener(view -> {
            confirmStopDialog.close();
            boostStopped = true;
            // Detaches listeners from the boost animation before leaving through the ad.
            getBinding().boostAnim.removeAllAnimatorListeners();
            loadInterruptAd();
        });
        // Shown only when ActivityUtils reports that the activity can host a dialog; otherwise the
        // back press has no visible effect.
        if (ActivityUtils.canShowDialog(this)) {
            confirmStopDialog.show();
        }
    }

    public final void setExitDialog(ConfirmStopDialog confirmStopDialog) {
        this.exitDialog = confirmStopDialog;
    }

    /**
     * Static shortcut to Companion.startBoost, with the same interval check.
     */
    public static final void launch(Context context, String source) {
        Companion.startBoost(context, source);
    }
}
