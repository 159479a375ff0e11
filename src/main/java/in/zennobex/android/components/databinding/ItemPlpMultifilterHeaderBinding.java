package in.zennobex.android.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.p;

import in.zennobex.android.components.ViewIds;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * title maps to slot 1 and expandListIcon to slot 2. Slot 0 is the RelativeLayout container.
 */
public final class ItemPlpMultifilterHeaderBinding extends ImageRelativeTextBinding {
  private static final p.i sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  /**
   * -1 sets every bit, so L() is true until j() clears the flags.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.title, 1);
    sViewsWithIds.put(ViewIds.expandListIcon, 2);
  }

  public ItemPlpMultifilterHeaderBinding(androidx.databinding.f bindingComponent, @NonNull View root) {
    // The count 3 matches slots 0 to 2 read below. Keep it one above the highest index in
    // sViewsWithIds.
    this(bindingComponent, root, p.P(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemPlpMultifilterHeaderBinding(androidx.databinding.f bindingComponent, View root, Object[] bindings) {
    // The base order is icon, container, text, so slots are passed as 2, 0, 1. expandListIcon
    // becomes icon and title becomes text.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (RelativeLayout) bindings[0], (CustomTextView) bindings[1]);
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
