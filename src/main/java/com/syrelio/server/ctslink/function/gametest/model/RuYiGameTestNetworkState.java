/*
 * Maps each network quality level to the color, drawable and label the game test shows for it.
 */
package com.syrelio.server.ctslink.function.gametest.model;

import android.graphics.Color;

import app.main.core.module.function.gametest.model.NetworkStateInfo;

import com.syrelio.server.ctslink.R;

public enum RuYiGameTestNetworkState {
    EXCELLENT,
    GOOD,
    VERY_BAD,
    TIMEOUT;

    public NetworkStateInfo getStateInfo() {
        if (this == EXCELLENT) {
            return new NetworkStateInfo(Color.parseColor("#FF01D470"), R.drawable.ruyi_ic_network_state_level_excellent, "极好");
        } else if (this == GOOD) {
            return new NetworkStateInfo(Color.parseColor("#FFFFA002"), R.drawable.ruyi_ic_network_state_level_normal, "良好");
        } else if (this == TIMEOUT) {
            // TIMEOUT shares VERY_BAD's color but passes 0 instead of a drawable id; VERY_BAD is
            // the only state that reaches the else branch.
            return new NetworkStateInfo(Color.parseColor("#FFEB1F0C"), 0, "请求超时");
        } else {
            return new NetworkStateInfo(Color.parseColor("#FFEB1F0C"), R.drawable.ruyi_ic_network_state_level_bad, "极差");
        }
    }
}
