/*
 * Pairs a RecyclerView row view with its data binding object, so code binding that row reaches its
 * views through getE without looking them up.
 */
package com.renterex.server.ctseasy.module.power;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Metadata;

@Metadata
public final class PowerSaveHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private final T e;

    public PowerSaveHolder(View itemView, T e) {
        super(itemView);
        this.e = e;
    }

    public final T getE() {
        return this.e;
    }
}
