/*
 * Concrete binding for an exchange reason item row that binds no variables. The constructor passes
 * the five views found by mapBindings to the ExchangeReasonItemBinding superclass. The dirty-flag
 * methods only record whether the single pending pass has run.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.edittext.CustomEditText;
import in.zennobex.android.components.textview.CustomTextView;

public final class ReasonInputBinding extends ExchangeReasonItemBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    // These ids fill slots 1 to 4 of the five-slot array given to mapBindings, and slot 0 holds
    // the root ConstraintLayout.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.reason_text, 1);
    viewsWithIds.put(R.id.selection_icon, 2);
    viewsWithIds.put(R.id.reason_input, 3);
    viewsWithIds.put(R.id.quantity_item_divider, 4);
  }

  /**
   * The initial -1 keeps the binding marked dirty until the constructor's invalidateAll narrows it
   * to 0x1.
   */
  private long dirtyFlags = -1;

  public ReasonInputBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 5 covers slots 0 to 4 and must grow if another id is added to viewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  private ReasonInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: nothing is observed, so onFieldChange() always returns false.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (View) bindings[4]
        , (CustomEditText) bindings[3]
        , (CustomTextView) bindings[1]
        , (ImageView) bindings[2]
        );
    this.card.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag. executeBindings() just clears it, because no view takes a bound value.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction or any invalidateAll until the next executeBindings(), since these
      // are the only two places that change the flags.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
