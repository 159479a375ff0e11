package in.zennobex.android.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.p;

import in.zennobex.android.components.ViewIds;
import in.zennobex.android.components.button.CustomButton;

/**
 * Slot 0 is kept privately as rootFrame. Slot 1, from ViewIds.apply_filter, goes to the base
 * constructor.
 */
public final class ButtonFilterApplyBinding extends CustomButtonBinding {
  private static final p.i sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout rootFrame;
  /**
   * -1 sets every bit, so L() reports true until j() clears the flags.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.apply_filter, 1);
  }

  public ButtonFilterApplyBinding(androidx.databinding.f bindingComponent, @NonNull View root) {
    // The count 2 matches slots 0 and 1 read below. Keep it one above the highest index in
    // sViewsWithIds.
    this(bindingComponent, root, p.P(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ButtonFilterApplyBinding(androidx.databinding.f bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CustomButton) bindings[1]);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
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
