/*
 * Shows an error panel's container when the bound product's loading state is 3 and hides it
 * otherwise. Setting the product stores it, raises a dirty bit under the object's lock, notifies
 * property 95 and asks for a rebind. executeBindings later takes and clears the bits and applies
 * visibility only when bit 2 or bit 4 was set. It reads no views other than the container.
 */
package in.zennobex.android.hscart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.components.util.ViewUtilsKt;
import in.zennobex.android.hscart.ViewIds;
import in.zennobex.android.hscart.domain.model.CartProduct;
import in.zennobex.android.hscart.ui.viewholder.CartItemViewHolder;

public final class CartItemErrorBinding extends ErrorBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // mapBindings puts the view with each of these ids at the given index of its result array, and
    // index 0 holds the container.
    sViewsWithIds.put(ViewIds.errorImage, 1);
    sViewsWithIds.put(ViewIds.errorMessage, 2);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll() call then narrows it to 4.
   */
  private long mDirtyFlags = -1L;

  public CartItemErrorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: container at 0, error image at 1, error message at 2, matching the casts in the
    // private constructor.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CartItemErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        );
    // Clears the tag the container carried when mapBindings located it.
    this.container.setTag(null);

    setRootTag(root);

    // Raises dirty bit 4 so the first pass applies the initial visibility even before any product
    // is set.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return (mDirtyFlags!=0);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so bit 4 replaces a pending product bit; mask 6 still covers
      // both, so nothing is skipped.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  /** set variable **/
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean status = true;

    // Ids 53 and 95 are the only ones handled; any other id returns false so the caller learns the
    // variable was not consumed.
    if (53/* BR.viewHolder */ == variableId) {
      // the view holder is accepted but not used by this layout
      CartItemViewHolder viewHolder = (CartItemViewHolder) variable;
    } else if (95/* BR.product */ == variableId) {
      setProduct((CartProduct) variable);
    } else {
      // param/variable not found
      status = false;
    }
    return status;
  }

  @Override
  public boolean onFieldChange(int index, @Nullable Object LocalizedVariables, int eventArg) {
    // The local field count is 0, so no observable field is watched and no field change ever
    // requests a rebind.
    return false;
  }

  @Override
  public void setProduct(@Nullable CartProduct product) {
    // The field is written before the flag, so the pass the flag triggers reads the new product.
    this.mProduct = product;

    synchronized (this) {
      mDirtyFlags |= 2;
    }
    // Notifies listeners registered for property 95 on this binding.
    notifyPropertyChanged(95);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock: a setProduct that races with this pass sets its bit
      // again for a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    boolean productLoadingBoolean0 = false;
    @Nullable Integer mProductLoadingStateNullable = null;
    @Nullable CartProduct productObj = mProduct;
    // Mask 6 covers bit 2 from setProduct and bit 4 from invalidateAll().
    if ((6 & dirtyFlags) != 0) {

      if ((6 & dirtyFlags) != 0) {
        if (productObj != null) {
          mProductLoadingStateNullable = productObj.getLoadingState();
        }

        // the error layout is shown only for loading state 3
        productLoadingBoolean0 = (mProductLoadingStateNullable == null ? 0 : mProductLoadingStateNullable) == 3;
      }
    }

    if ((6 & dirtyFlags) != 0) {
      ViewUtilsKt.setVisible(this.container, productLoadingBoolean0);
    }
  }
}
