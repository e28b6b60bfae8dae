package com.renterex.server.ctseasy.module.antivirus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syrelio.server.ctslink.R;
import com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity;
import com.renterex.server.ctseasy.module.complete.FeatureType;
import com.renterex.server.ctseasy.module.complete.NewRecommandActivity;
import com.syrelio.server.ctslink.function.antivirus.RuYiAntiVirusViewModel;

import analytics.EventTracker;

import com.syrelio.server.ctslink.databinding.ActivityAntiVirusBinding;
import util.PreferenceStore;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

/**
 * Scan page. It shows the scan fragment, and once the view model reports completion it runs the
 * task, which stores the result and opens the result page.
 */
@Metadata
public final class AntiVirusActivity extends RuYiBaseTaskRunActivity<RuYiAntiVirusViewModel, ActivityAntiVirusBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Minimum gap between scans: 6 hours, which is 21,600,000 ms. needsScan compares the elapsed
     * time against this.
     */
    public static long scanInterval = TimeUnit.HOURS.toMillis(6);
    public final int layoutId;
    public final Class<RuYiAntiVirusViewModel> viewModelClass;

    public AntiVirusActivity() {
        this(0, null, 3, null);
    }

    /**
     * Only a true completion starts the task. A false value is ignored.
     */
    public static final void onScanStateChanged(AntiVirusActivity this$0, boolean finished) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (finished) {
            this$0.executeTask();
        }
    }

    public final void showResult() {
        // Time and count are saved before the result page opens. A later click within the interval
        // then shows this result without a new scan. The text is built from the stored count, so
        // it matches what onAntiVirusClick shows.
        PreferenceStore.INSTANCE.putLong("pre_anti_virus_time", System.currentTimeMillis());
        PreferenceStore.INSTANCE.putLong("pre_anti_virus_count", ((Number) ((RuYiAntiVirusViewModel) getViewModel()).getVirusApp().getValue()).longValue());
        String countText = String.valueOf(PreferenceStore.INSTANCE.getLong("pre_anti_virus_count", 0L));
        String string = getString(R.string.ruyi_anti_virus_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.ruyi_anti_virus_title)");
        NewRecommandActivity.Companion.startRecommendSimple(this, string, countText + "个风险", "本次解决手机安全", FeatureType.ANTIVIRUS, "event_finish_page_show", "antivirus_page", null);
    }

    @Override // com.syrelio.server.ctslink.common.base.RuYiBaseActivity
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override // com.syrelio.server.ctslink.common.base.RuYiBaseActivity
    public Class<RuYiAntiVirusViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override // com.syrelio.server.ctslink.common.base.RuYiBaseActivity
    public void initObservers() {
        ((RuYiAntiVirusViewModel) getViewModel()).getMutableComplete().observe(this, complete -> onScanStateChanged(this, complete));
    }

    @Override // com.syrelio.server.ctslink.common.base.RuYiBaseActivity
    public void initView() {
        showFragment(AntiVirusFragment.newInstance());
    }

    @Override // com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity
    public RuYiBaseTaskRunActivity.RunnableInfo createRunnableInfo(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // With a delay of 0, executeTask runs the result step immediately instead of posting it.
        return new RuYiBaseTaskRunActivity.RunnableInfo(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                AntiVirusActivity.runAndShowResult(AntiVirusActivity.this);
            }
        }, 0L, "antivirus_page");
    }

    /**
     * Skipped while the page is finishing. A fragment without arguments gets an empty bundle
     * before it is placed.
     */
    public final void showFragment(Fragment fragment) {
        if (isFinishing()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
        if (fragment.getArguments() == null) {
            fragment.setArguments(new Bundle());
        }
        transaction.replace(R.id.mFragment, fragment);
        transaction.commitAllowingStateLoss();
    }

    public static final void runAndShowResult(AntiVirusActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showResult();
    }

    /**
     * Each set bit in the mask picks a default in place of the passed value: bit 1 the layout, bit
     * 2 the view model class. For example, mask 3 uses both defaults, as the no-argument
     * constructor does.
     */
    public AntiVirusActivity(int i, Class cls, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? 2131493008 : i, (i2 & 2) != 0 ? RuYiAntiVirusViewModel.class : cls);
    }

    public AntiVirusActivity(int i, Class<RuYiAntiVirusViewModel> viewModelClass) {
        Intrinsics.checkNotNullParameter(viewModelClass, "viewModelClass");
        this.layoutId = i;
        this.viewModelClass = viewModelClass;
    }

    public static void start(Context context) {
        Companion.onAntiVirusClick(context, "home");
    }

    public static boolean isScanDue() {
        return Companion.needsScan();
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final long getScanInterval() {
            return AntiVirusActivity.scanInterval;
        }

        /**
         * True when the last saved scan is older than the interval. With no saved time the default
         * 0 makes it true. For example, saved at t and now t + 6 h + 1 ms gives true; exactly t +
         * 6 h gives false.
         */
        public final boolean needsScan() {
            long b = PreferenceStore.INSTANCE.getLong("pre_anti_virus_time", 0L);
            return System.currentTimeMillis() - b > getScanInterval();
        }

        public final boolean isScanDue() {
            return needsScan();
        }

        public final void launch(Context context) {
            launchPage(context);
        }

        public final void start(Context context, String location) {
            onAntiVirusClick(context, location);
        }

        public final void launchPage(Context context) {
            Intent intent = new Intent(context, AntiVirusActivity.class);
            intent.setFlags(67108864);
            context.startActivity(intent);
        }

        /**
         * The click is always reported. Then either the scan page opens, or within the interval
         * the result page opens straight away using the stored count.
         */
        public final void onAntiVirusClick(Context cxt, String location) {
            Intrinsics.checkNotNullParameter(cxt, "cxt");
            Intrinsics.checkNotNullParameter(location, "location");
            EventTracker.getInstance(cxt).track("event_antivirus_click", "location", location);
            if (needsScan()) {
                launchPage(cxt);
                return;
            }
            String countText = String.valueOf(PreferenceStore.INSTANCE.getLong("pre_anti_virus_count", 0L));
            String string = cxt.getString(R.string.ruyi_anti_virus_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.ruyi_anti_virus_title)");
            NewRecommandActivity.Companion.startRecommendSimple(cxt, string, countText + "个风险", "本次解决手机安全", FeatureType.ANTIVIRUS, "event_finish_page_show", "antivirus_page", null);
        }
    }
}
