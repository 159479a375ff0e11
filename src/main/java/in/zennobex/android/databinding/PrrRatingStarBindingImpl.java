/*
 * Concrete binding for a star rating row made of a text, a rating bar and a ConstraintLayout
 * container. mapBindings fills a three-slot array from the root and two ids, and the private
 * constructor hands those slots to the superclass. Dirty flags follow the usual cycle:
 * invalidateAll sets them and executeBindings clears them. There are no variables or observed
 * fields.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.list.FixedListView;
import in.zennobex.android.components.textview.CustomTextView;

public final class PrrRatingStarBindingImpl extends PrrRatingStarBinding {

  /**
   * This layout includes no other layouts, so the includes table is null.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot map: 0 root layout, 1 rating text, 2 rating bar. Only the root layout has its tag
    // cleared.
    sViewsWithIds.put(R.id.star_rating_text, 1);
    sViewsWithIds.put(R.id.custom_rating_bar, 2);
  }

  public PrrRatingStarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are needed: the root at 0 plus the two ids mapped in the static block.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private PrrRatingStarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root, goes to the superclass as its ConstraintLayout argument. Unlike
    // PrrQuestionSectionBindingImpl, no private root field is kept.
    super(bindingComponent, root, 0
        , (FixedListView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (CustomTextView) bindings[1]
    );
    // ratingContainer is read from the superclass, so this line relies on super having run first.
    this.ratingContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * This -1 initialiser runs right after super returns, before invalidateAll in the constructor sets it to
   * 0x1.
   */
  private long mDirtyFlags = -1L;

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the only flag. There are no variables or observed fields, so only invalidateAll sets it and
      // executeBindings clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Every variable id returns true without anything being stored.
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is registered and no field change reaches here.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // A binding pass only clears the flags and writes nothing to the views.
      mDirtyFlags = 0;
    }
  }
}
