package com.syrelio.server.ctslink.function.antivirus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syrelio.server.ctslink.R;
import com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity;
import com.syrelio.server.ctslink.function.complete.RuYiResultActivity;
import com.syrelio.server.ctslink.function.complete.RuYiResultType;

import app.lib.stats.Analytics;

import app.main.core.module.databinding.ActivityAntiVirusBinding;
import app.main.core.module.function.antivirus.AntiVirusFragment;
import app.main.core.module.function.result.ResultData;
import app.main.core.module.util.Prefs;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

/**
 * Scan page. It shows the scan fragment, and once the view model reports completion it runs the
 * task, which stores the result and opens the result page.
 */
@Metadata
public final class RuYiAntiVirusActivity extends RuYiBaseTaskRunActivity<RuYiAntiVirusViewModel, ActivityAntiVirusBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Minimum gap between scans: 6 hours, which is 21,600,000 ms. needsScan compares the elapsed
     * time against this.
     */
    public static long scanInterval = TimeUnit.HOURS.toMillis(6);
    public final int layoutId;
    public final Class<RuYiAntiVirusViewModel> viewModelClass;

    public RuYiAntiVirusActivity() {
        this(0, null, 3, null);
    }

    /**
     * Only a true completion starts the task. A false value is ignored.
     */
    public static final void onScanStateChanged(RuYiAntiVirusActivity this$0, boolean z) {
        Intrinsics.f(this$0, "this$0");
        if (z) {
            this$0.executeTask();
        }
    }

    public final void showResult() {
        // Time and count are saved before the result page opens. A later click within the interval
        // then shows this result without a new scan. The text is built from the stored count, so
        // it matches what onAntiVirusClick shows.
        Prefs.Companion.put("pre_anti_virus_time", System.currentTimeMillis());
        Prefs.Companion.put("pre_anti_virus_count", ((Number) ((RuYiAntiVirusViewModel) getViewModel()).getVirusApp().e()).intValue());
        String countText = String.valueOf(Prefs.Companion.getLong("pre_anti_virus_count", 0L));
        String string = getString(R.string.ruyi_anti_virus_title);
        Intrinsics.e(string, "getString(R.string.ruyi_anti_virus_title)");
        ResultData resultData = new ResultData(string, Intrinsics.o(countText, "个风险"), "本次解决手机安全", RuYiResultType.VIRUS_KILLING);
        RuYiResultActivity.Companion companion = RuYiResultActivity.Companion;
        companion.start(this, resultData);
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
        ((RuYiAntiVirusViewModel) getViewModel()).getMutableComplete().f(this, complete -> onScanStateChanged(this, complete));
    }

    @Override // com.syrelio.server.ctslink.common.base.RuYiBaseActivity
    public void initView() {
        showFragment(AntiVirusFragment.Companion.newInstanceDefault(AntiVirusFragment.Companion, null, 1, null));
    }

    @Override // com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity
    public RuYiBaseTaskRunActivity.RunnableInfo createRunnableInfo(Context context) {
        Intrinsics.f(context, "context");
        // With a delay of 0, executeTask runs the result step immediately instead of posting it.
        return new RuYiBaseTaskRunActivity.RunnableInfo(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                RuYiAntiVirusActivity.runAndShowResult(RuYiAntiVirusActivity.this);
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
        Intrinsics.e(transaction, "supportFragmentManager.beginTransaction()");
        if (fragment.getArguments() == null) {
            fragment.setArguments(new Bundle());
        }
        transaction.r(R.id.mFragment, fragment);
        transaction.i();
    }

    public static final void runAndShowResult(RuYiAntiVirusActivity this$0) {
        Intrinsics.f(this$0, "this$0");
        this$0.showResult();
    }

    /**
     * Each set bit in the mask picks a default in place of the passed value: bit 1 the layout, bit
     * 2 the view model class. For example, mask 3 uses both defaults, as the no-argument
     * constructor does.
     */
    public RuYiAntiVirusActivity(int i, Class cls, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? 2131493008 : i, (i2 & 2) != 0 ? RuYiAntiVirusViewModel.class : cls);
    }

    public RuYiAntiVirusActivity(int i, Class<RuYiAntiVirusViewModel> viewModelClass) {
        Intrinsics.f(viewModelClass, "viewModelClass");
        this.layoutId = i;
        this.viewModelClass = viewModelClass;
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final long getScanInterval() {
            return RuYiAntiVirusActivity.scanInterval;
        }

        /**
         * True when the last saved scan is older than the interval. With no saved time the default
         * 0 makes it true. For example, saved at t and now t + 6 h + 1 ms gives true; exactly t +
         * 6 h gives false.
         */
        public final boolean needsScan() {
            long b = Prefs.Companion.getLong("pre_anti_virus_time", 0L);
            return System.currentTimeMillis() - b > getScanInterval();
        }

        public final void launchPage(Context context) {
            Intent intent = new Intent(context, RuYiAntiVirusActivity.class);
            intent.setFlags(67108864);
            context.startActivity(intent);
        }

        /**
         * The click is always reported. Then either the scan page opens, or within the interval
         * the result page opens straight away using the stored count.
         */
        public final void onAntiVirusClick(Context cxt, String location) {
            Intrinsics.f(cxt, "cxt");
            Intrinsics.f(location, "location");
            Analytics.report("event_antivirus_click", "location", location);
            if (needsScan()) {
                launchPage(cxt);
                return;
            }
            String countText = String.valueOf(Prefs.Companion.getLong("pre_anti_virus_count", 0L));
            String string = cxt.getString(R.string.ruyi_anti_virus_title);
            Intrinsics.e(string, "getString(R.string.ruyi_anti_virus_title)");
            ResultData resultData = new ResultData(string, Intrinsics.o(countText, "个风险"), "本次解决手机安全", RuYiResultType.VIRUS_KILLING);
            RuYiResultActivity.Companion companion = RuYiResultActivity.Companion;
            companion.start(cxt, resultData);
        }
    }
}
