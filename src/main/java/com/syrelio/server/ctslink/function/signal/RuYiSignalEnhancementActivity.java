/*
 * Runs the signal-boost screen. The view model publishes an animation state and a completion
 * state. The activity turns the first into starting or stopping two animations. On completion it
 * turns the bottom button into a done button and calls executeTask with the task that
 * createRunnableInfo describes. Both the done button and that task call navigateToResult. It saves
 * the boost percentage in the "signal" session, opens the result screen and finishes.
 * Companion.launch reads the same session first and skips this screen when a boost was done
 * recently.
 */
package com.syrelio.server.ctslink.function.signal;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syrelio.server.ctslink.R;
import com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity;
import com.syrelio.server.ctslink.function.complete.RuYiResultActivity;
import com.syrelio.server.ctslink.function.complete.RuYiResultType;

import h.l.d.Analytics;
import h.m.b.a.g.SignalBinding;
import h.m.b.a.j.r.ResultData;
import h.m.b.a.j.t.SignalViewModel;
import h.m.b.a.m.r.SignalBoostManager;
import h.m.b.a.m.r.SignalBoostSession;

public final class RuYiSignalEnhancementActivity extends RuYiBaseTaskRunActivity<SignalViewModel, SignalBinding> {

    public static final Companion companion = new Companion();
    /**
     * Layout id and view-model class are fixed per instance and returned unchanged by the two
     * getters the base activity calls.
     */
    private final int layoutId;

    private final Class<SignalViewModel> viewModelClass;

    public RuYiSignalEnhancementActivity(int layoutId, Class<SignalViewModel> viewModelClass) {
        super();
        this.layoutId = layoutId;
        this.viewModelClass = viewModelClass;
    }

    public RuYiSignalEnhancementActivity() {
        // The no-argument constructor, which Android needs to create the activity, supplies a raw
        // layout id together with SignalViewModel.
        this(2131493016, SignalViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public Class<SignalViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public void initView() {
        Analytics.logEvent("event_signal_boost_page_show");
        SignalBinding binding = getBinding();
        // The view model is set on the binding only when a binding exists.
        if (binding != null) {
            binding.setViewModel(getViewModel());
        }
        final RuYiSignalEnhancementActivity activity = this;
        // Both observers are tied to this activity's lifecycle. They must be in place before
        // startEnhancement so that its state changes reach the animation and completion handlers.
        getViewModel().getAnimState().observe(this, state -> onSignalStateChanged(activity, state));
        getViewModel().getCompleteState().observe(this, state -> onSignalCompleted(activity, state));
        getViewModel().startEnhancement();
        // The bottom button is handed to the view model first. onSignalCompleted later replaces
        // its text and click listener.
        getViewModel().attachBottomBtn(((SignalBinding) getBinding()).bottomBtn);
    }

    /**
     * A value of 1 starts both animations. Any other value, including null, cancels the signal
     * animation and stops the scan animation.
     */
    public static final void onSignalStateChanged(RuYiSignalEnhancementActivity activity, Integer num) {
        if (num != null && num.intValue() == 1) {
            SignalBinding binding = activity.getBinding();
            if (binding != null) {
                binding.scanAnimView.startAnimation();
                binding.signalAnimView.playAnimation();
                return;
            }
            return;
        }
        ((SignalBinding) activity.getBinding()).signalAnimView.cancelAnimation();
        SignalBinding binding2 = activity.getBinding();
        (binding2 == null ? null : binding2.scanAnimView).stopAnimation();
    }

    public static final void onSignalCompleted(RuYiSignalEnhancementActivity activity, Integer num) {
        // Only a completion value of 1 acts. Any other value leaves the screen as it is.
        if (num != null && num.intValue() == 1) {
            ((SignalBinding) activity.getBinding()).signalAnimView.cancelAnimation();
            SignalBinding binding = activity.getBinding();
            (binding == null ? null : binding.scanAnimView).stopAnimation();
            ((SignalBinding) activity.getBinding()).bottomBtn.setText("完成");
            ((SignalBinding) activity.getBinding()).bottomBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    RuYiSignalEnhancementActivity.onDoneClick(activity, view);
                }
            });
            activity.executeTask();
        }
    }

    public static final void onDoneClick(RuYiSignalEnhancementActivity activity, View view) {
        activity.navigateToResult();
    }

    @Override
    public RuYiBaseTaskRunActivity.RunnableInfo createRunnableInfo(Context context) {
        final RuYiSignalEnhancementActivity activity = this;
        return new RuYiBaseTaskRunActivity.RunnableInfo(new Runnable() {
            @Override
            public final void run() {
                RuYiSignalEnhancementActivity.onTaskRun(activity);
            }
        }, 1000L, "signal_boost_page");
    }

    public static final void onTaskRun(RuYiSignalEnhancementActivity activity) {
        activity.navigateToResult();
    }

    /**
     * The percentage is read from the view model twice, once for the text and once to save. For
     * example, 35 gives the line 信号增强至35% ("signal boosted to 35%"). The result is saved to the
     * session before the result screen opens. finish removes this screen so going back does not
     * return to it.
     */
    public final void navigateToResult() {
        SignalBoostSession session = SignalBoostManager.get("signal");
        String string = getString(R.string.ruyi_signal_enhancement_title);
        ResultData resultData = new ResultData(string, "信号增强至" + getViewModel().getEnhancePercent() + "%", "", RuYiResultType.SIGNAL_ENHANCEMENT);
        session.saveResult(this, getViewModel().getEnhancePercent());
        RuYiResultActivity.launcher.launch(this, resultData);
        finish();
    }

    @Override
    public void onDestroy() {
        // Stops both animations when the screen is destroyed, including when navigateToResult
        // finishes it.
        super.onDestroy();
        ((SignalBinding) getBinding()).scanAnimView.stopAnimation();
        ((SignalBinding) getBinding()).signalAnimView.cancelAnimation();
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The click is logged with its location before any check, so it is counted whether or not
         * the boost runs again.
         */
        public final void launch(Context cxt, String location) {
            Analytics.logEventWithParam("event_signal_boost_click", "location", location);
            SignalBoostSession session = SignalBoostManager.get("signal");
            // A recent boost shows its stored result instead of running again
            if (session.isRecentlyDone(cxt)) {
                String string = cxt.getString(R.string.ruyi_signal_enhancement_title);
                // Uses the same title, text pattern and result type as navigateToResult, so a
                // stored result looks the same as a fresh one.
                ResultData resultData = new ResultData(string, "信号增强至" + session.getLastResult(cxt) + "%", "", RuYiResultType.SIGNAL_ENHANCEMENT);
                RuYiResultActivity.launcher.launch(cxt, resultData);
                return;
            }
            Intent intent = new Intent(cxt, RuYiSignalEnhancementActivity.class);
            // With FLAG_ACTIVITY_CLEAR_TOP, if this screen is already in the task, the activities
            // above it are cleared instead of a second copy being stacked on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            cxt.startActivity(intent);
        }
    }
}
