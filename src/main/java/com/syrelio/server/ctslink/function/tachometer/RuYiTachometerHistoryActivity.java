/*
 * Shows the list of past speed-test records. initView wires the back icon to normal back handling
 * and gives the history list a TachometerHistoryAdapter built with this activity. Other screens
 * open it through the static companion's start method, which passes a source label in the intent.
 */
package com.syrelio.server.ctslink.function.tachometer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.syrelio.server.ctslink.R;
import com.syrelio.server.ctslink.common.base.RuYiBaseActivity;

import core.app.base.main.databinding.ActivityTachometerHistoryBinding;
import core.app.base.main.function.tachometer.TachometerHistoryAdapter;
import core.app.base.main.function.tachometer.TachometerHistoryViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * @desc 测速记录列表页
 */
public final class RuYiTachometerHistoryActivity extends RuYiBaseActivity<TachometerHistoryViewModel, ActivityTachometerHistoryBinding> {

    /**
     * Single shared helper holding the start entry point; the constructor that takes the marker
     * just delegates to the no-argument one.
     */
    public static final Companion companion = new Companion(null);

    @Override
    public Class<TachometerHistoryViewModel> getViewModelClass() {
        return TachometerHistoryViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tachometer_history;
    }

    @Override
    public void initView() {
        ((ActivityTachometerHistoryBinding) getBinding()).ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RuYiTachometerHistoryActivity.onBackClick$lambda$0(RuYiTachometerHistoryActivity.this, view);
            }
        });
        ((ActivityTachometerHistoryBinding) getBinding()).historyList.setAdapter(new TachometerHistoryAdapter(this));
    }

    /**
     * Back-icon handler; it goes through onBackPressed so the tap behaves the same as the system
     * back key.
     */
    public static final void onBackClick$lambda$0(RuYiTachometerHistoryActivity this$0, View view) {
        this$0.onBackPressed();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Activity activity, String source) {
            Intent intent = new Intent(activity, RuYiTachometerHistoryActivity.class);
            // The caller's label is stored under the extra key "source"; a null label is stored as
            // a null extra.
            intent.putExtra("source", source);
            activity.startActivity(intent);
        }
    }
}
