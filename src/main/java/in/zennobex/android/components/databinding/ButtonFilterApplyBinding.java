/*
 * Binds a layout with a FrameLayout root and an apply_filter CustomButton, and tracks whether a
 * rebind is pending with one dirty-flag word read and written under this object's lock.
 * Construction maps the views, hands the button to the base, clears the root's tag, records the
 * binding on the root and schedules the first rebind. executeBindings() only clears the flag,
 * since no variables or observed fields are bound.
 */
package in.zennobex.android.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.ViewIds;
import in.zennobex.android.components.button.CustomButton;

public final class ButtonFilterApplyBinding extends CustomButtonBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout rootFrame;
  /**
   * -1 sets every bit, so hasPendingBindings() reports true until executeBindings() clears the flags.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // apply_filter goes to slot 1; slot 0 is not listed here and holds the root FrameLayout.
    sViewsWithIds.put(ViewIds.apply_filter, 1);
  }

  public ButtonFilterApplyBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ButtonFilterApplyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The button in slot 1 goes to CustomButtonBinding, which does not keep it, so only the root
    // frame is kept as a field here.
    super(bindingComponent, root, 0, (CustomButton) bindings[1]);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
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
