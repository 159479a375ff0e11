package in.zennobex.android.hscart.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.hscart.domain.model.CartProduct;
import in.zennobex.android.hscart.ui.viewholder.CartItemViewHolder;

/**
 * Base for the cart item row binding. The seven view fields are fixed at construction and declared
 * non-null. The view holder and product are nullable and set later through the abstract setters.
 */
public abstract class CartItemBindingBase extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView subtotal;

  /**
   * Written by the subclass's setViewHolder; stays null until a view holder is bound.
   */
  public CartItemViewHolder mViewHolder;

  public CartProduct mProduct;

  public CartItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ConstraintLayout container, TextView price, ImageView thumbnail,
      ImageView removeButton, TextView quantity, TextView subtotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.container = container;
    this.price = price;
    this.thumbnail = thumbnail;
    this.removeButton = removeButton;
    this.quantity = quantity;
    this.subtotal = subtotal;
  }

  public abstract void setViewHolder(@Nullable CartItemViewHolder viewHolder);

  public abstract void setProduct(@Nullable CartProduct product);
}
