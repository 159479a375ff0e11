/*
 * Concrete binding for a return-reason row. It maps a radio button, a reason text, a comment box
 * and their container into AddressFieldBinding's fields. It follows the usual dirty-flag cycle
 * with one observable slot. setVariable only type-checks the model, and executeBindings only
 * clears the flags.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.edittext.BackAwareEditText;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.ReturnReasonViewModel;

public final class ReturnReasonItemBinding extends AddressFieldBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps four ids to slots 1 to 4. Slot 0 is the root LinearLayout, so mapBindings is given 5
   * slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.radio_button_linear_layout, 1);
    sViewsWithIds.put(R.id.return_items_reason_radio_button, 2);
    sViewsWithIds.put(R.id.return_item_reason_textview, 3);
    sViewsWithIds.put(R.id.reason_return_written_comments, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * -1 sets every bit, so the binding reports pending work until the first executeBindings.
   */
  private long mDirtyFlags = -1;
  public ReturnReasonItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ReturnReasonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots reach the superclass in the order 1, 4, 3, 2: container, comment box, reason text,
    // radio button.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[1]
        , (BackAwareEditText) bindings[4]
        , (CustomTextView) bindings[3]
        , (RadioButton) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
      // Sets bit 0x2 and schedules a rebind, after which executeBindings clears every bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 is the only observable slot, since localFieldCount is 1. Any other slot returns
      // false.
      case 0 :
        return onChangeViewModel((ReturnReasonViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      if (116 == variableId) {
        // the value is only type-checked, nothing is bound from it
        ReturnReasonViewModel viewModel = (ReturnReasonViewModel) variable;
      } 
      else {
        // Any other id returns false, so the caller knows the variable does not belong to this
        // binding.
        variableSet = false;
      }
    return variableSet;
  }

  private boolean onChangeViewModel(ReturnReasonViewModel ViewModel, int fieldId) {
    // Only fieldId 0 marks the row dirty and asks for a rebind. Other field changes are ignored.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // batch finished
  }
}
