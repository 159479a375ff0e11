/*
 * Binding for a continue button layout that hands a root RelativeLayout and the continue_button
 * text view to its superclass and keeps one dirty bit. Construction maps the views, clears the
 * root's locating tag, attaches the binding to the root and invalidates. executeBindings() then
 * clears the flag without touching any view.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class ContinueButtonBinding extends CustomTextLayoutBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The button sits in slot 1; slot 0 is the tagged root container, which is found without an id
    // entry.
    sViewsWithIds.put(R.id.continue_button, 1);
  }

  /**
   * All bits are set until the constructor's invalidateAll() resets the value to 1.
   */
  private long mDirtyFlags = -1L;

  public ContinueButtonBinding(androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ContinueButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable local fields are declared, which matches onFieldChange() having no slot to
    // handle and always returning false.
    super(bindingComponent, root, 0
        , (CustomTextView) bindings[1]
        , (RelativeLayout) bindings[0]
    );
    this.bottomContainer.setTag(null);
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
      // This is the single dirty bit. The constructor sets it through invalidateAll(), and executeBindings() clears it.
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
      // Reading and clearing under one lock keeps hasPendingBindings() consistent across threads.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
