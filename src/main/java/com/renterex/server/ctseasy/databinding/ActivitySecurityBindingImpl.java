package com.renterex.server.ctseasy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrelio.server.ctslink.R;

public class ActivitySecurityBindingImpl extends ActivitySecurityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.sec_score, 3);
        sViewsWithIds.put(R.id.score_text_tv, 4);
        sViewsWithIds.put(R.id.checking_anim, 5);
        sViewsWithIds.put(R.id.wifi_info_header, 6);
        sViewsWithIds.put(R.id.ic_info_load, 7);
        sViewsWithIds.put(R.id.wifi_info_layout, 8);
        sViewsWithIds.put(R.id.wifi_name, 9);
        sViewsWithIds.put(R.id.wifi_signal, 10);
        sViewsWithIds.put(R.id.wifi_encrypt, 11);
        sViewsWithIds.put(R.id.wifi_ip, 12);
        sViewsWithIds.put(R.id.wifi_mac, 13);
        sViewsWithIds.put(R.id.wifi_max_speed, 14);
        sViewsWithIds.put(R.id.net_delay_header, 15);
        sViewsWithIds.put(R.id.ic_delay_load, 16);
        sViewsWithIds.put(R.id.delay_info_view, 17);
        sViewsWithIds.put(R.id.sec_tv6, 18);
        sViewsWithIds.put(R.id.ic_success6, 19);
        sViewsWithIds.put(R.id.ad_banner_layout, 20);
    }

    public ActivitySecurityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySecurityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.secRoot.setTag(null);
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
