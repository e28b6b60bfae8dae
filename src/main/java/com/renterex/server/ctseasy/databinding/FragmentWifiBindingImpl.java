/*
 * Binds the Wi-Fi fragment layout's views to typed fields and evaluates no data expressions. The
 * public constructor lets mapBindings collect seven view slots from the inflated tree. The private
 * constructor passes slots 1 to 6 to the superclass fields, keeps slot 0 as the root, and ends by
 * invalidating so that a rebind is queued. mDirtyFlags is shared by three methods, each under the
 * object's lock: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.renterex.server.ctseasy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syrelio.server.ctslink.R;

public class FragmentWifiBindingImpl extends FragmentWifiBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id is mapped to its slot in the bindings array. Numbering starts at 1
        // because slot 0 holds the root view, which is cast to rootLayout below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_wifi_title, 1);
        sViewsWithIds.put(R.id.tv_guard_day, 2);
        sViewsWithIds.put(R.id.img_setting, 3);
        sViewsWithIds.put(R.id.layout_wificlose, 4);
        sViewsWithIds.put(R.id.layout_wfopen_noconnectnoperm, 5);
        sViewsWithIds.put(R.id.layout_wifiopen, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are the root plus the six ids above. For example, img_setting fills slot 3,
        // which becomes the ImageView argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.renterex.server.ctseasy.module.home.widget.NoConnectNoPermissionStateLayout) bindings[5]
            , (com.renterex.server.ctseasy.module.home.widget.WifiCloseStateLayout) bindings[4]
            , (com.renterex.server.ctseasy.module.home.widget.WifiOpenStateLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on the root view so
        // the view can be mapped back to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This call has to come last, after every field is assigned, because the rebind it
        // requests eventually runs executeBindings.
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
        // Nothing is stored and true is returned for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields; the local field count passed to the
        // superclass is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
