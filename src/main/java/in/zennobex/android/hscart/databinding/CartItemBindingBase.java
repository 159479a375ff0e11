/*
 * Holds the views of a cart item row, an update-quantity text, price and quantity texts, decrement
 * and increment icons and a remove text, plus the view-holder and product variables that a
 * concrete subclass binds into them. The constructor only stores the view references it is handed,
 * and binding work is left to the subclass.
 */
package in.zennobex.android.hscart.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.hscart.domain.model.CartProduct;
import in.zennobex.android.hscart.ui.viewholder.CartItemViewHolder;

public abstract class CartItemBindingBase extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView updateQuantityBtn;

  @NonNull
  public final ConstraintLayout cartItemRoot;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView decrementBtn;

  @NonNull
  public final ImageView incrementBtn;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView removeButton;

  /**
   * No value is assigned here, so this and mProduct start null until a setter implementation
   * writes them.
   */
  public CartItemViewHolder mViewHolder;

  public CartProduct mProduct;

  public CartItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView updateQuantityBtn, ConstraintLayout cartItemRoot, TextView priceText, ImageView decrementBtn,
      ImageView incrementBtn, TextView quantityText, TextView removeButton) {
    // _localFieldCount tells the base binding how many observable fields it tracks for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.updateQuantityBtn = updateQuantityBtn;
    this.cartItemRoot = cartItemRoot;
    this.priceText = priceText;
    this.decrementBtn = decrementBtn;
    this.incrementBtn = incrementBtn;
    this.quantityText = quantityText;
    this.removeButton = removeButton;
  }

  /**
   * Implementations take null, so binding code must cope with a missing view holder or product.
   */
  public abstract void setViewHolder(@Nullable CartItemViewHolder viewHolder);

  public abstract void setProduct(@Nullable CartProduct product);
}
