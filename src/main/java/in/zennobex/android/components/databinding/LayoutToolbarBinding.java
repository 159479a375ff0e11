/*
 * Binds a toolbar layout whose root is a Toolbar to ToolbarBinding's fields, and tracks pending
 * rebinds with one dirty-flag word under this object's lock. Construction maps four slots, casts
 * them, clears the root Toolbar's tag, records the binding on the root and calls invalidateAll(),
 * which sets the flag and requests a rebind. executeBindings() only resets the flag to 0, since
 * nothing is bound from variables.
 */
package in.zennobex.android.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.ViewIds;
import in.zennobex.android.components.textview.CustomTextView;

public final class LayoutToolbarBinding extends ToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  /**
   * -1 sets every bit, so hasPendingBindings() is true until executeBindings() runs.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.toolbarContainer, 1);
    sViewsWithIds.put(ViewIds.toolbarTitle, 2);
    sViewsWithIds.put(ViewIds.toolbarTitleRight, 3);
  }

  public LayoutToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root Toolbar in slot 0 and, from sViewsWithIds, the container, the title and
    // the right title in slots 1 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The RelativeLayout in slot 1 goes to ToolbarBinding, which does not store it, so no field
    // exposes the container.
    super(bindingComponent, root, 0, (Toolbar) bindings[0], (RelativeLayout) bindings[1], (CustomTextView) bindings[2], (CustomTextView) bindings[3]);
    this.toolbar.setTag(null);
    setRootTag(root);
    // rebind variables
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
      return true;
  }

  /**
   * This is the only method that clears the flags. Afterwards hasPendingBindings() is false until invalidateAll() runs again.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
