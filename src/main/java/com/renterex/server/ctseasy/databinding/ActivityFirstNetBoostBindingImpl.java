package com.renterex.server.ctseasy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrelio.server.ctslink.R;

public class ActivityFirstNetBoostBindingImpl extends ActivityFirstNetBoostBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.boost_anim, 3);
        sViewsWithIds.put(R.id.scroll_root, 4);
        sViewsWithIds.put(R.id.tip_one, 5);
        sViewsWithIds.put(R.id.tip_two, 6);
        sViewsWithIds.put(R.id.tip_three, 7);
        sViewsWithIds.put(R.id.tip_four, 8);
        sViewsWithIds.put(R.id.tip_five, 9);
        sViewsWithIds.put(R.id.tip_six, 10);
        sViewsWithIds.put(R.id.tip_seven, 11);
        sViewsWithIds.put(R.id.tip_eight, 12);
        sViewsWithIds.put(R.id.tip_nine, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFirstNetBoostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityFirstNetBoostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.renterex.server.ctseasy.module.netboost.NetOptTipView) bindings[12]
            , (com.renterex.server.ctseasy.module.netboost.NetOptTipView) bindings[9]
            , (com.renterex.server.ctseasy.module.netboost.NetOptTipView) bindings[8]
            , (com.renterex.server.ctseasy.module.netboost.NetOptTipView) bindings[13]
            , (com.renterex.server.ctseasy.module.netboost.NetOptTipView) bindings[5]
            , (com.renterex.server.ctseasy.module.netboost.NetOptTipView) bindings[11]
            , (com.renterex.server.ctseasy.module.netboost.NetOptTipView) bindings[10]
            , (com.renterex.server.ctseasy.module.netboost.NetOptTipView) bindings[7]
            , (com.renterex.server.ctseasy.module.netboost.NetOptTipView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
        return variableSet;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    //end dirty flags
}
