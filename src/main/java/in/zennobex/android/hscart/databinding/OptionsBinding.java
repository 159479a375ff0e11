/*
 * Declares the views of a cart item's options block, a header with icon, label and amount, three
 * row containers, a note and several dividers, together with the view-holder and product variables
 * that a concrete subclass binds. The constructor only stores the references it keeps as fields,
 * and all binding work is left to the subclass behind the two abstract setters.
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

public abstract class OptionsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final View topDivider;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ConstraintLayout row1;

  @NonNull
  public final ConstraintLayout row2;

  @NonNull
  public final ConstraintLayout row3;

  @NonNull
  public final TextView note;

  @NonNull
  public final View footerDivider;

  /**
   * No value is assigned here, so this and mProduct start null until a setter implementation
   * writes them.
   */
  public CartItemViewHolder mViewHolder;

  public CartProduct mProduct;

  public OptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, ConstraintLayout container, ImageView icon, TextView label,
      View bottomDivider, View middleDivider, TextView amount, ConstraintLayout row1,
      ImageView row1Icon, TextView row1Text, ConstraintLayout row2, ImageView row2Icon,
      TextView row2Text, ConstraintLayout row3, TextView note, View footerDivider) {
    // _localFieldCount sizes the base binding's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.container = container;
    this.icon = icon;
    this.label = label;
    this.bottomDivider = bottomDivider;
    this.middleDivider = middleDivider;
    this.amount = amount;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.note = note;
    this.footerDivider = footerDivider;
  }

  /**
   * Both setters accept null, so a subclass must handle a missing view holder or product when it
   * binds.
   */
  public abstract void setViewHolder(@Nullable CartItemViewHolder viewHolder);

  public abstract void setProduct(@Nullable CartProduct product);
}
