/*
 * Binds a dialog layout with a ConstraintLayout root to CustomDialogBinding's five fields, and
 * tracks pending rebinds with one dirty-flag word under this object's lock. Construction maps five
 * slots, reorders them into the base constructor's parameter order, clears the root's tag, records
 * the binding on the root and calls invalidateAll(), which sets the flag and requests a rebind.
 * executeBindings() only clears the flag.
 */
package in.zennobex.android.components.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.ViewIds;
import in.zennobex.android.components.textview.CustomTextView;

public final class NativeBaseCustomDialogLayoutBinding extends CustomDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  /**
   * -1 sets every bit, so hasPendingBindings() is true until executeBindings() clears it.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 hold title, message, left button and right button; slot 0 is the root.
    sViewsWithIds.put(ViewIds.dialog_title, 1);
    sViewsWithIds.put(ViewIds.dialog_message, 2);
    sViewsWithIds.put(ViewIds.left_button, 3);
    sViewsWithIds.put(ViewIds.right_button, 4);
  }

  public NativeBaseCustomDialogLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private NativeBaseCustomDialogLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // CustomDialogBinding takes message, title, left, container, right, so the slots go in as 2,
    // 1, 3, 0, 4: dialog_message from slot 2 becomes dialogMessage, and the root in slot 0 becomes
    // container.
    super(bindingComponent, root, 0, (CustomTextView) bindings[2], (CustomTextView) bindings[1], (CustomTextView) bindings[3], (ConstraintLayout) bindings[0], (CustomTextView) bindings[4]);
    // container is the root view, so this clears the root's tag before setRootTag records this
    // binding on it.
    this.container.setTag(null);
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

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
