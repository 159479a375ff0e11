package in.zennobex.android.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.p;

import in.zennobex.android.components.ViewIds;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Slot 0 is the Toolbar. toolbarContainer, toolbarTitle and toolbarTitleRight fill slots 1 to 3.
 */
public final class LayoutToolbarBinding extends ToolbarBinding {
  private static final p.i sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  /**
   * -1 sets every bit, so L() is true until j() runs.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.toolbarContainer, 1);
    sViewsWithIds.put(ViewIds.toolbarTitle, 2);
    sViewsWithIds.put(ViewIds.toolbarTitleRight, 3);
  }

  public LayoutToolbarBinding(androidx.databinding.f bindingComponent, @NonNull View root) {
    // The count 4 matches slots 0 to 3 read below. Keep it one above the highest index in
    // sViewsWithIds.
    this(bindingComponent, root, p.P(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutToolbarBinding(androidx.databinding.f bindingComponent, View root, Object[] bindings) {
    // Slot 1 goes to the toolbarContainer parameter, which the base drops.
    super(bindingComponent, root, 0, (Toolbar) bindings[0], (RelativeLayout) bindings[1], (CustomTextView) bindings[2], (CustomTextView) bindings[3]);
    this.toolbar.setTag(null);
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

  /**
   * This is the only method that clears the flags. Afterwards L() is false until N() runs again.
   */
  @Override
  public final void j() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
