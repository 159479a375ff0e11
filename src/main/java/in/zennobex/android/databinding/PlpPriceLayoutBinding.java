/*
 * Binds a product tile price row to a ProductTileViewModel: the discount text, the retail and
 * regular prices, and the visibility of the discount, retail price and savings views. setViewModel
 * and a whole-object change of the viewModel set bit 0x1, while invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock. If either bit is set, it rereads every
 * getter and applies all the view updates together. There are no includes, so pending work is only
 * this binding's own flags.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.ProductTileViewModel;

public final class PlpPriceLayoutBinding extends ListItemBinding {

  /**
   * With no includes and no id-only views, all six slots are found by binding tag, and the
   * constructor clears each tag afterwards.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Bit 0x1 means viewModel was set or changed, and 0x2 is what invalidateAll sets. executeBindings recomputes when either
   * is set (mask 0x3). Bits 0x4/0x8 and 0x10/0x20 record the savings and discount branches on executeBindings'
   * local copy only.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final CustomTextView mboundView1;

  public PlpPriceLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PlpPriceLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 covers the single observed field, the viewModel.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[0]
        , (CustomTextView) bindings[5]
        , (CustomTextView) bindings[4]
        , (CustomTextView) bindings[2]
        , (LinearLayout) bindings[3]
    );
    // Slot 1 is kept private; its only binding is the retail price visibility.
    this.mboundView1 = (CustomTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.container.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.valueText.setTag(null);
    this.footer.setTag(null);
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
    // Variable id 91 is the only one this layout takes; other ids return false.
    if (91 == variableId) {
      setViewModel((ProductTileViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(ProductTileViewModel ViewModel) {
    // Local field id 0 is the id that onFieldChange routes to onChangeviewModel.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses the same id as setVariable, so observers of variable 91 hear of the change before the
    // rebind is scheduled.
    notifyPropertyChanged(91);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeviewModel((ProductTileViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeviewModel(ProductTileViewModel ViewModel, int fieldId) {
    // Only field id 0, a change to the whole viewModel, marks it dirty. A single-property change
    // returns false and does not rebind until the whole object is signalled or set again.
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
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear under the lock, so changes made during the pass set new bits for a
      // later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProductTileViewModel viewModel = this.viewModel;
    int viewModelRetailPriceVisibility = 0;
    java.lang.String viewModelRegularPriceFormatted = null;
    java.lang.String viewModelRetailPriceFormatted = null;
    java.lang.String viewModelDiscountText = null;
    boolean viewModelShouldShowSavings = false;
    boolean viewModelShouldShowDiscount = false;
    int viewModelShouldShowSavingsViewVISIBLEViewGONE = 0;
    int viewModelShouldShowDiscountViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null viewModel the defaults stay. Visibility is 0, which is View.VISIBLE, the texts
      // are null and both flags are false. So titleText and footer become GONE, while mboundView1
      // and valueText stay visible.
      if (viewModel != null) {
        viewModelRetailPriceVisibility = viewModel.getRetailPriceVisibility();
        viewModelRetailPriceFormatted = viewModel.getRetailPriceFormatted();
        viewModelRegularPriceFormatted = viewModel.getRegularPriceFormatted();
        viewModelDiscountText = viewModel.getDiscountText();
        viewModelShouldShowSavings = viewModel.shouldShowSavings();
        viewModelShouldShowDiscount = viewModel.shouldShowDiscount();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= viewModelShouldShowSavings ? 0x8L : 0x4L;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= viewModelShouldShowDiscount ? 0x20L : 0x10L;
      }

      viewModelShouldShowSavingsViewVISIBLEViewGONE = viewModelShouldShowSavings ? View.VISIBLE : View.GONE;
      viewModelShouldShowDiscountViewVISIBLEViewGONE = viewModelShouldShowDiscount ? View.VISIBLE : View.GONE;
    }

    // Uses the same mask as above, so the getters and all view writes run together, with no
    // per-property bits.
    if ((dirtyFlags & 0x3L) != 0) {

      this.mboundView1
          .setVisibility(viewModelRetailPriceVisibility);
      // titleText shows the discount text and is visible only when shouldShowDiscount is true.
      this.titleText.setVisibility(viewModelShouldShowDiscountViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter
          .setText(titleText, viewModelDiscountText);
      androidx.databinding.adapters.TextViewBindingAdapter
          .setText(subtitleText, viewModelRetailPriceFormatted);
      androidx.databinding.adapters.TextViewBindingAdapter
          .setText(valueText, viewModelRegularPriceFormatted);
      // valueText, which holds the regular price, shares the retail price visibility with
      // mboundView1.
      this.valueText
          .setVisibility(viewModelRetailPriceVisibility);
      this.footer
          .setVisibility(viewModelShouldShowSavingsViewVISIBLEViewGONE);
    }
  }
}
