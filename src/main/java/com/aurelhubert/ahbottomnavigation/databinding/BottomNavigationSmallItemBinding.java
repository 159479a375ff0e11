package com.aurelhubert.ahbottomnavigation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.aurelhubert.ahbottomnavigation.R;

import in.zennobex.android.components.textview.CustomTextView;

public final class BottomNavigationSmallItemBinding extends BottomNavigationSmallItemBaseBinding {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The values are slots in the array returned by mapBindings. Slot 0 is the root, so the ids
    // start at 1.
    sViewsWithIds.put(R.id.bottom_navigation_small_item_icon, 1);
    sViewsWithIds.put(R.id.bottom_navigation_small_item_title, 2);
    sViewsWithIds.put(R.id.bottom_navigation_notification, 3);
  }

  /**
   * Starts with every bit set, so the binding counts as dirty until invalidateAll or executeBindings run.
   */
  private long mDirtyFlags = -1L;

  public BottomNavigationSmallItemBinding(DataBindingComponent component, @NonNull View root) {
    // Four slots: the root plus the three ids mapped above.
    this(component, root,
        mapBindings(component, root, 4, sIncludes, sViewsWithIds));
  }
  private BottomNavigationSmallItemBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
            , (CustomTextView) bindings[3]
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[1]
            , (CustomTextView) bindings[2]
    );
    // Clears the root's layout tag, which was only needed to pick this binding.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that invalidateAll and executeBindings use to write the flags.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  // No bound variables, so there is nothing to apply beyond clearing the dirty flags.
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }


}
