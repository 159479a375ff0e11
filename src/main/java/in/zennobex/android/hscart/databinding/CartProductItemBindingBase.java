/*
 * Declares the binding for one cart product row, holding the six section bindings and the product
 * and view holder variables that subclasses apply through the abstract setters.
 */
package in.zennobex.android.hscart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.zennobex.android.hscart.domain.model.CartProduct;
import in.zennobex.android.hscart.ui.viewholder.CartItemViewHolder;

/**
 * Groups one binding per section of a cart item, all declared non-null. errorContainer, as an
 * ErrorBinding, binds only a product, and removeConfirmationContainer binds neither a product nor a view holder.
 */
public abstract class CartProductItemBindingBase extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CartItemBindingBase changeQuantityContainer;

  @NonNull
  public final ContentBinding contentContainer;

  @NonNull
  public final ErrorBinding errorContainer;

  @NonNull
  public final LoaderBinding loaderContainer;

  @NonNull
  public final OptionsBinding optionsContainer;

  @NonNull
  public final RemoveConfirmationBinding removeConfirmationContainer;

  public static final int DEFAULT_STATE = 0;

  public CartItemViewHolder mViewHolder;

  public CartProduct mProduct;

  public CartProductItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CartItemBindingBase itemSection, ContentBinding headerSection, ErrorBinding footer,
      LoaderBinding loaderSection, OptionsBinding detailSection,
      RemoveConfirmationBinding removeSection) {
    // Section parameters are assigned by position, so itemSection becomes changeQuantityContainer,
    // headerSection contentContainer, footer errorContainer, loaderSection loaderContainer,
    // detailSection optionsContainer and removeSection removeConfirmationContainer.
    super(_bindingComponent, _root, _localFieldCount);
    this.changeQuantityContainer = itemSection;
    this.contentContainer = headerSection;
    this.errorContainer = footer;
    this.loaderContainer = loaderSection;
    this.optionsContainer = detailSection;
    this.removeConfirmationContainer = removeSection;
  }

  /**
   * Returns mViewHolder as stored; it stays null until something assigns it.
   */
  public CartItemViewHolder getViewHolder() {
    return mViewHolder;
  }

  public CartProduct getProduct() {
    return mProduct;
  }

  /**
   * Subclasses implement both setters, and the annotations allow a null argument.
   */
  public abstract void setViewHolder(@Nullable CartItemViewHolder viewHolder);

  public abstract void setProduct(@Nullable CartProduct product);
}
