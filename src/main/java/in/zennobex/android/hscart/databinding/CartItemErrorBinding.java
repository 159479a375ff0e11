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
  private static final androidx.databinding.p.i sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 and 2 are the indexes cast as errorImage and errorMessage in the private
    // constructor, and slot 0 is the root container. The count of 3 passed below must stay above
    // the highest slot.
    sViewsWithIds.put(ViewIds.errorImage, 1);
    sViewsWithIds.put(ViewIds.errorMessage, 2);
  }

  /**
   * Starts with every bit set; the constructor's N() call then narrows it to 4.
   */
  private long mDirtyFlags = -1L;

  public CartItemErrorBinding(@Nullable androidx.databinding.f bindingComponent, @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.p.P(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CartItemErrorBinding(androidx.databinding.f bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        );
    this.container.setTag(null);

    c0(root);

    N();
  }

  @Override
  public boolean L() {
    synchronized(this) {
      return (mDirtyFlags!=0);
    }
  }

  @Override
  public void N() {
    synchronized(this) {
      mDirtyFlags = 4;
    }
    Y();
  }

  /** set variable **/
  @Override
  public boolean d0(int variableId, @Nullable Object variable) {
    boolean status = true;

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
  public boolean W(int index, int eventArg, @Nullable Object LocalizedVariables) {
    return false;
  }

  @Override
  public void setProduct(@Nullable CartProduct product) {
    this.mProduct = product;

    synchronized (this) {
      mDirtyFlags |= 2;
    }
    notifyPropertyChanged(95);
    Y();
  }

  @Override
  public void j() {
    // Flags are copied and cleared under the lock. A setProduct call that runs during this pass
    // then sets its bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    boolean productLoadingBoolean0 = false;
    @Nullable Integer mProductLoadingStateNullable = null;
    @Nullable CartProduct productObj = mProduct;
    // Mask 6 covers bit 2 from setProduct and bit 4 from N().
    if ((6 & dirtyFlags) != 0) {

      if ((6 & dirtyFlags) != 0) {
        // A null product or null state counts as state 0, so the container is hidden.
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
