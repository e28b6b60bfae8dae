package com.syrelio.server.ctslink.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrelio.server.ctslink.R;

public class FilePreviewBindingImpl extends FilePreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ruyi_status_bar, 1);
        sViewsWithIds.put(R.id.ruyi_iv_back, 2);
        sViewsWithIds.put(R.id.ruyi_tv_index, 3);
        sViewsWithIds.put(R.id.ruyi_view_pager, 4);
        sViewsWithIds.put(R.id.ruyi_select_layout, 5);
        sViewsWithIds.put(R.id.ruyi_iv_select, 6);
        sViewsWithIds.put(R.id.ruyi_tv_select_count, 7);
        sViewsWithIds.put(R.id.ruyi_tv_select_size, 8);
        sViewsWithIds.put(R.id.ruyi_delete_layout, 9);
        sViewsWithIds.put(R.id.ruyi_iv_delete, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FilePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FilePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.renterex.server.ctseasy.module.filemanager.FileViewPager) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    public void setSelected(@Nullable Boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        if ((dirtyFlags & 0x3L) != 0) {
            // selected ? @drawable/ic_choose_chosen : @drawable/ic_choose_default
            boolean on = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            this.ruyiIvSelect.setImageResource(on ? R.drawable.ic_choose_chosen : R.drawable.ic_choose_default);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): null
    flag mapping end*/
    //end dirty flags
}
