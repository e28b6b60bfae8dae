/*
 * Attaches an ItemScanResultBinding to the item_scan_result view tree. Six ids map to slots 1
 * through 6 and the root takes slot 0. A dirty flag set in the constructor is cleared by
 * executeBindings, which updates no views because the class has no variables.
 */
package com.renterex.server.ctseasy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrelio.server.ctslink.R;

public class ItemScanResultBindingImpl extends ItemScanResultBinding {
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These six entries plus the root at slot 0 explain the size of 7 passed to mapBindings.
    sViewsWithIds.put(R.id.equip_icon, 1);
    sViewsWithIds.put(R.id.equip_name, 2);
    sViewsWithIds.put(R.id.equip_desc, 3);
    sViewsWithIds.put(R.id.info_gl, 4);
    sViewsWithIds.put(R.id.info_ip, 5);
    sViewsWithIds.put(R.id.info_mac, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * A nonzero value means a rebind is pending; -1 makes a fresh instance count as pending.
   */
  private long mDirtyFlags = -1;
  public ItemScanResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemScanResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent takes its views in its own parameter order. Slot 3 (equip_desc) goes first as
    // equipDesc, then slot 1 (equip_icon) as equipIcon, and slots 4 to 6 follow for infoGl, infoIp
    // and infoMac.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last so all fields are assigned before requestRebind schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Sets only bit 0. Any nonzero value is enough for hasPendingBindings to report true.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are tracked; the constructor passed zero local
    // fields to the parent.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
