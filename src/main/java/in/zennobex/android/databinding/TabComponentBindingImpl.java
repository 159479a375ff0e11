/*
 * Binds a layout whose root is a TabLayout to the data binding runtime, with no variables and no
 * other tagged views. The constructor maps the single root slot, clears its tag, stores this
 * binding on the root and invalidates. After that, only the dirty flag changes: invalidateAll sets
 * it and requests a rebind, and executeBindings clears it.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

public final class TabComponentBindingImpl extends TabComponentBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null because no view is looked up by id. The root is found without a table.
   */
  private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;

  public TabComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot only: the TabLayout is itself the root, slot 0.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private TabComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TabLayout) bindings[0]
    );
    // tabLayout is the superclass field filled from slot 0.
    this.tabLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the only flag. With no variables or observed fields, executeBindings just clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Returns true for every variable id, though none is stored.
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this never asks for a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
