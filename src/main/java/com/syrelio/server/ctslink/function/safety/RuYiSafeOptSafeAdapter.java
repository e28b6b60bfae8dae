/*
 * Renders SafetyItem rows in a list. Each row shows the item's title. An item that is not safe
 * also gets a risk icon and its description in red. Rows are reused, so restoreLayoutDefaults
 * saves the layout's own icon, text colour and text the first time a row is bound. On each later
 * bind it puts them back before any unsafe styling is applied.
 */
package com.syrelio.server.ctslink.function.safety;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syrelio.server.ctslink.R;

import h.m.b.a.j.r.SafetyItem;

public final class RuYiSafeOptSafeAdapter extends BaseQuickAdapter<SafetyItem, BaseViewHolder> {
    public RuYiSafeOptSafeAdapter() {
        super(R.layout.ruyi_safe_opt_item_info_layout, null, 2, null);
    }

    @Override
    public void convert(BaseViewHolder holder, SafetyItem item) {
        // The title is set for every item before the return below, so safe and unsafe rows both
        // show it.
        holder.setText(R.id.tvTitle, item.getTitle());
        // Defaults must be restored before the safe check. Otherwise a reused row that last showed
        // an unsafe item would keep the red text and risk icon for a safe one.
        restoreLayoutDefaults(holder);
        if (item.isSafe()) {
            return;
        }
        // Unsafe items get the risk icon and a highlighted description
        holder.setImageResource(R.id.iv_safe, R.drawable.icon_safe_risk_yellow);
        holder.setTextColor(R.id.tvContent, Color.parseColor("#FF5050"));
        holder.setText(R.id.tvContent, item.getDescription());
    }

    /**
     * On the first bind of a given view the tag is null. The layout's original drawable, colour
     * list and text are then stored in an Object array under the tvContent id, and nothing is
     * restored. Every later bind reads the array back in that order (0 drawable, 1 colours, 2
     * text) and reapplies it.
     */
    private static void restoreLayoutDefaults(BaseViewHolder holder) {
        ImageView icon = holder.getView(R.id.iv_safe);
        TextView content = holder.getView(R.id.tvContent);
        Object[] defaults = (Object[]) content.getTag(R.id.tvContent);
        if (defaults == null) {
            content.setTag(R.id.tvContent, new Object[] {icon.getDrawable(), content.getTextColors(), content.getText()});
            return;
        }
        icon.setImageDrawable((Drawable) defaults[0]);
        content.setTextColor((ColorStateList) defaults[1]);
        content.setText((CharSequence) defaults[2]);
    }
}
