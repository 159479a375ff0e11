package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.returnviewmodel.ReturnViewModel;

public final class OrderReturnCourierHeaderBinding extends PaymentOptionBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The numbers are slots in the bindings array. The constructor reads slots 1 to 6 as the views
    // with these ids, and slot 0 is the root LinearLayout.
    sViewsWithIds.put(R.id.return_shipment_courier_header_layout, 1);
    sViewsWithIds.put(R.id.return_shipment_courier_item_radio_button, 2);
    sViewsWithIds.put(R.id.radio_click_view, 3);
    sViewsWithIds.put(R.id.return_shipment_courier_item_header, 4);
    sViewsWithIds.put(R.id.dates_pick_up_text, 5);
    sViewsWithIds.put(R.id.change_address, 6);
  }

  /**
   * Starts with all bits set. Bit 0x1 marks a viewModel field change and 0x2 is the value invalidateAll sets.
   * hasPendingBindings reports pending work while any bit is set.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final CustomTextView datesPickUpText;
  @NonNull
  public final CustomTextView changeAddress;

  public OrderReturnCourierHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private OrderReturnCourierHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 matches the single local field id that onFieldChange handles (0).
    super(bindingComponent, root, 1
        , (CustomTextView) bindings[3]
        , (LinearLayout) bindings[1]
        , (CustomTextView) bindings[4]
        , (RadioButton) bindings[2]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.datesPickUpText = (CustomTextView) bindings[5];
    this.changeAddress = (CustomTextView) bindings[6];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    // Id 79 is accepted but its value is never stored or observed, so setting it marks nothing
    // dirty. Any other id returns false.
    if (79 == variableId) {
      // only checks the variable's type, nothing is bound from it
      ReturnViewModel viewModel = (ReturnViewModel) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeviewModel((ReturnViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeviewModel(ReturnViewModel viewModelIn, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // executeBindings only clears the flags; this layout has no expressions to apply, so bits 0x1 and 0x2
      // never change a view.
      mDirtyFlags = 0;
    }
  }
}
