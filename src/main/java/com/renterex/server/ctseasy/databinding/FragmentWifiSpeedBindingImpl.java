/*
 * Wires the Wi-Fi speed layout's views into the abstract binding's 24 fields and evaluates no data
 * expressions. mapBindings collects 24 slots, and the private constructor casts each slot to its
 * field's type in the superclass's parameter order. That order differs from the slot numbering.
 * The root is kept only through scrollRoot, which is tagged before a rebind is queued. mDirtyFlags
 * is the one piece of mutable state, and invalidateAll, hasPendingBindings and executeBindings all
 * access it under the object's lock.
 */
package com.renterex.server.ctseasy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrelio.server.ctslink.R;

public class FragmentWifiSpeedBindingImpl extends FragmentWifiSpeedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The 23 ids take slots 1 to 23. Slot 0 is filled by mapBindings with the layout root,
        // which is why the array holds 24 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wrap_root, 1);
        sViewsWithIds.put(R.id.top_bg, 2);
        sViewsWithIds.put(R.id.lottie_layer_name, 3);
        sViewsWithIds.put(R.id.tv_network_des, 4);
        sViewsWithIds.put(R.id.tv_risk_level, 5);
        sViewsWithIds.put(R.id.tv_des_1, 6);
        sViewsWithIds.put(R.id.tv_des_2, 7);
        sViewsWithIds.put(R.id.cb_action, 8);
        sViewsWithIds.put(R.id.center_line, 9);
        sViewsWithIds.put(R.id.wifi_layout, 10);
        sViewsWithIds.put(R.id.tv_title_connect, 11);
        sViewsWithIds.put(R.id.tv_wifi_name, 12);
        sViewsWithIds.put(R.id.tv_title_encryption, 13);
        sViewsWithIds.put(R.id.tv_encryption_type, 14);
        sViewsWithIds.put(R.id.tv_title_max_speed, 15);
        sViewsWithIds.put(R.id.tv_max_speed, 16);
        sViewsWithIds.put(R.id.tv_title_ip, 17);
        sViewsWithIds.put(R.id.tv_ip_address, 18);
        sViewsWithIds.put(R.id.tv_title_mac_wifi, 19);
        sViewsWithIds.put(R.id.tv_mac_address, 20);
        sViewsWithIds.put(R.id.func_layout, 21);
        sViewsWithIds.put(R.id.recyclerview, 22);
        sViewsWithIds.put(R.id.fragment_ad_root, 23);
    }

    public FragmentWifiSpeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 equals the 23 mapped ids plus the root slot; a mismatch with the table above would
        // leave slots unfilled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentWifiSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are listed in the superclass's alphabetical order, so slot numbers jump. For
        // example, cbAction is slot 8, centerLine is slot 9, fragmentAdRoot is slot 23 and
        // scrollRoot is slot 0.
        super(bindingComponent, root, 0
            , (com.jalritec.ui.widget.CommonButton) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (ru.noties.scrollable.ScrollableLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            );
        // This line runs after super because the superclass assigns scrollRoot. The root's tag is
        // cleared here, and setRootTag then stores this binding on it.
        this.scrollRoot.setTag(null);
        setRootTag(root);
        // Runs last so the rebind it requests only sees assigned fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrowing the flags to 0x1 still makes hasPendingBindings return true until the
                // next executeBindings.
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
        // Nothing is stored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no local fields are observed (the count passed up is 0).
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, only the pending state is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
