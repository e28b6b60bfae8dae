/*
 * List adapter whose item views are data-binding layouts: each new holder's view gets a binding
 * attached on creation, and convert looks that binding up again and passes it, cast to the
 * subclass's binding type, to convertItem together with the item.
 */
package com.syrelio.server.ctslink.common.base;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.Metadata;

import kotlin.jvm.internal.Intrinsics;

@Metadata
public abstract class RuYiBaseAdapter<T, Binding extends ViewDataBinding> extends BaseQuickAdapter<T, BaseViewHolder> {
    public abstract void convertItem(Binding binding, T t);

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BaseViewHolder onCreateDefViewHolder = super.onCreateDefViewHolder(parent, viewType);
        // Attaches a binding to the inflated item view so that convert can retrieve it later
        // through getBinding; the returned binding is not kept here.
        DataBindingUtil.bind(onCreateDefViewHolder.itemView);
        return onCreateDefViewHolder;
    }

    public RuYiBaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder holder, T t) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ViewDataBinding viewDataBinding = DataBindingUtil.getBinding(holder.itemView);
        // When no binding is attached to the item view, convertItem is not called and that item is
        // left unbound.
        if (viewDataBinding != null) {
            convertItem((Binding) viewDataBinding, t);
        }
    }
}
