/*
 * Binds Wi-Fi entries into list rows. Each row shows the SSID, an icon picked by WifiIconHelper
 * and a status label, and only the info text view is registered for child clicks. Tapping it opens
 * the detail screen for that row's item, logs an analytics event, then calls the optional
 * infoClickCallback.
 */
package com.syrelio.server.ctslink.function.wifi;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renterex.server.ctseasy.App;
import com.syrelio.server.ctslink.R;
import com.syrelio.server.ctslink.common.base.RuYiBaseAdapter;
import com.syrelio.server.ctslink.function.wifidetail.RuYiWifiDetailActivity;

import core.app.base.main.databinding.ItemWifiBinding;
import core.app.base.main.icon.WifiIconHelper;
import core.app.base.main.util.wifi.WifiItem;
import core.sdk.stats.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * WIFI列表数据适配器
 */
public final class RuYiMainWIfiAdapter extends RuYiBaseAdapter<WifiItem, ItemWifiBinding> {
    /**
     * Optional hook that runs after the detail screen is launched; when it is null, nothing extra
     * happens.
     */
    public Function0<Unit> infoClickCallback;
    /**
     * 非连接时文字显示的颜色
     */
    public static final int normalColor = ContextCompat.getColor(App.companion.getContext(), R.color.text_888888);

    /**
     * 连接时文字显示的颜色
     */
    public static final int connectedColor = ContextCompat.getColor(App.companion.getContext(), R.color.main_theme);

    public RuYiMainWIfiAdapter() {
        super(R.layout.item_wifi);
        addChildClickViewIds(R.id.tv_info);
        setOnItemChildClickListener((baseAdapter, view, position) -> {

            WifiItem wifiItem = getItem(position);
            if (view.getId() == R.id.tv_info) {
                RuYiWifiDetailActivity.companion.start(view.getContext(), wifiItem);
                Analytics.logEvent("event_wifi_manage_information_click");
                Function0<Unit> function0 = infoClickCallback;
                if (function0 != null) {
                    function0.invoke();
                }
            }
        });
    }

    @Override
    public void convertItem(ItemWifiBinding binding, WifiItem item) {
        binding.tvName.setText(item.getSsid());
        binding.ivIcon.setImageResource(WifiIconHelper.getIcon(item));
        TextView tvStatus = binding.tvStatus;
        // Text and colour are reset first, so a row never keeps a label or theme colour from an
        // item it showed before. A secured, unsaved, unconnected network ends up with an empty
        // label.
        tvStatus.setText("");
        tvStatus.setTextColor(normalColor);
        // Connected outranks saved, and saved outranks open; only the connected state changes the
        // colour.
        if (item.isConnected()) {
            tvStatus.setText("已连接");
            tvStatus.setTextColor(connectedColor);
        } else if (item.isSaved()) {
            tvStatus.setText("曾连过");
        } else if (!item.isSecure()) {
            tvStatus.setText("开放wifi");
        }
    }
}
