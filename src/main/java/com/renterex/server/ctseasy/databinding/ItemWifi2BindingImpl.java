/*
 * Attaches an ItemWifi2Binding to the item_wifi2 view tree. The constructor gathers the tagged
 * views into a five-slot array and passes four to the parent in its own parameter order. It then
 * clears the root tag and marks itself dirty. executeBindings only resets that mark, because no
 * variables or observed fields exist.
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

public class ItemWifi2BindingImpl extends ItemWifi2Binding {
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id maps to a slot from 1 to 4, and the root takes slot 0. This gives the size of 5
    // passed to mapBindings.
    sViewsWithIds.put(R.id.iv_signal, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.tv_status, 3);
    sViewsWithIds.put(R.id.iv_info, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Starts at -1, so a binding counts as pending even before invalidateAll runs.
   */
  private long mDirtyFlags = -1;
  public ItemWifi2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemWifi2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 4 (iv_info) goes first as ivInfo because the parent lists ivInfo first. Slots 1, 2 and
    // 3 follow as ivSignal, tvName and tvStatus.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x1L;
    }
    // Called outside the synchronized block, so the lock is not held while the rebind is
    // requested.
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
