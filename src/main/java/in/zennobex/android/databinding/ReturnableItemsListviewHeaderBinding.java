/*
 * Wraps a returnable items list header whose root RelativeLayout is located by tag and whose
 * header text view is found by id; the text view is handed to the superclass. A dirty flag records
 * pending work from construction until executeBindings() takes and clears it.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Binds a header with no variables. onFieldChange() always returns false, setVariable() returns true for any id without
 * storing anything, and invalidateAll() sets only bit 0x1.
 */
public final class ReturnableItemsListviewHeaderBinding extends HeaderItemBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps R.id.header to slot 1 of a two-slot array; slot 0 is the tagged root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.header, 1);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * All bits are set until the constructor's invalidateAll() replaces them.
   */
  private long mDirtyFlags = -1L;

  public ReturnableItemsListviewHeaderBinding(
      androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ReturnableItemsListviewHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomTextView) bindings[1]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    // The tag only served to find the root during mapping; setRootTag() then attaches this binding
    // to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public final void invalidateAll() {
    synchronized (this) {
      // This is the only dirty bit.hasPendingBindings() reports pending work until executeBindings() clears it.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Read and cleared under the same lock that hasPendingBindings() takes, so a concurrent
      // check sees either the old value or zero.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
