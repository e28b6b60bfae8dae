/*
 * Shows a pick list of lock-time options and reports the chosen one. onCreateView inflates the
 * layout, fills the adapter from buildTimeOptions, routes item clicks to onItemClick and routes
 * the save button to onSaveClicked. onItemClick records selectedTime and rewrites every item's
 * selected flag, so the list keeps a single chosen row. Save then passes that option to
 * timeListener and dismisses. Showing and dismissing each log an analytics event.
 */
package com.renterex.server.ctseasy.module.power;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renterex.server.ctseasy.App;
import com.renterex.server.ctseasy.databinding.DialogSelectTimeBinding;
import com.renterex.server.ctseasy.databinding.LockTimeItemLayoutBinding;
import com.torsavio.library.common.base.BaseAdapter;
import com.torsavio.library.common.widget.BindingViewHolder;
import com.syrelio.server.ctslink.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

import analytics.EventTracker;
import callback.OnLockTimeSelectedListener;
import base.BaseDialog;
import listener.ItemClickListener;
import model.LockTimeOption;
import powersave.PowerSaveRepository;

public final class SelectTimeDialog extends BaseDialog implements ItemClickListener<LockTimeOption> {

    /**
     * Shared by onCreateView and onItemClick; it stays null until the view is created.
     */
    public SelectTimeAdapter adapter;

    public DialogSelectTimeBinding binding;
    /**
     * Null until the user taps an item, even when buildTimeOptions has pre-marked a row from the
     * stored label.
     */
    public LockTimeOption selectedTime;

    public OnLockTimeSelectedListener<LockTimeOption> timeListener;

    @Metadata
    public static final class SelectTimeAdapter extends BaseAdapter<LockTimeOption, LockTimeItemLayoutBinding> {
        public SelectTimeAdapter(Context context) {
            super(context);
        }

        @Override
        public int getBindingLayout() {
            return R.layout.lock_time_item_layout;
        }

        @Override
        public void onBindViewHolder(BindingViewHolder<LockTimeItemLayoutBinding> holder, LockTimeOption t) {
            holder.getE().tvTime.setText(t.getLabel());
            holder.getE().ivStatus.setImageResource(t.isSelected() ? R.drawable.ic_chosen : R.drawable.ic_choose_default);
        }
    }

    public SelectTimeDialog(Context c) {
        super(c);
        getBaseBinding().container.setBackground(null);
    }

    public static final void onSaveClicked(SelectTimeDialog this$0, View view) {
        // Saving without a tap, or with no listener set, reports nothing but still dismisses.
        if (this$0.selectedTime != null) {
            OnLockTimeSelectedListener<LockTimeOption> onLockTimeSelectedListener2 = this$0.timeListener;
            if (onLockTimeSelectedListener2 != null) {
                LockTimeOption lockTimeOption = this$0.selectedTime;
                onLockTimeSelectedListener2.onLockTimeSelected(lockTimeOption);
            }
        }
        // Calls the override below, so a save also logs the close event.
        this$0.onDismiss();
    }

    public final List<LockTimeOption> buildTimeOptions() {
        List<LockTimeOption> arrayList = new ArrayList<>();
        // Labels and values are parallel arrays: index i pairs strArr[i] with iArr[i]. For
        // example, index 2 gives the third label with 60000, and the last label goes with
        // Integer.MAX_VALUE.
        String[] strArr = {"15秒", "30秒", "1分钟", "2分钟", "5分钟", "10分钟", "30分钟", "永不"};
        int[] iArr = {15000, 30000, 60000, 120000, 300000, 600000, 1800000, Integer.MAX_VALUE};
        // Options are matched by label text. An option is marked selected only if its label equals
        // the stored one, so a null or unknown stored label leaves every option unselected.
        String currentTime = PowerSaveRepository.INSTANCE.getSelectedLabel();
        int i2 = 0;
        // The do-while runs i from 0 through 7, eight passes. Shortening either array would make
        // the indexing throw, and any entries past the eighth would be skipped.
        do {
            String str = strArr[i2];
            arrayList.add(new LockTimeOption(str, TextUtils.equals(str, currentTime), iArr[i2]));
            i2++;
        } while (i2 <= 7);
        return arrayList;
    }

    @Override
    public View onCreateView(ViewGroup viewGroup) {
        // Inflated with attachToRoot false; the root is returned at the end for the base dialog to
        // place.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.dialog_select_time, viewGroup, false);
        this.binding = (DialogSelectTimeBinding) inflate;
        initViews();
        DialogSelectTimeBinding dialogSelectTimeBinding = this.binding;
        dialogSelectTimeBinding.lockTimeSave.setBgOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
        DialogSelectTimeBinding dialogSelectTimeBinding2 = this.binding;
        dialogSelectTimeBinding2.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new SelectTimeAdapter(getContext());
        DialogSelectTimeBinding dialogSelectTimeBinding3 = this.binding;
        dialogSelectTimeBinding3.recycler.setAdapter(this.adapter);
        SelectTimeAdapter selectTimeAdapter = this.adapter;
        if (selectTimeAdapter != null) {
            selectTimeAdapter.reloadData(buildTimeOptions());
        }
        SelectTimeAdapter selectTimeAdapter2 = this.adapter;
        if (selectTimeAdapter2 != null) {
            // The dialog itself is the item click listener, routing taps to onItemClick.
            selectTimeAdapter2.setOnItemClickListener(this);
        }
        DialogSelectTimeBinding dialogSelectTimeBinding4 = this.binding;
        dialogSelectTimeBinding4.lockTimeSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SelectTimeDialog.onSaveClicked(SelectTimeDialog.this, view);
            }
        });
        DialogSelectTimeBinding dialogSelectTimeBinding5 = this.binding;
        View root = dialogSelectTimeBinding5.getRoot();
        return root;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        EventTracker.getInstance(App.Companion.getInstance()).track("event_battery_saving_time_dialog_close");
    }

    public final void setTimeListener(OnLockTimeSelectedListener<LockTimeOption> listener) {
        this.timeListener = listener;
    }

    @Override
    public void onItemClick(LockTimeOption t) {
        // The tapped option comes from the adapter's own list, so clearing all flags and then
        // setting this one leaves exactly one selected.
        this.selectedTime = t;
        SelectTimeAdapter selectTimeAdapter = this.adapter;
        List<LockTimeOption> dataList1 = selectTimeAdapter == null ? null : selectTimeAdapter.getDataList1();
        if (dataList1 != null) {
            for (LockTimeOption lockTimeOption : dataList1) {
                lockTimeOption.setSelected(false);
            }
        }
        LockTimeOption lockTimeOption2 = this.selectedTime;
        if (lockTimeOption2 != null) {
            lockTimeOption2.setSelected(true);
        }
        SelectTimeAdapter selectTimeAdapter2 = this.adapter;
        // Rebinds every row so each icon reflects the new flags.
        selectTimeAdapter2.notifyDataSetChanged();
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        super.onShow(dialogInterface);
        EventTracker.getInstance(App.Companion.getInstance()).track("event_battery_saving_time_dialog_show");
    }
}
