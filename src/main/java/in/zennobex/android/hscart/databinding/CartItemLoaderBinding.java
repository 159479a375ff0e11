/*
 * Drives a per-item loading overlay from a cart product's loading state and a view holder's
 * loading message. Each setter stores its variable, marks a dirty bit under the object's lock,
 * notifies the matching property id and requests a rebind. executeBindings takes and clears the
 * bits, then recomputes only what they touch. The product's state picks the overlay's visibility,
 * whether the progress bar or the icon shows, and the outer frame's background, while the title
 * text comes from the view holder, which is given the current product.
 */
package in.zennobex.android.hscart.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.components.util.ViewUtilsKt;
import in.zennobex.android.hscart.DrawableResources;
import in.zennobex.android.hscart.domain.model.CartProduct;
import in.zennobex.android.hscart.ui.viewholder.CartItemViewHolder;

public final class CartItemLoaderBinding extends LoaderBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long mDirtyFlags = -1L;

  public CartItemLoaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: loader container at 0, frame container at 1, progress bar at 2, icon at 3, title
    // at 4, as the private constructor's casts expect.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CartItemLoaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[4]
        , (ProgressBar) bindings[2]
        , (ImageView) bindings[3]
        );
    // Each view's mapping tag is cleared once its reference is held.
    this.container.setTag(null);
    this.loaderContainer.setTag(null);
    this.title.setTag(null);
    this.progressBar.setTag(null);
    this.icon.setTag(null);

    setRootTag(root);

    // Seeds bit 4 so the first pass computes visibility, background and title together.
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
      // Assigning bit 4 alone is enough, because masks 6 and 7 both include it and one pass then
      // refreshes every view.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  /** set variable **/
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean status = true;

    // Ids 53 and 95 are the only ones consumed; any other id yields false.
    if (53/* BR.viewHolder */ == variableId) {
      setViewHolder((CartItemViewHolder) variable);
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
    return false;
  }

  @Override
  public void setViewHolder(@Nullable CartItemViewHolder viewHolder) {
    this.mViewHolder = viewHolder;

    synchronized (this) {
      // Bit 1 marks the view holder, bit 2 the product, and bit 4 comes from invalidateAll().
      mDirtyFlags |= 1;
    }
    // Property 53 is the same view-holder id that setVariable dispatches on.
    notifyPropertyChanged(53);
    requestRebind();
  }

  @Override
  public void setProduct(@Nullable CartProduct product) {
    this.mProduct = product;

    synchronized (this) {
      mDirtyFlags |= 2;
    }
    notifyPropertyChanged(95);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a setter racing with this pass leaves its bit for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    boolean productLoadingBoolean0 = false;
    @Nullable Integer mProductLoadingStateNullable = null;
    int productLoadingIntValue2 = 0;
    // Each field is read once into a local, so every check below sees the same product and view
    // holder even if a setter runs during the pass.
    @Nullable CartProduct productObj = mProduct;
    String viewHolderGetLoadingMessageAsStringNullableViewHolderInt = null;
    @Nullable CartItemViewHolder viewHolderObj = mViewHolder;
    @androidx.annotation.Nullable java.lang.String viewHolderLoadingMessage = null;
    boolean productLoadingBoolean3 = false;
    boolean productLoadingBoolean4 = false;
    boolean productLoadingBoolean5 = false;
    Drawable loaderContainerViewDrawableFromAttrAppCompatImageViewLoadingDrawable6 = null;
    // Mask 7 runs when anything changed. The visibility and background work under mask 6 runs only
    // for product or invalidateAll() changes, so setViewHolder alone (flags 1) refreshes just the title.
    if ((7 & dirtyFlags) != 0) {
      if ((6 & dirtyFlags) != 0) {
        if (productObj != null) {
          mProductLoadingStateNullable = productObj.getLoadingState();
        }
        // A null product and a null state both become 0.
        productLoadingIntValue2 = mProductLoadingStateNullable == null ? 0 : mProductLoadingStateNullable;

        // -1 hides the loader, 1 shows the progress bar, 2 shows the icon
        productLoadingBoolean4 = (productLoadingIntValue2 != -1);
        productLoadingBoolean5 = (productLoadingIntValue2 == 1);
        productLoadingBoolean0 = (productLoadingIntValue2 == 2);
        productLoadingBoolean3 = productLoadingBoolean5;
        dirtyFlags |= productLoadingBoolean3 ? 0x10L : 0x8L;
        // Example: state 1 picks cart_loader_bg and shows the progress bar; states 2, 0 and -1
        // pick cart_loader_bg_green, so state 0 shows the overlay with the green background and
        // neither the bar nor the icon.
        loaderContainerViewDrawableFromAttrAppCompatImageViewLoadingDrawable6 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.container.getContext(), productLoadingBoolean5 ? DrawableResources.cart_loader_bg : DrawableResources.cart_loader_bg_green);
      }
      if (viewHolderObj != null) {
        // The product is passed even when it is null, and the view holder decides the message for
        // that case.
        viewHolderLoadingMessage = viewHolderObj.getLoadingMessage(productObj);
      }
      viewHolderGetLoadingMessageAsStringNullableViewHolderInt = viewHolderLoadingMessage;
    }

    if ((6 & dirtyFlags) != 0) {
      // The background drawable is resolved with the frame's context on every product-driven pass
      // and set on that same frame.
      this.container.setBackground(loaderContainerViewDrawableFromAttrAppCompatImageViewLoadingDrawable6);
      ViewUtilsKt.setVisible(this.loaderContainer, productLoadingBoolean4);
      ViewUtilsKt.setVisible(this.progressBar, productLoadingBoolean3);
      ViewUtilsKt.setVisible(this.icon, productLoadingBoolean0);
    }

    if ((7 & dirtyFlags) != 0) {
      // A null view holder leaves the message null, and that null is still passed to the title.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewHolderGetLoadingMessageAsStringNullableViewHolderInt);
    }
  }
}
