/*
 * Maps the returns layout's root and its single React root view into the binding and keeps only a
 * dirty flag. There are no variables or observed fields. invalidateAll sets bit 0x1 and requests a
 * rebind, and executeBindings just clears it.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;

import net.mischneider.MSREventBridgeAwareReactRootView;

/**
 * Binding for the returns screen: a root layout that holds one React root view.
 */
public final class ActivityReturnsBindingImpl extends ActivityReturnsBinding {

  /**
   * There are no included layouts, so mapBindings resolves views through sViewsWithIds alone.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Index 1 matches the cast in the constructor, and index 0 is the root layout.
    sViewsWithIds.put(R.id.reactContainerLayout, 1);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so pending work is reported from construction on. The constructor's
   * invalidateAll narrows the value to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityReturnsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 2 covers the root at 0 and the one view at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityReturnsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 0, so onFieldChange has no field to handle and always returns false.
    super(bindingComponent, root, 0
        , (MSREventBridgeAwareReactRootView) bindings[1]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's tag is cleared, setRootTag(root) ties the root to this binding, and invalidateAll
    // then schedules the first pass.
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
    // Any variable id is reported as set, and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    // There is nothing to bind. Clearing the flag makes hasPendingBindings() report false from then on.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
