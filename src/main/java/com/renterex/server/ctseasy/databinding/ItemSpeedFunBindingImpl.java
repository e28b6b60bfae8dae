/*
 * Connects the item_speed_fun view tree to ItemSpeedFunBinding. The constructor maps the tagged
 * views into a five-slot array, gives four of them to the parent, clears the root tag and
 * schedules a rebind. Because the class holds no variables, a rebind only resets the dirty flag.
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

public class ItemSpeedFunBindingImpl extends ItemSpeedFunBinding {
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The slot numbers here decide which array entry each view lands in. Slot 0 is left for the
    // root ConstraintLayout.
    sViewsWithIds.put(R.id.rl_tips, 1);
    sViewsWithIds.put(R.id.tv_tips, 2);
    sViewsWithIds.put(R.id.iv_icon, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Begins at -1 so hasPendingBindings is true before the first invalidateAll.
   */
  private long mDirtyFlags = -1;
  public ItemSpeedFunBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemSpeedFunBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order: slot 3 (iv_icon) becomes ivIcon, slot 1
    // (rl_tips) becomes rlTips, slot 2 (tv_tips) becomes tvTips, and slot 4 (tv_title) becomes
    // tvTitle.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind only after every field and tag is in place.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and returns true without storing anything.
        boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag under the lock is the whole rebind; no view is changed here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
