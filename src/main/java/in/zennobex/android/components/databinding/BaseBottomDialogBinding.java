package in.zennobex.android.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.ViewIds;

/**
 * ViewIds.close maps to slot 1 (close) and ViewIds.viewStub to slot 2 (frame). Slot 0 is cast to
 * the LinearLayout container.
 */
public final class BaseBottomDialogBinding extends BaseBottomSheetBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  /**
   * -1 sets every bit, so hasPendingBindings() is true from construction. Only executeBindings() brings it back to 0.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.close, 1);
    sViewsWithIds.put(ViewIds.viewStub, 2);
  }

  public BaseBottomDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 3 matches slots 0 to 2 read below. Keep it one above the highest index put in
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private BaseBottomDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ImageView) bindings[1], (FrameLayout) bindings[2]);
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
      // This sets 1 rather than 0, so hasPendingBindings() stays true after a rebind.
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
