/*
 * Screen that runs one configured task, optionally after a delay, then finishes itself, and meets
 * back presses with a confirmation dialog. onCreate builds the back listener and the RunnableTask
 * from createRunnableInfo before the base onCreate runs, so both exist when the setup hooks fire.
 * executeTask starts the work; once the dialog's close path sets the finishing flag, later calls
 * only finish, and onDestroy drops any delayed post still pending. Showing the dialog and clicking
 * its buttons are reported as tracking events tagged with the task's source, unless that source is
 * empty.
 */
package com.syrelio.server.ctslink.common.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import analytics.EventTracker;

import app.main.core.module.common.base.BackDialog;
import com.jalritec.ui.base.BaseViewModel;

import kotlin.Metadata;

import kotlin.jvm.internal.Intrinsics;

@Metadata
public abstract class RuYiBaseTaskRunActivity<T extends BaseViewModel, S extends ViewDataBinding> extends RuYiBaseActivity<T, S> {
    /**
     * Created on the first back press and reused after that.
     */
    public BackDialog dialog;
    /**
     * Set when the user closes the back dialog; from then on executeTask finishes instead of
     * running the task.
     */
    public boolean finishing;
    /**
     * Posts delayed tasks on the main thread; all of its pending callbacks are removed on close
     * and on destroy.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public RunnableTask runnableTask;
    public ActivityBackListener backListener;

    /**
     * Called from onCreate before the base setup to supply the work, its delay in milliseconds and
     * the tracking source.
     */
    public abstract RunnableInfo createRunnableInfo(Context context);

    @Override // com.syrelio.server.ctslink.common.base.RuYiBaseActivity
    public void handleBackPressed() {
        showBackDialog();
    }

    /**
     * Finishes when the user has already chosen close, does nothing on a destroyed activity, and
     * otherwise runs the task now or later: a delay of 1500 posts it 1500 ms ahead, while 0 or a
     * negative delay runs it synchronously on the calling thread. Without a task it just finishes.
     */
    public void executeTask() {
        if (this.finishing) {
            finish();
        } else if (isDestroyed()) {
        } else {
            RunnableTask runnableTask = this.runnableTask;
            if (runnableTask == null) {
                finish();
                return;
            }
            long delay = runnableTask.getDelay();
            if (delay > 0) {
                this.mainHandler.postDelayed(runnableTask, delay);
            } else {
                runnableTask.run();
            }
        }
    }

    public BackDialogListener createDefaultBackListener() {
        return new DefaultBackListener();
    }

    /**
     * An empty string stands for no task or no source, and callers skip tracking in that case.
     */
    public String getSource() {
        String source;
        RunnableTask runnableTask = this.runnableTask;
        return (runnableTask == null || (source = runnableTask.getSource()) == null) ? "" : source;
    }

    public final void ensureDialog() {
        if (this.dialog == null) {
            this.dialog = new BackDialog();
        }
    }

    /**
     * Returns early while the dialog is already showing, so repeated back presses neither stack
     * dialogs nor report twice; the show event is tracked only after the dialog is shown and only
     * for a non-empty source.
     */
    public final void showBackDialog() {
        ensureDialog();
        BackDialog dialog = this.dialog;
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        ActivityBackListener activityBackListener = this.backListener;
        // backListener is assigned in onCreate, so this branch throws only if the dialog is
        // requested before that.
        if (activityBackListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBackDialogClickListener");
            throw null;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        dialog.show(activityBackListener, supportFragmentManager);
        String source = getSource();
        if (source.length() == 0) {
            return;
        }
        reportBreakShow(source);
    }

    public void reportBreakShow(String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        EventTracker.getInstance(RuYiBaseTaskRunActivity.this).track("event_return_break_show", "source", source);
    }

    @Override // com.syrelio.server.ctslink.common.base.RuYiBaseActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    public void onCreate(Bundle bundle) {
        // Both fields are assigned before super.onCreate so they are ready when the base onCreate
        // runs initView, initObservers and initData.
        this.backListener = new ActivityBackListener(createDefaultBackListener());
        this.runnableTask = new RunnableTask(createRunnableInfo(this));
        super.onCreate(bundle);
    }

    @Override // android.app.Activity
    public void onDestroy() {
        // Passing null removes every pending post, so a delayed task cannot run or call finish
        // after the activity is destroyed.
        this.mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Metadata
    public interface BackDialogListener {
        void onClose();

        void onContinue();
    }

    /**
     * Value describing the task: what to run, how many milliseconds to wait before running it, and
     * the source tag used in tracking; equality and hashing cover all three fields.
     */
    @Metadata
    public static final class RunnableInfo {
        public final long delay;
        public final Runnable runnable;
        public final String source;

        public RunnableInfo(Runnable runnable, long delay, String source) {
            Intrinsics.checkNotNullParameter(runnable, "runnable");
            Intrinsics.checkNotNullParameter(source, "source");
            this.runnable = runnable;
            this.delay = delay;
            this.source = source;
        }

        public final long getDelay() {
            return this.delay;
        }

        public final Runnable getRunnable() {
            return this.runnable;
        }

        public final String getSource() {
            return this.source;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RunnableInfo)) {
                return false;
            }
            RunnableInfo runnableInfo = (RunnableInfo) obj;
            return Intrinsics.areEqual(this.runnable, runnableInfo.runnable) && this.delay == runnableInfo.delay && Intrinsics.areEqual(this.source, runnableInfo.source);
        }

        public int hashCode() {
            return (((this.runnable.hashCode() * 31) + Long.hashCode(this.delay)) * 31) + this.source.hashCode();
        }

        public String toString() {
            return "RunnableInfo(runnable=" + this.runnable + ", delay=" + this.delay + ", source=" + this.source + ')';
        }
    }

    /** Wraps a listener so that closing the dialog also stops pending work and finishes the page. */
    @Metadata
    public final class ActivityBackListener implements BackDialogListener {
        public final BackDialogListener base;

        public ActivityBackListener(BackDialogListener base) {
            Intrinsics.checkNotNullParameter(base, "base");
            this.base = base;
        }

        @Override // com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity.BackDialogListener
        public void onContinue() {
            this.base.onContinue();
        }

        @Override // com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity.BackDialogListener
        public void onClose() {
            RuYiBaseTaskRunActivity<T, S> ruYiBaseTaskRunActivity = RuYiBaseTaskRunActivity.this;
            ruYiBaseTaskRunActivity.finishing = true;
            this.base.onClose();
            RuYiBaseTaskRunActivity.this.mainHandler.removeCallbacksAndMessages(null);
            RuYiBaseTaskRunActivity.this.finish();
        }
    }

    /**
     * Default dialog listener that only reports continue and close clicks, and skips the report
     * when the source is empty.
     */
    @Metadata
    public final class DefaultBackListener implements BackDialogListener {

        public DefaultBackListener() {
        }

        @Override // com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity.BackDialogListener
        public void onContinue() {
            String source = RuYiBaseTaskRunActivity.this.getSource();
            if (source.length() == 0) {
                return;
            }
            EventTracker.getInstance(RuYiBaseTaskRunActivity.this).track("event_return_break_continue_click", "source", source);
        }

        @Override // com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity.BackDialogListener
        public void onClose() {
            String source = RuYiBaseTaskRunActivity.this.getSource();
            if (source.length() == 0) {
                return;
            }
            EventTracker.getInstance(RuYiBaseTaskRunActivity.this).track("event_return_break_close_click", "source", source);
        }
    }

    /**
     * Runnable posted to the main handler; once the configured work returns normally it finishes
     * the activity, so each screen runs its task at most once.
     */
    @Metadata
    public final class RunnableTask implements Runnable {
        public final RunnableInfo info;

        public RunnableTask(RunnableInfo info) {
            Intrinsics.checkNotNullParameter(info, "info");
            this.info = info;
        }

        public final long getDelay() {
            return this.info.getDelay();
        }

        public final String getSource() {
            return this.info.getSource();
        }

        @Override // java.lang.Runnable
        public void run() {
            this.info.getRunnable().run();
            RuYiBaseTaskRunActivity.this.finish();
        }
    }
}
