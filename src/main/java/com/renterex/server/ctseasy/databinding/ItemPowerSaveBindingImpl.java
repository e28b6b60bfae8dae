/*
 * Links the item_power_save view tree to ItemPowerSaveBinding and tracks whether a rebind is
 * pending. The constructor maps the tagged views into an array, hands four of them to the parent,
 * then marks itself dirty. The class holds no variables or observed fields, so executeBindings
 * only clears that mark.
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

public class ItemPowerSaveBindingImpl extends ItemPowerSaveBinding {
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These values are slots in the bindings array. Slot 0 is kept for the root, which is why
    // mapBindings below asks for 5 slots.
    sViewsWithIds.put(R.id.iv_icon, 1);
    sViewsWithIds.put(R.id.iv_choose, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_size, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Starts at -1 so the binding reports pending work even before invalidateAll runs.
   */
  private long mDirtyFlags = -1;
  public ItemPowerSaveBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemPowerSaveBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not the slot numbers. For example, slot 2
    // (iv_choose) becomes ivChoose, and slot 1 (iv_icon) becomes ivIcon.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root, so the binding can
    // later be looked up from that view.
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
    // Shares this lock with invalidateAll and executeBindings, so the flag read here is the latest
    // one written.
    synchronized(this) {
          if (mDirtyFlags != 0) {
            return true;
          }
        }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
