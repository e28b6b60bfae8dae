/*
 * Hosts the battery-saving screen. Companion.start either opens this activity with a "source"
 * extra or, when the repository reports no support, sends the user to the recommendation page
 * instead. initView reads that source, defaulting to "home", logs a show event and places the
 * saving fragment in the container. Both fragment swaps use the tag "PowerFragment", so
 * onBackPressed always asks whichever fragment is current whether it handles the press.
 * showOptimizeFragment replaces the saving fragment with the optimize one, passing the same
 * source.
 */
package com.renterex.server.ctseasy.module.power;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.renterex.server.ctseasy.App;
import com.renterex.server.ctseasy.databinding.ActivityPowerSaveBinding;
import com.renterex.server.ctseasy.module.complete.FeatureType;
import com.renterex.server.ctseasy.module.complete.NewRecommandActivity;
import com.jalritec.ui.base.BaseActivity;
import com.torsavio.library.function.power.PowerViewModel;
import com.syrelio.server.ctslink.R;

import kotlin.Metadata;

import analytics.EventTracker;
import backpress.BackPressHandler;
import config.ConfigGate;
import powersave.PowerSaveRepository;

@Metadata
public final class PowerSaveActivity extends BaseActivity<PowerViewModel, ActivityPowerSaveBinding> {

    public static final Companion Companion = new Companion();

    private String mSource;

    @Override
    public int getBindLayout() {
        return R.layout.activity_power_save;
    }

    @Override
    public Class<PowerViewModel> getViewModelClass() {
        return PowerViewModel.class;
    }

    @Override
    public void initView() {
        // A missing extra yields null, so launches that bypass start still get a usable source.
        String stringExtra = getIntent().getStringExtra("source");
        if (stringExtra == null) {
            stringExtra = "home";
        }
        this.mSource = stringExtra;
        EventTracker.getInstance(App.Companion.getInstance()).track("event_battery_saving_show");
        PowerSavingFragment.Companion companion = PowerSavingFragment.Companion;
        String mSource = this.mSource;
        showFragment(companion.newInstance(mSource));
    }

    @Override
    public void onBackPressed() {
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag("PowerFragment");
        // Only a back-press-aware fragment that declines the event lets the activity go back.
        if (findFragmentByTag instanceof BackPressHandler && !((BackPressHandler) findFragmentByTag).onBackPressed()) {
            // When the gate is off, the press is consumed here and the activity stays open.
            if (!ConfigGate.INSTANCE.isEnabled()) {
                return;
            }
            super.onBackPressed();
        }
    }

    public final void showFragment(Fragment fragment) {
        // replace drops the previous fragment in the container, and commitAllowingStateLoss lets
        // the swap run even after state has been saved, at the cost of the swap being lost if the
        // activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, "PowerFragment").commitAllowingStateLoss();
    }

    public final void showOptimizeFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        PowerOptimizeFragment.PowerOptimizeCompanion powerOptimizeCompanion = PowerOptimizeFragment.Companion;
        String mSource = this.mSource;
        fragmentTransaction.replace(R.id.container, powerOptimizeCompanion.newInstance(mSource), "PowerFragment").commitAllowingStateLoss();
    }

    /**
     * Static shortcut so callers need not go through the Companion instance.
     */
    public static void start(Context context, String source) { Companion.start(context, source); }

    public static final class Companion {

        public Companion() {
        }

        public final void start(Context context, String source) {
            // Unsupported devices never reach this activity; the caller's source is still passed
            // along to the recommendation page.
            if (!PowerSaveRepository.INSTANCE.isSupported()) {
                // Mask 128 leaves the eighth parameter at its default value.
                NewRecommandActivity.Companion.startRecommendSimple$default(NewRecommandActivity.Companion, context, context.getResources().getString(R.string.save_power_title), "手机已省电", " ", FeatureType.POWER_SAVE, "event_finish_page_show", source, null, 128, null);
                return;
            }
            Intent intent = new Intent(context, PowerSaveActivity.class);
            intent.putExtra("source", source);
            context.startActivity(intent);
        }
    }
}
