/*
 * RecyclerView view holder that stores the data binding given with its item view; getE returns it
 * unchanged for adapters to use.
 */
package com.renterex.server.ctseasy.module.clean.wechat;

import android.view.View;

public final class WxCleanViewHolder<T extends androidx.databinding.ViewDataBinding> extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    private final T e;
    
    public WxCleanViewHolder(View itemView, T e) {
        super(itemView);
        this.e = e;
    }
    
    public final T getE() {
        return e;
    }
}
