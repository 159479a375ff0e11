/*
 * Concrete data binding for the exchange size selection screen, holding a RecyclerView, a dot
 * loader and two included bindings for a bottom button and an error screen. Construction maps five
 * slots, registers both includes as contained bindings and invalidates everything. Later calls go
 * out to the includes in a fixed order, bottom layout before error layout. This binding's own
 * flags are guarded by its lock and only record that a pass is due.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.progress.DotLoader;

public final class ExchangeItemSizeSelectionBindingImpl extends ExchangeItemSizeSelectionBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Starts with every bit set, so a new instance is pending before invalidateAll narrows the flags
   * to 4.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout contentLayout;
  
  static {
    // Five slots: 0 is the root ConstraintLayout, 1 and 2 are the included layouts, and 3 and 4
    // are views found by id. The constructor must use the same count.
    androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    sIncludes = includes;
    String[] layoutNames = new String[2];
    layoutNames[0] = "exchange_size_bottom_button";
    layoutNames[1] = "exchange_error_screen";
    // Both includes sit under slot 0. exchange_size_bottom_button lands in slot 1 and
    // exchange_error_screen in slot 2.
    includes.setIncludes(0, layoutNames, new int[]{1, 2}, new int[]{R.layout.exchange_size_bottom_button, R.layout.exchange_error_screen});
    SparseIntArray viewIds = new SparseIntArray();
    viewIds.put(R.id.exchange_size_recyclerview, 3);
    viewIds.put(R.id.exchange_screen_dot_loader, 4);
    sViewsWithIds = viewIds;
  }
  
  public ExchangeItemSizeSelectionBindingImpl(androidx.databinding.DataBindingComponent component, @NonNull View view) {
    // The 5 passed here must match the IncludedLayouts size, covering slots 0 to 4.
    this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
  }
  
  private ExchangeItemSizeSelectionBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
    // Slot 2 is cast to ErrorStateBindingBase and slot 1 to CustomTextLayoutBinding, so these casts
    // must match the binding types of the included layouts.
    super(component, view, 2, (ErrorStateBindingBase)bindings[2], (DotLoader)bindings[4], (CustomTextLayoutBinding)bindings[1], (RecyclerView)bindings[3]);
    // Both includes are attached as children before invalidateAll, which calls into them.
    setContainedBinding(errorLayout);
    setContainedBinding(bottomLayout);
    contentLayout = (ConstraintLayout)bindings[0];
    contentLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    // Only this binding's own flags are read under the lock; the included bindings are asked
    // outside it.
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (bottomLayout.hasPendingBindings()) {
      return true;
    }
    if (errorLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 4 forces a full pass. Bits 1 and 2 are set later by onFieldChange for index 0 and index 1.
      mDirtyFlags = 4L;
    }
    // Each include is invalidated after the lock is released, and requestRebind comes last so the
    // rebind finds all three marked dirty.
    bottomLayout.invalidateAll();
    errorLayout.invalidateAll();
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int index, Object object, int fieldId)
  {
    // Only indices 0 and 1 are tracked, and only field id 0 on each; anything else reports no
    // change.
    if (index != 0) {
      // Index 1 sets bit 2, and index 0 is handled by setDirtyFlag, which sets bit 1. For example,
      // field id 0 on index 1 turns flags 4 into 6 and returns true.
      boolean changed = false;
      if (index != 1) {
        return false;
      }
      if (fieldId == 0) {
        synchronized (this) {
          mDirtyFlags |= 2L;
          changed = true;
        }
      }
      return changed;
    }
    return setDirtyFlag(fieldId);
  }
  
  @Override
  public final boolean setVariable(int index, Object object)
  {
    // Accepts every id and stores nothing.
    return true;
  }
  
  /**
   * Field id 0 sets bit 1 and returns true; any other id leaves the flags unchanged and returns
   * false.
   */
  public final boolean setDirtyFlag(int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this) {
        // OR keeps existing bits, so a full-refresh bit 4 that is already set stays set, and flags
        // 4 become 5.
        mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final void executeBindings() {
    // The flags are cleared before the includes run, so a change reported during their pass sets
    // bits again and is not lost.
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    // executeBindingsOn runs only the include's pending work, the bottom layout first and then the
    // error screen.
    executeBindingsOn(bottomLayout);
    executeBindingsOn(errorLayout);
  }
  
}
