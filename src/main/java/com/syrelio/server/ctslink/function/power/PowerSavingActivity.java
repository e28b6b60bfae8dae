/*
 * Runs the power-saving flow. initView reads the source extra (defaulting to home) and shows a
 * SavingFragment in the container. When the view model's power-saving LiveData emits true,
 * executeTask runs, and createRunnableInfo supplies the action that opens the result screen with a
 * super-power-save result. Fragments are always placed under the tag PowerFragment, which lets
 * permission results be forwarded to whichever one is current. The nested starter opens this
 * activity only where super power saving is supported and otherwise goes straight to the result
 * screen.
 */
package com.syrelio.server.ctslink.function.power;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import f.m.a.FragmentTransaction;

import com.syrelio.server.ctslink.R;
import com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity;
import com.syrelio.server.ctslink.function.complete.RuYiResultActivity;
import com.syrelio.server.ctslink.function.complete.RuYiResultType;

import app.client.module.core.databinding.PowerSavingBinding;
import app.client.module.core.feature.power.PowerFragment;
import app.client.module.core.feature.power.PowerSavingViewModel;
import app.client.module.core.feature.power.SavingFragment;
import app.client.module.core.feature.power.SuperPowerSaveUtils;
import app.client.module.core.feature.result.ResultData;

import i.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class PowerSavingActivity extends RuYiBaseTaskRunActivity<PowerSavingViewModel, PowerSavingBinding> {

    /**
     * Fixed at construction. The no-argument constructor fills it with the default layout through
     * the bridge constructor.
     */
    public final int layoutId;

    public final Class<PowerSavingViewModel> viewModelClass;

    public static final PowerSavingStarter STARTER = new PowerSavingStarter();

    /**
     * Set in initView from the source extra, defaulting to home. showDefaultFragment throws an
     * uninitialized-property exception if it reads this before initView has run.
     */
    public String mSource;

    // Default-argument bridge: bit 1 selects the default layout, bit 2 the default view model class
    public PowerSavingActivity(int layoutId, Class viewModelClass, int mask, DefaultConstructorMarker marker) {
        // Example: the no-argument constructor passes mask 3 (bits 1 and 2), so both the layout
        // and the view model class take their defaults and the placeholder 0 and null are
        // discarded.
        this((mask & 1) != 0 ? 2131493013 : layoutId, (mask & 2) != 0 ? PowerSavingViewModel.class : viewModelClass);
    }

    public PowerSavingActivity(int layoutId, Class<PowerSavingViewModel> viewModelClass) {
        // A null class fails here. The bridge avoids that by substituting PowerSavingViewModel
        // when bit 2 is set.
        Intrinsics.checkNotNullParameter(viewModelClass, "viewModelClass");
        this.layoutId = layoutId;
        this.viewModelClass = viewModelClass;
    }

    public PowerSavingActivity() {
        this(0, null, 3, null);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public Class<PowerSavingViewModel> getViewModelClass() {
        return viewModelClass;
    }

    /**
     * Runs the task only on true. False does nothing, and a null value fails the not-null check
     * before the unboxing below.
     */
    public static final void initObservers$lambda$0(PowerSavingActivity this$0, Boolean bool) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool) {
            this$0.executeTask();
        }
    }

    @Override
    public void initObservers() {
        super.initObservers();
        ((PowerSavingViewModel) getViewModel()).getPowerSavingLiveData().observe(this, bool -> initObservers$lambda$0(this, bool));
    }

    @Override
    public void initView() {
        // A missing source extra falls back to home, so starting without the extra still shows the
        // fragment.
        String stringExtra = getIntent().getStringExtra("source");
        if (stringExtra == null) {
            stringExtra = "home";
        }
        mSource = stringExtra;

        SavingFragment.Companion companion = SavingFragment.Companion;
        if (stringExtra == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSource");
            throw null;
        }
        // Places the saving fragment first, built with the resolved source.
        showFragment(companion.create(stringExtra));
    }

    @Override
    public RunnableInfo createRunnableInfo(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Bundles an action that opens the result screen with the super-power-save result type,
        // together with the values 1000L and battery_saving.
        return new RunnableInfo(
                () -> {
                    // The title is read when the action runs, not when the info is built.
                    String title = getString(R.string.ruyi_save_power_title);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.ruyi_save_power_title)");
                    ResultData data = new ResultData(
                            title,
                            "已完成超级省电" ,
                            "",
                            RuYiResultType.SUPER_POWER_SAVE
                    );
                    RuYiResultActivity.launcher.start(this, data);
                },
                1000L,
                "battery_saving"
        );
    }

    public final void showFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Replaces whatever is in flContainer and reuses the PowerFragment tag, so the lookup in
        // onRequestPermissionsResult finds the current fragment.
        transaction.replace(R.id.flContainer, fragment, "PowerFragment");
        // commit schedules the transaction rather than running it at once, so the fragment is not
        // yet attached when this returns.
        transaction.commit();
    }

    /**
     * Swaps in a PowerFragment for the stored source. It needs initView to have set mSource first.
     */
    public final void showDefaultFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        PowerFragment.Companion companion = PowerFragment.Companion;
        String source = this.mSource;
        if (source == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSource");
            throw null;
        }

        transaction.replace(R.id.flContainer, companion.create(source), "PowerFragment");
        transaction.commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the activity's own handling, forwards the result to the fragment under the shared
        // tag, if one is attached.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("PowerFragment");
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Stateless entry point, held in STARTER.
     */
    @Metadata
    public static final class PowerSavingStarter {
        public PowerSavingStarter() {
        }

        // Default-argument bridge: bit 2 falls back to the "home" source
        public static void start$default(PowerSavingStarter starter, Context context, String source, int mask, Object marker) {
            // Bit 2 marks the source as omitted. For example, mask 2 starts with home whatever
            // source was passed.
            starter.start(context, (mask & 2) != 0 ? "home" : source);
        }

        public final void start(Context context, String source) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(source, "source");
            // Only supported devices open this activity. Others skip straight to the result screen
            // with a completed message, so callers don't need to check support themselves.
            if (SuperPowerSaveUtils.Companion.isSupported()) {
                Intent intent = new Intent(context, PowerSavingActivity.class);
                intent.putExtra("source", source);
                context.startActivity(intent);
                return;
            }
            String title = context.getString(R.string.ruyi_save_power_title);
            Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.ruyi_save_power_title)");
            ResultData data = new ResultData(
                    title,
                    "已完成超级省电优化" ,
                    "",
                    RuYiResultType.SUPER_POWER_SAVE
            );
            RuYiResultActivity.launcher.start(context, data);
        }

        /**
         * Synthetic constructor that only delegates to the no-argument one.
         */
        public /* synthetic */ PowerSavingStarter(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
