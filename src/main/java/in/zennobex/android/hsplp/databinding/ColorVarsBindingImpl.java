/*
 * Concrete binding for the color variants layout: the constructor maps the root's views into a
 * three-slot array, hands them to the base class and marks everything dirty. executeBindings
 * consumes the single dirty bit and underlines the count text. There are no variables or observed
 * fields, so in this class only invalidateAll sets the bit again after the first pass.
 */
package in.zennobex.android.hsplp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.util.ViewUtilsKt;
import in.zennobex.android.hsplp.ResourceIds;

public final class ColorVarsBindingImpl extends ColorVariantsBinding {

  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only colorVarsRv is found by id, at slot 2. The colorVariantsLayout and moreColorsCount are found by their
    // binding tags, in slots 0 and 1 of the 3-slot array.
    sViewsWithIds.put(ResourceIds.colorVarsRv, 2);
  }

  // dirty flag
  private long mDirtyFlags = -1L;

  public ColorVarsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  /**
   * Slot indexes must match the map built in the static block: bindings[2] is the id-mapped
   * RecyclerView, and slots 0 and 1 come from binding tags.
   */
  private ColorVarsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
    );
    // The tags used to find these views during mapping are cleared once they are held here;
    // setRootTag then ties the root to this binding.
    this.colorVariantsLayout.setTag(null);
    this.moreColorsCount.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting exactly 0x1 replaces the initial -1 so executeBindings sees one known bit.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id, although the layout declares no variables.
    return true;
  }

  // Field change callback; this layout observes no fields.
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under the lock means a change that arrives during binding sets a
      // fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full invalidation sets this bit, so setUnderline runs on the first bind and after
    // each invalidateAll.
    if ((dirtyFlags & 0x1L) != 0) {
      ViewUtilsKt.setUnderline(moreColorsCount);
    }
  }
}
