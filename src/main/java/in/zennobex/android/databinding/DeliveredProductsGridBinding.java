/*
 * Concrete data binding for a delivered-products grid whose layout has several root views.
 * mapBindings gathers two bound views, the title text and the RecyclerView, from all roots, and
 * every root is tagged with this binding. With no variables or observables, the only state is the
 * dirty flag that hasPendingBindings() reports.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.textview.CustomTextView;

public final class DeliveredProductsGridBinding extends RecyclerViewBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  @NonNull
  private final CustomTextView titleText;

  /**
   * -1 sets every bit; the constructor's invalidateAll() then narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  public DeliveredProductsGridBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // The array of size 2 is filled from all roots; the private constructor reads index 0 as the
    // title text and index 1 as the RecyclerView.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
  }

  private DeliveredProductsGridBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root_, Object[] bindings) {
    super(bindingComponent, root_[0], 0, (RecyclerView) bindings[1]);
    // Clears the tag that mapBindings used to find the view.
    this.recyclerView.setTag(null);
    this.titleText = (CustomTextView) bindings[0];
    this.titleText.setTag(null);
    // Every root, not just root_[0], gets this binding under the dataBinding tag id, so a lookup
    // from any root finds the same binding.
    for (int i = 0; i < root_.length; i++) {
      root_[i].setTag(androidx.databinding.library.R.id.dataBinding, this);
    }
    // Runs last, after titleText is assigned, so the first rebind sees a complete object.
    invalidateAll();
  }

  // collects the bound views of all root views into one array
  protected static Object[] mapBindings(androidx.databinding.DataBindingComponent bindingComponent, View[] root,
      int numBindings, androidx.databinding.ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
  }

  @Override
  public final boolean hasPendingBindings() {
    // Read under the same lock that invalidateAll() and executeBindings() write under, so their
    // latest value is seen.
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
      // There is only one dirty bit.invalidateAll() sets it, and executeBindings() clears it without touching any view.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so field changes never trigger a rebind.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for any variableId without storing the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
