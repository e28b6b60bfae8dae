/*
 * A fragment with no logic of its own: it only binds fragment_splash with the base view model.
 * SplashActivity builds it through the companion and places it in content_layout as the backdrop
 * while the splash ad loads.
 */
package com.renterex.server.ctseasy.module.home;

import android.os.Bundle;

import com.renterex.server.ctseasy.databinding.FragmentSplashBinding;
import com.jalritec.ui.base.BaseFragment;
import com.jalritec.ui.base.BaseViewModel;
import com.syrelio.server.ctslink.R;

import kotlin.Metadata;

@Metadata
public final class SplashFragment extends BaseFragment<BaseViewModel, FragmentSplashBinding> {
    public static final SplashFragmentCompanion Companion = new SplashFragmentCompanion();

    public static final class SplashFragmentCompanion {
        public SplashFragmentCompanion() {
        }

        /**
         * The bundle may be null; SplashActivity passes null.
         */
        public final SplashFragment newInstance(Bundle bundle) {
            SplashFragment splashFragment = new SplashFragment();
            splashFragment.setArguments(bundle);
            return splashFragment;
        }
    }

    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    public int getBindLayout() {
        return R.layout.fragment_splash;
    }

    public void initView() {
    }
}
