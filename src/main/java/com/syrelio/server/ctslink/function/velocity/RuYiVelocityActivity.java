/*
 * Starts the view model's test as soon as the screen's data is initialised. When the view model
 * reports a true test result, it hands off to the base class's task run through executeTask. The
 * task that createRunnableInfo supplies has an empty body, so the run carries only the page label
 * and the 0L value given to RunnableInfo.
 */
package com.syrelio.server.ctslink.function.velocity;

import android.content.Context;

import com.syrelio.server.ctslink.R;
import com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity;

import com.syrelio.server.ctslink.databinding.ActivityVelocityBinding;

public final class RuYiVelocityActivity extends RuYiBaseTaskRunActivity<RuYiVelocityViewModel, ActivityVelocityBinding> {

    @Override
    public void initObservers() {
        super.initObservers();
        ((RuYiVelocityViewModel) getViewModel()).getTestResult().observe(this, it -> RuYiVelocityActivity.onScoreReady$lambda$0(RuYiVelocityActivity.this, it));
    }

    @Override
    public RunnableInfo createRunnableInfo(Context context) {
        return new RunnableInfo(() -> RuYiVelocityActivity.doNothing(), 0L, "network_score_page");
    }

    @Override
    public void initData() {
        super.initData();
        refreshData();
    }

    public final void refreshData() {
        ((RuYiVelocityViewModel) getViewModel()).startTest();
    }

    public final void startScoring() {
        executeTask();
    }

    public static final void onScoreReady$lambda$0(RuYiVelocityActivity this$0, Boolean it) {
        // A false result does nothing, so the task runs only after a true value arrives.
        if (it) {
            this$0.startScoring();
        }
    }

    public static final void doNothing() {
    }

    @Override
    public Class<RuYiVelocityViewModel> getViewModelClass() {
        return RuYiVelocityViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_velocity;
    }

    @Override
    public void initView() {
    }
}
