package in.zennobex.android.hscart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.zennobex.android.hscart.domain.model.CartProduct;
import in.zennobex.android.hscart.ui.viewholder.CartItemViewHolder;

/**
 * Groups one binding per section of a cart item, all declared non-null. footer, as an
 * ErrorBinding, binds only a product, and removeSection binds neither a product nor a view holder.
 */
public abstract class CartItemBinding2 extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CartItemBindingBase itemSection;

  @NonNull
  public final ContentBinding headerSection;

  @NonNull
  public final ErrorBinding footer;

  @NonNull
  public final LoaderBinding loaderSection;

  @NonNull
  public final OptionsBinding detailSection;

  @NonNull
  public final RemoveConfirmationBinding removeSection;

  public static final int DEFAULT_STATE = 0;

  public CartItemViewHolder mViewHolder;

  public CartProduct mProduct;

  public CartItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CartItemBindingBase itemSection, ContentBinding headerSection, ErrorBinding footer,
      LoaderBinding loaderSection, OptionsBinding detailSection,
      RemoveConfirmationBinding removeSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSection = itemSection;
    this.headerSection = headerSection;
    this.footer = footer;
    this.loaderSection = loaderSection;
    this.detailSection = detailSection;
    this.removeSection = removeSection;
  }

  public abstract void setViewHolder(@Nullable CartItemViewHolder viewHolder);

  public abstract void setProduct(@Nullable CartProduct product);
}
