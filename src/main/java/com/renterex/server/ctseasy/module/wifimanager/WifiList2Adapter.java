/*
 * Shows a list of WifiInfo2 networks as uniform rows, each wrapped in a WifiListItem of type 0 and
 * bound to the item_wifi2 data-binding layout. The constructor or replaceData fills the private
 * item list and asks RecyclerView to redraw. onCreateViewHolder builds a Wifi2ItemViewHolder, and
 * onBindViewHolder hands it the item and attaches a click handler. A row tap goes through
 * onItemClicked to the listener stored by setClickListener or setItemClickListener, which must be
 * set before any row is tapped.
 */
package com.renterex.server.ctseasy.module.wifimanager;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renterex.server.ctseasy.databinding.ItemWifi2Binding;
import com.syrelio.server.ctslink.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import listitem.WifiListItem;

import wifi.SignalLevels;

import wifi.WifiInfo2;

@Metadata
public final class WifiList2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both setters write this one field, and it is read when a tap happens rather than at bind
     * time, so a listener set after rows are bound still takes effect.
     */
    private Wifi2ItemClickListener clickListener;
    /**
     * Holds every row in display order; only the constructor and replaceData change it, and each
     * entry they add has type 0.
     */
    private final List<WifiListItem> data = new ArrayList();
    private final WifiList2Adapter adapter;

    public interface Wifi2ItemClickListener {
        void onItemClick(int i, View view, WifiInfo2 wifiInfo2);
    }

    public static final class Wifi2ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemWifi2Binding binding;

        public Wifi2ItemViewHolder(ItemWifi2Binding binding2) {
            super(binding2.getRoot());
            this.binding = binding2;
        }

        public final ItemWifi2Binding getBinding() {
            return this.binding;
        }

        /**
         * Fills the name, status and signal views. A null item fails the checkNotNull, while an
         * item without a network leaves the recycled views showing what they held before.
         */
        public final void onBindDataToView(WifiListItem wifiListItem) {
            Intrinsics.checkNotNull(wifiListItem);
            WifiInfo2 wifiInfo = wifiListItem.getWifiInfo();
            if (wifiInfo != null) {
                // When the name is Android's placeholder for an SSID that cannot be read, the raw
                // SSID is shown instead. Both branches strip double quotes, so a stored value of
                // "Home" with its quotes displays as Home, and null stays null.
                if (TextUtils.equals(wifiInfo.name(), "<unknown ssid>")) {
                    TextView textView = this.binding.tvName;
                    String ssid = wifiInfo.getSsid();
                    textView.setText(ssid != null ? ssid.replace("\"", "") : null);
                } else {
                    TextView textView2 = this.binding.tvName;
                    String name = wifiInfo.name();
                    textView2.setText(name != null ? name.replace("\"", "") : null);
                }
                // An unsaved row's label is INVISIBLE, so the row still keeps its status space.
                this.binding.tvStatus.setVisibility(wifiInfo.isSaved() ? View.VISIBLE : View.INVISIBLE);
                // Saved networks get the fixed label; others get whatever getStatus returns,
                // though the view is invisible for them.
                if (wifiInfo.isSaved()) {
                    this.binding.tvStatus.setText("曾连过");
                } else {
                    this.binding.tvStatus.setText(wifiInfo.getStatus());
                }
                // SignalLevels first maps the raw level, then getSignalIcon picks the locked or
                // open drawable.
                this.binding.ivSignal.setImageResource(getSignalIcon(SignalLevels.Companion.toSignalLevel(wifiInfo.level()), wifiInfo.isLocked()));
            }
        }

        /**
         * The icon step runs one below the level: 4 gives signal_3, 3 gives signal_2, 2 gives
         * signal_1 and 1 gives signal_0. Any other value, such as 0 or 5, also falls back to
         * signal_3, and isLock picks the _lock variant of the same step.
         */
        public final int getSignalIcon(int level, boolean isLock) {
            if (level != 4) {
                if (level == 3) {
                    return isLock ? R.drawable.ic_wifi_signal_2_lock : R.drawable.ic_wifi_signal_2;
                } else if (level == 2) {
                    return isLock ? R.drawable.ic_wifi_signal_1_lock : R.drawable.ic_wifi_signal_1;
                } else if (level == 1) {
                    return isLock ? R.drawable.ic_wifi_signal_0_lock : R.drawable.ic_wifi_signal_0;
                } else {
                    return isLock ? R.drawable.ic_wifi_signal_3_lock : R.drawable.ic_wifi_signal_3;
                }
            } else if (isLock) {
                return R.drawable.ic_wifi_signal_3_lock;
            } else {
                return R.drawable.ic_wifi_signal_3;
            }
        }
    }

    /**
     * A null list leaves the adapter empty; otherwise each network becomes a type 0 item in input
     * order.
     */
    public WifiList2Adapter(List<? extends WifiInfo2> list) {
        if (list != null) {
            List<WifiListItem> list2 = this.data;
            Intrinsics.checkNotNull(list2);
            list2.clear();
            for (WifiInfo2 wifiInfo : list) {
                this.data.add(new WifiListItem(0, wifiInfo));
            }
            notifyDataSetChanged();
        }
        adapter = this;
    }

    public final Wifi2ItemClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(Wifi2ItemClickListener wifi2ItemClickListener) {
        this.clickListener = wifi2ItemClickListener;
    }

    /**
     * Every item here has type 0, and onCreateViewHolder ignores the type, so all rows share one
     * holder kind.
     */
    @Override
    public int getItemViewType(int position) {
        List<WifiListItem> list = this.data;
        Intrinsics.checkNotNull(list);
        WifiListItem wifiListItem = list.get(position);
        Intrinsics.checkNotNull(wifiListItem);
        return wifiListItem.getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_wifi2, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            Lay…          false\n        )");
        return new Wifi2ItemViewHolder((ItemWifi2Binding) inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // The click handler keeps the position passed to this bind; if rows shift without a
        // rebind, the listener receives that earlier index.
        if (viewHolder instanceof Wifi2ItemViewHolder) {
            ((Wifi2ItemViewHolder) viewHolder).onBindDataToView(this.data.get(position));
            WifiInfo2 wifiInfo = this.data.get(position).getWifiInfo();
            if (wifiInfo != null) {
                ((Wifi2ItemViewHolder) viewHolder).getBinding().getRoot().setOnClickListener(view -> onItemClicked(this, position, viewHolder, wifiInfo, view));
            }
        }
    }

    /**
     * checkNotNull throws NullPointerException when no listener has been set, so a tap before
     * either setter is called crashes.
     */
    private static final void onItemClicked(WifiList2Adapter wifiList2Adapter, int position, RecyclerView.ViewHolder viewHolder, WifiInfo2 wifiInfo2, View view) {
        Intrinsics.checkNotNullParameter(wifiList2Adapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        Wifi2ItemClickListener wifi2ItemClickListener = wifiList2Adapter.clickListener;
        Intrinsics.checkNotNull(wifi2ItemClickListener);
        wifi2ItemClickListener.onItemClick(position, ((Wifi2ItemViewHolder) viewHolder).getBinding().getRoot(), wifiInfo2);
    }

    @Override
    public int getItemCount() {
        List<WifiListItem> list = this.data;
        return list == null ? 0 : list.size();
    }

    /**
     * data is final and initialised at construction, so the null branch is never taken and this
     * reduces to list.isEmpty().
     */
    public final boolean isEmpty() {
        List<WifiListItem> list = this.data;
        if (list == null) {
            return true;
        }
        return list.isEmpty();
    }

    /**
     * Passing null or an empty list clears the items; either way the view is refreshed.
     */
    public final void replaceData(@Nullable List<? extends WifiInfo2> list) {
        List<WifiListItem> list2 = this.data;
        Intrinsics.checkNotNull(list2);
        list2.clear();
        if (list != null) {
            if (!list.isEmpty()) {
                for (WifiInfo2 wifiInfo : list) {
                    this.data.add(new WifiListItem(0, wifiInfo));
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Same effect as setClickListener; both write the one shared field.
     */
    public final void setItemClickListener(Wifi2ItemClickListener wifi2ItemClickListener) {
        this.clickListener = wifi2ItemClickListener;
    }
}
