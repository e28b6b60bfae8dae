/*
 * Shows scanned WifiInfo2 networks in a RecyclerView, with optional banner ad rows mixed in. Each
 * WifiListItem carries a type: type 0 rows bind through WifiItemViewHolder to item_wifi, and type
 * 1 rows bind through AdViewHolder to item_ad_layout, showing the ad view stored on the item.
 * replaceData rebuilds the list with network rows only, and addBannerAd or removeBannerAd then
 * insert, replace or drop a single ad row by index. Row taps go to the listener set by
 * setClickListener or setItemClickListener, while the connect-check and info buttons open other
 * screens directly.
 */
package com.renterex.server.ctseasy.module.wifimanager;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renterex.server.ctseasy.App;
import com.renterex.server.ctseasy.databinding.ItemAdLayoutBinding;
import com.renterex.server.ctseasy.databinding.ItemWifiBinding;
import com.renterex.server.ctseasy.module.expand.FuncPageActivity;
import com.jalritec.module_base.ModuleBaseApp;
import com.syrelio.server.ctslink.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import listitem.WifiListItem;

import wifi.SignalLevels;

import wifi.WifiInfo2;

import json.JsonParams;

import analytics.EventTracker;

@Metadata
public final class WifiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read only when a row is tapped; both setters write it.
     */
    private WifiItemClickListener clickListener;
    /**
     * Mixed list of network rows (type 0) and ad rows (type 1); its indices are the adapter
     * positions RecyclerView uses.
     */
    private final List<WifiListItem> data = new ArrayList();

    public interface WifiItemClickListener {
        void onItemClick(int i, View view, WifiInfo2 wifiInfo2);
    }

    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public final ItemAdLayoutBinding binding;
        /**
         * Remembers the item last bound, so rebinding the same item keeps the ad view already
         * attached.
         */
        public WifiListItem item;

        public AdViewHolder(ItemAdLayoutBinding itemAdLayoutBinding) {
            super(itemAdLayoutBinding.getRoot());
            this.binding = itemAdLayoutBinding;
        }

        public final void onBindDataToView(WifiListItem wifiListItem) {
            // The items are compared by equals, so an equal item skips the rebuild. A different
            // item replaces the container's children with its ad view, leaving one ad shown. A
            // null item is stored but leaves the old children in place.
            if (!Intrinsics.areEqual((Object) this.item, (Object) wifiListItem)) {
                setItem(wifiListItem);
                WifiListItem item2 = this.item;
                if (item2 != null) {
                    getBinding().adLayout.removeAllViews();
                    getBinding().adLayout.addView(item2.getAdView());
                }
            }
        }

        public final void setItem(WifiListItem wifiListItem) {
            this.item = wifiListItem;
        }

        public final ItemAdLayoutBinding getBinding() {
            return this.binding;
        }
    }

    @Metadata
    public static final class WifiItemViewHolder extends RecyclerView.ViewHolder {
        private ItemWifiBinding binding;

        public WifiItemViewHolder(ItemWifiBinding itemWifiBinding) {
            super(itemWifiBinding.getRoot());
            this.binding = itemWifiBinding;
        }

        public final ItemWifiBinding getBinding() {
            return this.binding;
        }

        public final void setBinding(ItemWifiBinding itemWifiBinding) {
            Intrinsics.checkNotNullParameter(itemWifiBinding, "<set-?>");
            this.binding = itemWifiBinding;
        }

        /**
         * Chooses between the connected layout and the general layout, then sets the signal, lock
         * and info views that both share. An item without a network leaves the recycled views
         * unchanged.
         */
        public final void onBindDataToView(WifiListItem wifiListItem) {
            Intrinsics.checkNotNull(wifiListItem);
            WifiInfo2 wifiInfo = wifiListItem.getWifiInfo();
            if (wifiInfo != null) {
                this.binding.llWifiItem.setVisibility(View.VISIBLE);
                // The ad container stays hidden in Wi-Fi rows. It is INVISIBLE, so it still takes
                // up space.
                this.binding.flAdsContainer.setVisibility(View.INVISIBLE);
                // The connected layout shows the name and a check button that opens the security
                // testing page. When getStatus is empty it shows a fixed connected label instead
                // of the status.
                if (wifiInfo.isConnected()) {
                    this.binding.llWifiOther.setVisibility(View.INVISIBLE);
                    this.binding.llWifiConnected.setVisibility(View.VISIBLE);
                    this.binding.tvConnectName.setText(wifiInfo.name());
                    this.binding.tvConnectCheck.setOnClickListener(view -> onConnectCheckClicked(view));
                    if (TextUtils.isEmpty(wifiInfo.getStatus())) {
                        this.binding.tvConnectStatus.setText("已连接");
                    } else {
                        this.binding.tvConnectStatus.setText(wifiInfo.getStatus());
                    }
                } else {
                    this.binding.llWifiOther.setVisibility(View.VISIBLE);
                    // Unlike the other hidden views, this layout takes no space.
                    this.binding.llWifiConnected.setVisibility(View.GONE);
                    this.binding.tvName.setText(wifiInfo.name());
                    // The status shows when the network is saved or has a non-empty status; for a
                    // saved network the fixed saved label replaces any status text.
                    this.binding.tvStatus.setVisibility(wifiInfo.isSaved() || !TextUtils.isEmpty(wifiInfo.getStatus()) ? View.VISIBLE : View.INVISIBLE);
                    if (wifiInfo.isSaved()) {
                        this.binding.tvStatus.setText("曾连接");
                    } else {
                        this.binding.tvStatus.setText(wifiInfo.getStatus());
                    }
                }
                // The lock is a separate icon toggled on the next line, so the signal drawable has
                // no lock variant here, unlike in WifiList2Adapter.
                this.binding.ivSignal.setImageResource(getSignalResource(SignalLevels.Companion.toSignalLevel(wifiInfo.level())));
                this.binding.ivLock.setVisibility(!wifiInfo.isLocked() ? View.INVISIBLE : View.VISIBLE);
                // The info button closes over this row's network, so the detail page opens the
                // network that was bound.
                this.binding.ivInfo.setOnClickListener(view -> onInfoClicked(wifiInfo, view));
            }
        }

        private static final void onConnectCheckClicked(View view) {
            FuncPageActivity.Companion.startPageOrComplete(ModuleBaseApp.Companion.getContext(), FuncPageActivity.SECURITY_TESTING, "wifi_manage");
        }

        private static final void onInfoClicked(WifiInfo2 wifiInfo2, View view) {
            try {
                // Logs the click with status old for saved networks and new otherwise, then opens
                // WifiInfoActivity. JSONObject.put declares the checked JSONException, which
                // sneakyThrow rethrows unchanged, so this method needs no throws clause.
                EventTracker.get(App.Companion.getInstance()).trackEvent("event_wifi_manage_information_click", JsonParams.INSTANCE.wrap(new JSONObject().put("status", wifiInfo2.isSaved() ? "old" : "new")));
                WifiInfoActivity.Companion.launch(ModuleBaseApp.Companion.getContext(), wifiInfo2, false);
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }

        /**
         * 1 gives signal_0, 2 gives signal_1, 3 gives signal_2, and any other value, such as 4 or
         * 0, gives signal_3.
         */
        private final int getSignalResource(int level) {
            if (level != 1) {
                return level != 2 ? level != 3 ? R.drawable.ic_wifi_signal_3 : R.drawable.ic_wifi_signal_2 : R.drawable.ic_wifi_signal_1;
            }
            return R.drawable.ic_wifi_signal_0;
        }

        // Rethrows the throwable as it is, checked or not, without wrapping it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * A null list leaves the adapter empty; otherwise each network becomes a type 0 row in input
     * order, with no ad rows.
     */
    public WifiListAdapter(List<? extends WifiInfo2> list) {
        if (list != null) {
            List<WifiListItem> list2 = this.data;
            Intrinsics.checkNotNull(list2);
            list2.clear();
            for (WifiInfo2 wifiInfo : list) {
                this.data.add(new WifiListItem(0, wifiInfo));
            }
            notifyDataSetChanged();
        }
    }

    public final WifiItemClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(WifiItemClickListener wifiItemClickListener) {
        this.clickListener = wifiItemClickListener;
    }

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
        // Type 1 gets the ad layout; any other type, including 0, gets the network layout.
        if (viewType == 1) {
            ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_ad_layout, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …  false\n                )");
            return new AdViewHolder((ItemAdLayoutBinding) inflate);
        }
        ViewDataBinding inflate2 = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_wifi, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(\n            Lay…          false\n        )");
        return new WifiItemViewHolder((ItemWifiBinding) inflate2);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        if (viewHolder instanceof AdViewHolder) {
            ((AdViewHolder) viewHolder).onBindDataToView(this.data.get(position));
        } else if (viewHolder instanceof WifiItemViewHolder) {
            ((WifiItemViewHolder) viewHolder).onBindDataToView(this.data.get(position));
            WifiInfo2 wifiInfo = this.data.get(position).getWifiInfo();
            // The click lambda reads getAdapterPosition when the tap happens, not when the row is
            // bound, so the index reflects any ad row inserted or removed since then. During a
            // pending layout change it can be NO_POSITION (-1).
            if (wifiInfo != null) {
                ((WifiItemViewHolder) viewHolder).getBinding().getRoot().setOnClickListener(view -> onItemClicked(this, viewHolder, viewHolder.getAdapterPosition(), wifiInfo, view));
            }
        }
    }

    /**
     * checkNotNull throws when no listener has been set, so one must be in place before the first
     * tap.
     */
    private static final void onItemClicked(WifiListAdapter wifiListAdapter, RecyclerView.ViewHolder viewHolder, int position, WifiInfo2 wifiInfo2, View view) {
        Intrinsics.checkNotNullParameter(wifiListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        WifiItemClickListener wifiItemClickListener = wifiListAdapter.clickListener;
        Intrinsics.checkNotNull(wifiItemClickListener);
        wifiItemClickListener.onItemClick(position, ((WifiItemViewHolder) viewHolder).getBinding().getRoot(), wifiInfo2);
    }

    @Override
    public int getItemCount() {
        List<WifiListItem> list = this.data;
        return list == null ? 0 : list.size();
    }

    public final boolean isEmpty() {
        List<WifiListItem> list = this.data;
        if (list == null) {
            return true;
        }
        return list.isEmpty();
    }

    /**
     * Clearing also drops any banner ad item. Passing null clears everything.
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

    public final void setItemClickListener(WifiItemClickListener wifiItemClickListener) {
        this.clickListener = wifiItemClickListener;
    }

    private final WifiListAdapter adapter = this;

    /**
     * Works only when position is an existing index. With 5 rows, position 1 inserts an ad there
     * and the list grows to 6. Calling again with position 1 finds type 1 and swaps in the new ad
     * view in place. Position 5 or more does nothing, so an ad cannot be appended at the end.
     */
    public final void addBannerAd(int position, View view) {
        Intrinsics.checkNotNullParameter(view, "adView");
        List<WifiListItem> list = this.data;
        if (list != null && list.size() > position) {
            WifiListItem wifiListItem = new WifiListItem(1, (WifiInfo2) null);
            wifiListItem.setAdView(view);
            if (this.data.size() > position) {
                if (this.data.get(position).getType() == 1) {
                    this.data.remove(position);
                    this.data.add(position, wifiListItem);
                    notifyItemChanged(position);
                    return;
                }
                this.data.add(position, wifiListItem);
                notifyItemInserted(position);
            }
        }
    }

    /**
     * The index is fixed, not searched: index 1 when there are at least two rows, otherwise index
     * 0. The type is not checked, so whatever row sits there is removed, and on an empty list
     * remove(0) throws IndexOutOfBoundsException.
     */
    public final void removeBannerAd() {
        int i = 0;
        if (this.data.size() > 1) {
            i = 1;
        }
        this.data.remove(i);
        notifyItemRemoved(i);
    }
}
