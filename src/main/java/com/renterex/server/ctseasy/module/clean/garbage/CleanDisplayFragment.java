/*
 * Shows the result of a garbage scan: the total size found, an expandable list of groups with
 * their non-empty items, and a button that starts cleaning. All data comes from CleanViewModel:
 * the total size, the group list, a per-group list of item lists at the same indexes, and the
 * selected size. Selection taps come back from CleanDisplayAdapter through the
 * ExpandSelectionListener methods, which change state in the view model and redraw the list. The
 * button moves the hosting GarbageCleanActivity on to CleanUpFragment, but only when the selected
 * size is non-zero. The adapter field exists only between initView and onDestroyView.
 */
package com.renterex.server.ctseasy.module.clean.garbage;

import android.widget.Toast;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.renterex.server.ctseasy.App;
import com.renterex.server.ctseasy.databinding.FragmentCleanDisplayBinding;
import com.jalritec.ui.base.BaseFragment;
import com.torsavio.library.function.clean.CleanViewModel;
import com.syrelio.server.ctslink.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import bean.CleanGroupBean;
import bean.CleanItemBean;

import util.FileSizeFormatter;

import ui.CleanDisplayAdapter;
import ui.ExpandSelectionListener;

import toast.ToastMaker;

import json.JsonParams;

import analytics.EventTracker;

public final class CleanDisplayFragment extends BaseFragment<CleanViewModel, FragmentCleanDisplayBinding> implements ExpandSelectionListener {

    public static final CleanDisplayFragment.CleanDisplayFactory Companion = new CleanDisplayFactory();
    private CleanDisplayAdapter mCleanDisplayAdapter;

    @Override
    public int getBindLayout() {
        return R.layout.fragment_clean_display;
    }

    @Override
    public Class<CleanViewModel> getViewModelClass() {
        return CleanViewModel.class;
    }

    // switches the page background when much garbage was found (GB, or more than 800 MB)
    private final void checkMainBackGroupDisplay() {
        // splitSize gives the amount at index 0 and the unit at index 1, and the unit picks the
        // branch below. Casting the LiveData value and unboxing it needs a non-null total size.
        String[] sizes = FileSizeFormatter.INSTANCE.splitSize(((Number) ((CleanViewModel) this.getViewModel()).getTotalGarbageSize().getValue()).longValue(), true);
        String unit = sizes[1];
        // TextUtils.equals accepts a null unit and just returns false.
        if (TextUtils.equals(unit, "GB")) {
            FragmentActivity fragmentActivity = this.getActivity();
            if (fragmentActivity != null && fragmentActivity instanceof GarbageCleanActivity) {
                ((GarbageCleanActivity) fragmentActivity).setMainBackGroupResId(R.drawable.bg_garbage_clean);
            }
        } else if (TextUtils.equals(unit, "MB")) {
            long result = 0L;

            try {
                String amount = sizes[0];
                if (amount != null) {
                    // Text that is null or not a whole number leaves result at 0, and the
                    // background is then left unchanged.
                    result = Long.parseLong(amount);
                }
            } catch (Exception ignored) {
            }

            // Worked example: an amount of "900" with unit "MB" switches the background, while
            // "800" does not, because the test is strictly greater than 800.
            if (result > 800L) {
                FragmentActivity fragmentActivity = this.getActivity();
                if (fragmentActivity != null && fragmentActivity instanceof GarbageCleanActivity) {
                    ((GarbageCleanActivity) fragmentActivity).setMainBackGroupResId(R.drawable.bg_garbage_clean);
                }
            }
        }

    }

    private final void logShowPage() {
        try {
            // The event's source is "need" when any garbage was found and "status-clean" when the
            // total is 0.
            JSONObject obj = (new JSONObject()).put("source", ((Number) ((CleanViewModel) this.getViewModel()).getTotalGarbageSize().getValue()).longValue() > (long) 0 ? "need" : "status-clean");
            EventTracker.getInstance(App.Companion.getContext()).logEvent("event_trash_clean_scan_result", JsonParams.INSTANCE.wrap(obj));
        } catch (Throwable thrown) {
            // put can throw JSONException; rethrow passes it on unchanged without a throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public void initView() {
        // The total size must already be set in the view model, or the cast-and-unbox throws.
        String[] sizes = FileSizeFormatter.INSTANCE.splitSize(((Number) ((CleanViewModel) this.getViewModel()).getTotalGarbageSize().getValue()).longValue(), true);
        ((FragmentCleanDisplayBinding) this.getBinding()).tvFileSize.setText(sizes[0]);
        ((FragmentCleanDisplayBinding) this.getBinding()).tvFileSizeUnit.setText(sizes[1]);
        TextView actionButton = ((FragmentCleanDisplayBinding) this.getBinding()).tvActionBut;
        Resources resources = this.getResources();
        FileSizeFormatter formatter = FileSizeFormatter.INSTANCE;
        Long totalSize = (Long) ((CleanViewModel) this.getViewModel()).getTotalGarbageSize().getValue();
        // The button first shows the total size; the selected-size observer below replaces this
        // text whenever a value arrives.
        actionButton.setText(resources.getString(R.string.clean_up_immediately, new Object[]{formatter.formatSize(totalSize.longValue(), true)}));
        ((FragmentCleanDisplayBinding) this.getBinding()).expandableView.setNestedScrollingEnabled(true);
        Context context = this.getContext();
        if (context != null) {
            this.mCleanDisplayAdapter = new CleanDisplayAdapter(context, this);
            ((FragmentCleanDisplayBinding) this.getBinding()).expandableView.setAdapter(this.mCleanDisplayAdapter);
            // Entry i of expandData is the item list for group i of groupData; the selection
            // callbacks depend on that parallel indexing.
            List expandData = (List) ((CleanViewModel) this.getViewModel()).getExpandLiveData().getValue();
            List groupData = (List) ((CleanViewModel) this.getViewModel()).getItemBeanLiveData().getValue();
            CleanDisplayAdapter adapter = this.mCleanDisplayAdapter;
            if (adapter != null) {
                if (expandData != null) {
                    // only items that still have a size are shown
                    List childDataNext = new ArrayList<>();
                    for (Object child : expandData) {
                        // Each group gets a new filtered list, so the view model's lists stay
                        // whole. The adapter's child positions can then differ from view model
                        // indexes, which onItemSelectionChanged maps back.
                        List filtered = new ArrayList<>();
                        for (Object element : (List) child) {
                            CleanItemBean it = (CleanItemBean) element;
                            if (it.getSize() != 0L) {
                                filtered.add(it);
                            }
                        }
                        childDataNext.add(filtered);
                    }

                    adapter.setChildren(childDataNext);
                }

                if (groupData != null) {
                    adapter.setGroups(groupData);
                }

                // Every group is expanded, so all items show without extra taps.
                int groupCount = adapter.getGroupCount();
                for (int i = 0; i < groupCount; i++) {
                    ((FragmentCleanDisplayBinding) this.getBinding()).expandableView.expandGroup(i);
                }
            }
        }

        ((FragmentCleanDisplayBinding) this.getBinding()).tvActionBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = CleanDisplayFragment.this.getActivity();
                if (activity != null) {
                    Long selectFileNum = (Long) ((CleanViewModel) CleanDisplayFragment.this.getViewModel()).getSelectedGarbageSize().getValue();
                    // A null or zero selection shows a hint and returns early, so the click event
                    // below is not logged in that case.
                    if (selectFileNum == null || selectFileNum.longValue() == 0L) {
                        ToastMaker.makeText(activity, activity.getResources().getString(R.string.no_selected_garbage_hint), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (activity instanceof GarbageCleanActivity) {
                        ((GarbageCleanActivity) activity).showCurrentFragment(CleanUpFragment.CleanUpFactory.newInstance$default(CleanUpFragment.Companion, null, 1, null));
                    }
                }

                // Logged on every click that gets past the empty-selection check, including one
                // where the activity is null.
                EventTracker.getInstance(App.Companion.getContext()).logEvent("event_trash_clean_scan_click");
            }
        });
        ((CleanViewModel) this.getViewModel()).getSelectedGarbageSize().observe(this.getViewLifecycleOwner(), gbs -> {
            TextView button = ((FragmentCleanDisplayBinding) CleanDisplayFragment.this.getBinding()).tvActionBut;
            Resources res = CleanDisplayFragment.this.getResources();
            FileSizeFormatter sizeFormatter = FileSizeFormatter.INSTANCE;
            button.setText(res.getString(R.string.clean_up_immediately, new Object[]{sizeFormatter.formatSize(gbs, true)}));
        });
        // Both run after the view is filled, and both read the same total size again.
        this.logShowPage();
        this.checkMainBackGroupDisplay();
    }

    @Override
    public void onGroupSelectionChanged(int position) {
        List lastData = (List) ((CleanViewModel) this.getViewModel()).getItemBeanLiveData().getValue();
        List list = (List) ((CleanViewModel) this.getViewModel()).getExpandLiveData().getValue();
        if (lastData != null && list != null) {
            // childData holds the group's state before the flip. Children are then brought to the
            // new group state.
            boolean childData = ((CleanGroupBean) lastData.get(position)).isSelected();
            ((CleanGroupBean) lastData.get(position)).setSelected(!childData);
            List children = (List) list.get(position);

            // Each child whose state still equals the group's old state is toggled through the
            // view model. Example: group was selected and children are [true, false, true], so
            // indexes 0 and 2 are toggled and all three end up false.
            for (int index = 0; index <= children.size() - 1; ++index) {
                if (((CleanItemBean) children.get(index)).isSelected() == childData) {
                    // position and index refer to the view model's full lists, zero-size items
                    // included, not to the adapter's filtered ones.
                    this.getViewModel().changeExpandItemSelectState(position, index);
                }
            }

            CleanDisplayAdapter adapter = this.mCleanDisplayAdapter;
            if (adapter != null) {
                // A full redraw is needed because one group tap can change many child rows.
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onItemSelectionChanged(int groupPositioner, int child) {
        List lastData = (List) ((CleanViewModel) this.getViewModel()).getItemBeanLiveData().getValue();
        List list = (List) ((CleanViewModel) this.getViewModel()).getExpandLiveData().getValue();
        if (lastData != null && list != null) {
            // child indexes the shown list (zero-size items left out); find the item in the full list
            CleanDisplayAdapter shown = this.mCleanDisplayAdapter;
            // indexOf finds the item by equals in the full list. Example: sizes [0, 5, 3] show as
            // [5, 3], so shown child 0 maps to index 1.
            if (shown != null) child = ((List) list.get(groupPositioner)).indexOf(shown.getChild(groupPositioner, child));
            this.getViewModel().changeExpandItemSelectState(groupPositioner, child);
            CleanDisplayAdapter adapter = this.mCleanDisplayAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the adapter with the view makes later callbacks skip their redraw through the
        // null checks.
        this.mCleanDisplayAdapter = (CleanDisplayAdapter) null;
    }

    // throws the given exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and vanishes at runtime, so the original throwable is thrown
        // as-is. The return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }

    public static final class CleanDisplayFactory {

        /**
         * The given Bundle, null included, becomes the fragment's arguments unchanged.
         */
        public final CleanDisplayFragment newInstance(Bundle equip) {
            CleanDisplayFragment instance = new CleanDisplayFragment();
            instance.setArguments(equip);
            return instance;
        }

        public CleanDisplayFactory() {
        }

        // bit 0 of the mask means the bundle was left out and defaults to null
        public static CleanDisplayFragment newInstance$default(CleanDisplayFragment.CleanDisplayFactory factory, Bundle equip, int mask, Object unused) {
            if ((mask & 1) != 0) {
                equip = null;
            }

            return factory.newInstance(equip);
        }
    }
}
