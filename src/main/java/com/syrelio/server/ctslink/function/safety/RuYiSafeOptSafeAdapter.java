package com.syrelio.server.ctslink.function.safety;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syrelio.server.ctslink.R;

import h.m.b.a.j.r.SafetyItem;

/**
 * Binds SafetyItem rows. The title is always set. Only unsafe items change the icon and the
 * content text.
 */
public final class RuYiSafeOptSafeAdapter extends BaseQuickAdapter<SafetyItem, BaseViewHolder> {
    public RuYiSafeOptSafeAdapter() {
        super(R.layout.ruyi_safe_opt_item_info_layout, null, 2, null);
    }

    @Override
    public void convert(BaseViewHolder holder, SafetyItem item) {
        holder.setText(R.id.tvTitle, item.getTitle());
        // Safe items stop here, so their icon and content text stay as the layout defines them.
        if (item.isSafe()) {
            return;
        }
        // Unsafe items get the risk icon and a highlighted description
        holder.setImageResource(R.id.iv_safe, R.drawable.icon_safe_risk_yellow);
        holder.setTextColor(R.id.tvContent, Color.parseColor("#FF5050"));
        holder.setText(R.id.tvContent, item.getDescription());
    }
}
