/*
 * Declares the error panel's container and the product variable that subclasses such as
 * CartItemErrorBinding bind; that subclass shows or hides the container from the product's loading
 * state.
 */
package in.zennobex.android.hscart.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.hscart.domain.model.CartProduct;

public abstract class ErrorBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  /**
   * Written by the subclass's setProduct before it requests a rebind.
   */
  public CartProduct mProduct;

  public ErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView errorImage, ConstraintLayout container, TextView errorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setProduct(@Nullable CartProduct product);
}
