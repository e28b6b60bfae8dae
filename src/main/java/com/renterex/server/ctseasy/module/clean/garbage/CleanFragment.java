/*
 * Starts a garbage scan and shows its progress. initView shows a storage size, registers observers
 * on CleanViewModel, asks the view model to load the scan data, and logs a page event. The
 * scanning-file LiveData fills a progress text. When the expand data arrives, the hosting
 * GarbageCleanActivity swaps this screen for CleanDisplayFragment, which reads the same LiveData
 * values.
 */
package com.renterex.server.ctseasy.module.clean.garbage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.renterex.server.ctseasy.App;
import com.renterex.server.ctseasy.databinding.FragmentNewCleanBinding;
import com.jalritec.ui.base.BaseFragment;
import com.torsavio.library.function.clean.CleanViewModel;
import com.syrelio.server.ctslink.R;

import utils.StorageInfo;

import analytics.EventTracker;

public final class CleanFragment extends BaseFragment<CleanViewModel, FragmentNewCleanBinding> {
    private static final String TAG = "CleanFragment";

    public static final CleanFragment.CleanFactory Companion = new CleanFactory();

    @Override
    public int getBindLayout() {
        return R.layout.fragment_new_clean;
    }

    @Override
    public Class<CleanViewModel> getViewModelClass() {
        return CleanViewModel.class;
    }

    @Override
    @SuppressLint("ResourceType")
    public void initView() {
        TextView fileSize = ((FragmentNewCleanBinding) this.getBinding()).tvFileSize;
        StorageInfo.Companion storageInfo = StorageInfo.Companion;
        // The size shown comes from StorageInfo, not from the scan.
        fileSize.setText(storageInfo.formatSize(storageInfo.getSize()));
        ((CleanViewModel) this.getViewModel()).getExpandLiveData().observe(this, it -> {
            FragmentActivity fragmentActivity = CleanFragment.this.getActivity();
            if (fragmentActivity != null && fragmentActivity instanceof GarbageCleanActivity) {
                ((GarbageCleanActivity) fragmentActivity).showCurrentFragment(CleanDisplayFragment.CleanDisplayFactory.newInstance$default(CleanDisplayFragment.Companion, null, 1, null));
            }
        });
        ((CleanViewModel) this.getViewModel()).getItemBeanLiveData().observe(this, dataList -> {
        });
        ((CleanViewModel) this.getViewModel()).getTotalGarbageSize().observe(this, it -> {
        });
        ((CleanViewModel) this.getViewModel()).getScanningFile().observe(this, it -> {
            ((FragmentNewCleanBinding) CleanFragment.this.getBinding()).tvFileState.setText(it);
        });
        ((CleanViewModel) this.getViewModel()).getSelectedGarbageSize().observe(this, it -> {
        });
        // The observers are registered first so that the results of this call reach them.
        this.getViewModel().loadExpandData();
        this.logShowPage();
    }

    private final void logShowPage() {
        EventTracker.getInstance(App.Companion.getContext()).logEvent("event_trash_clean_scan");
    }

    public static final class CleanFactory {

        /**
         * The given Bundle, null included, becomes the fragment's arguments unchanged.
         */
        public final CleanFragment newInstance(Bundle equip) {
            CleanFragment instance = new CleanFragment();
            instance.setArguments(equip);
            return instance;
        }

        public CleanFactory() {
        }

        // bit 0 of the mask means the bundle was left out and defaults to null
        public static CleanFragment newInstance$default(CleanFragment.CleanFactory factory, Bundle equip, int mask, Object unused) {
            if ((mask & 1) != 0) {
                equip = null;
            }

            return factory.newInstance(equip);
        }
    }
}
