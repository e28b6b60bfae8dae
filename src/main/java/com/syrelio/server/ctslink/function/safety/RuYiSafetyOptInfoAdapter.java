/*
 * Fills list rows from the info item layout with plain strings, writing each string into the row's
 * title view and changing nothing else.
 */
package com.syrelio.server.ctslink.function.safety;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syrelio.server.ctslink.R;

public final class RuYiSafetyOptInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RuYiSafetyOptInfoAdapter() {
        super(R.layout.ruyi_safe_opt_info_item_layout, null, 2, null);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tvTitle, item);
    }
}
