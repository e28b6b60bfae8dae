/*
 * Cleans the selected garbage, shows the size as it changes, and then moves on to a completion
 * screen. initView reads the selected size from CleanViewModel, shows it, observes the
 * cleaned-size and completion LiveData, and then calls cleanAllSelected. On completion the
 * fragment launches NewRecommandActivity with the formatted selected size. It then saves the time
 * and size to PreferenceStore and finishes the host activity.
 */
package com.renterex.server.ctseasy.module.clean.garbage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.renterex.server.ctseasy.databinding.FragmentNewCleanUpBinding;
import com.renterex.server.ctseasy.module.complete.FeatureType;
import com.renterex.server.ctseasy.module.complete.NewRecommandActivity;
import com.jalritec.ui.base.BaseFragment;
import com.torsavio.library.function.clean.CleanViewModel;
import com.syrelio.server.ctslink.R;

import util.FileSizeFormatter;
import util.PreferenceStore;

public final class CleanUpFragment extends BaseFragment<CleanViewModel, FragmentNewCleanUpBinding> {
    /**
     * Holds the selected size captured when initView runs. The completion screen and the saved
     * count use it, not the changing cleaned size.
     */
    private long mSelectFileTotal;

    public static final CleanUpFragment.CleanUpFactory Companion = new CleanUpFactory();

    @Override
    public int getBindLayout() {
        return R.layout.fragment_new_clean_up;
    }

    @Override
    public Class<CleanViewModel> getViewModelClass() {
        return CleanViewModel.class;
    }

    private final void closeAdView() {
        ((FragmentNewCleanUpBinding) this.getBinding()).adContainer.removeAllViews();
    }

    private final void jumpCompleteActivity() {
        // The size string is taken from the selection made before cleaning.
        String size = FileSizeFormatter.INSTANCE.format(this.mSelectFileTotal, true);
        Context context = this.getContext();
        // Without a context nothing is launched, saved or finished.
        if (context != null) {
            // Passes the garbage-clean title, a summary label, the formatted size, the feature
            // type and the event names to the completion screen.
            NewRecommandActivity.RecommendLauncher.startRecommend$default(NewRecommandActivity.Companion, context, context.getResources().getString(R.string.garbage_clean), context.getResources().getString(R.string.this_clean_up_garbage), size, FeatureType.GARBAGE_CLEAN, null, "event_finish_page_show", "trash_clean_page", "event_trash_clean_finish_page_close", null, 544, null);
            PreferenceStore prefs = PreferenceStore.INSTANCE;
            // Records when the last clean ran and how much was selected for it.
            prefs.putLong("pre_garbage_clean_time", System.currentTimeMillis());
            prefs.putLong("pre_garbage_clean_count", this.mSelectFileTotal);
            Activity activity = this.getActivity();
            if (activity != null) {
                // Finishing the host activity means the back button does not return to this
                // cleaning screen.
                activity.finish();
            }
        }

    }

    private final void loadNativeAd() {
    }

    private final void displayFileSize(long totalSize) {
        // The amount and the unit go to separate text views.
        String[] sizes = FileSizeFormatter.INSTANCE.splitSize(totalSize, true);
        ((FragmentNewCleanUpBinding) this.getBinding()).tvFileSize.setText(sizes[0]);
        ((FragmentNewCleanUpBinding) this.getBinding()).tvFileSizeUnit.setText(sizes[1]);
    }

    @Override
    public void initView() {
        // The display screen's button opens this fragment only after checking that this value is
        // non-null and non-zero; unboxing a null here would throw.
        Long selectedSize = (Long) ((CleanViewModel) this.getViewModel()).getSelectedGarbageSize().getValue();
        this.mSelectFileTotal = selectedSize.longValue();
        this.displayFileSize(this.mSelectFileTotal);
        ((CleanViewModel) this.getViewModel()).getCleanGarbageSize().observe(this, it -> {
            CleanUpFragment.this.displayFileSize(it);
        });
        ((CleanViewModel) this.getViewModel()).getCleanGarbageComplete().observe(this, it -> {
            CleanUpFragment.this.jumpCompleteActivity();
        });
        // Cleaning starts only after both observers are registered, so none of its updates are
        // missed.
        this.getViewModel().cleanAllSelected();
        this.loadNativeAd();
    }

    public static final class CleanUpFactory {

        /**
         * The given Bundle, null included, becomes the fragment's arguments unchanged.
         */
        public final CleanUpFragment newInstance(Bundle equip) {
            CleanUpFragment instance = new CleanUpFragment();
            instance.setArguments(equip);
            return instance;
        }

        public CleanUpFactory() {
        }

        // bit 0 of the mask means the bundle was left out and defaults to null
        public static CleanUpFragment newInstance$default(CleanUpFragment.CleanUpFactory factory, Bundle equip, int mask, Object unused) {
            if ((mask & 1) != 0) {
                equip = null;
            }

            return factory.newInstance(equip);
        }
    }
}
