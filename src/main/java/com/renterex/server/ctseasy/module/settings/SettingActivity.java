/*
 * Hosts the settings screens in one container, beginning with SettingFragment, and copies the
 * launching intent's "source" extra into each fragment's arguments. It records the shown fragment
 * in currentFragment so the back key can move through a fixed chain: from AdSetupFragment back to
 * SettingFragment, and from SettingFragment out of the activity.
 */
package com.renterex.server.ctseasy.module.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.renterex.server.ctseasy.databinding.ActivitySettingBinding;
import com.jalritec.ui.base.BaseActivity;
import com.jalritec.ui.base.BaseViewModel;
import com.syrelio.server.ctslink.R;

public final class SettingActivity extends BaseActivity<BaseViewModel, ActivitySettingBinding> {
    public static final Launcher Companion = new Launcher();
    /**
     * Set only by showCurrentFragment and read by onKeyDown. It is null until the first fragment
     * is shown.
     */
    private Fragment currentFragment;

    public final void clearFullScreen() {
        if (getWindow() != null) {
            // A value of 0 clears every system UI visibility flag, dropping any full-screen or
            // hidden-bar state.
            getWindow().getDecorView().setSystemUiVisibility(0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The status bar color is set to fully transparent, and only on API 21 or later,
                // where this method exists.
                getWindow().setStatusBarColor(0);
            }
        }
    }

    @Override
    public int getBindLayout() {
        return R.layout.activity_setting;
    }

    public static final class Launcher {
        public Launcher() {
        }

        public final void start(Context context) {
            Intent intent = new Intent(context, SettingActivity.class);
            intent.setFlags(67108864);
            context.startActivity(intent);
        }
    }

    /**
     * Returns true when the back key is consumed. On AdSetupFragment it shows a new
     * SettingFragment and returns true. On SettingFragment it finishes and returns false. Any
     * other name does nothing and returns false.
     */
    private final boolean switchFragment(String className) {
        boolean z = true;
        if (className.equals(SettingFragment.Companion.getClassName())) {
            finish();
            z = false;
        } else if (className.equals(AdSetupFragment.Companion.getClassName())) {
            showCurrentFragment(SettingFragment.Companion.newInstance(null));
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public void initView() {
        clearFullScreen();
        // Every launch starts on SettingFragment with no arguments of its own.
        showCurrentFragment(SettingFragment.Companion.newInstance(null));
    }

    public final void showCurrentFragment(Fragment fragment) {
        if (!isFinishing()) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            // This makes sure a bundle exists, so requireArguments below cannot throw. "source" is
            // null when the intent lacks that extra.
            if (fragment.getArguments() == null) {
                fragment.setArguments(new Bundle());
            }
            fragment.requireArguments().putString("source", getIntent().getStringExtra("source"));
            // commitAllowingStateLoss avoids an exception when state is already saved, but the
            // replace may be lost if the activity is restored.
            beginTransaction.replace(R.id.fl_container, fragment).commitAllowingStateLoss();
            this.currentFragment = fragment;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The simple class name is matched against the fragments' getClassName values, and the
            // back key never reaches the superclass.
            String simpleName = this.currentFragment.getClass().getSimpleName();
            return switchFragment(simpleName);
        }
        return super.onKeyDown(keyCode, keyEvent);
    }
}
