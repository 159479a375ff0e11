package in.zennobex.android.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.p;

import in.zennobex.android.components.ViewIds;

/**
 * ViewIds.close maps to slot 1 (icon) and ViewIds.viewStub to slot 2 (frame). Slot 0 is cast to
 * the LinearLayout container.
 */
public final class BaseBottomDialogBinding extends BaseBottomSheetBinding {
  private static final p.i sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  /**
   * -1 sets every bit, so L() is true from construction. Only j() brings it back to 0.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.close, 1);
    sViewsWithIds.put(ViewIds.viewStub, 2);
  }

  public BaseBottomDialogBinding(androidx.databinding.f bindingComponent, @NonNull View root) {
    // The count 3 matches slots 0 to 2 read below. Keep it one above the highest index put in
    // sViewsWithIds.
    this(bindingComponent, root, p.P(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private BaseBottomDialogBinding(androidx.databinding.f bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ImageView) bindings[1], (FrameLayout) bindings[2]);
    this.container.setTag(null);
    c0(root);
    // rebind variables
    N();
  }

  @Override
  public final boolean L() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void N() {
    synchronized(this) {
      // This sets 1 rather than 0, so L() stays true after a rebind.
      mDirtyFlags = 0x1L;
    }
    Y();
  }

  @Override
  public final boolean W(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final boolean d0(int variableId, Object variable) {
      return true;
  }

  @Override
  public final void j() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
