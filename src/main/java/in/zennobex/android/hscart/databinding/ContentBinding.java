/*
 * Gives code typed access to the views of one cart row's content section, plus the row's product.
 * The constructor hands the binding component, root view and local field count to ViewDataBinding,
 * then stores each view argument in the field of the same name, in declaration order. The product
 * field starts out null. setProduct is the one abstract member, so a subclass decides how a new
 * product is stored and pushed into these views.
 */
package in.zennobex.android.hscart.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

import in.zennobex.android.components.messagebar.MessageBarNew;
import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.hscart.domain.model.CartProduct;

/**
 * Base for the product content section of a cart row (layout cart_item_content): image card,
 * name, size, prices, discount, quantity and the low-inventory cue. Only the product can be bound.
 */
public abstract class ContentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull public final TextView regularPrice;
  @NonNull public final Group brandContainer;
  @NonNull public final TextView actualPriceSymbol;
  @NonNull public final Barrier dividerView;
  @NonNull public final TextView brandLabel;
  @NonNull public final ConstraintLayout contentLayout;
  @NonNull public final TextView discountText;
  @NonNull public final TextView priceHeadingText;
  @NonNull public final Group discountedPriceGroup;
  @NonNull public final TextView sellingPriceSymbol;
  @NonNull public final TextView quantityPriceText;
  @NonNull public final Guideline guideline;
  @NonNull public final TextView lowInventoryDot;
  @NonNull public final Group visualCueView;
  @NonNull public final TextView lowInventoryText;
  @NonNull public final MessageBarNew messageBar;
  @NonNull public final FrameLayout moreButton;
  @NonNull public final ImageView optionsImage;
  @NonNull public final HSImageView imageView;
  @NonNull public final MaterialCardView card;
  @NonNull public final TextView productName;
  @NonNull public final TextView productSize;
  @NonNull public final TextView optionsLabel;
  @NonNull public final TextView quantityText;
  @NonNull public final TextView quantityTile;
  @NonNull public final CardView cardView;
  @NonNull public final TextView messageText;

  @Nullable public CartProduct product;

  public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView regularPrice, Group brandContainer, TextView actualPriceSymbol, Barrier dividerView,
      TextView brandLabel, ConstraintLayout contentLayout, TextView discountText,
      TextView priceHeadingText, Group discountedPriceGroup, TextView sellingPriceSymbol,
      TextView quantityPriceText, Guideline guideline, TextView lowInventoryDot, Group visualCueView,
      TextView lowInventoryText, MessageBarNew messageBar, FrameLayout moreButton, ImageView optionsImage,
      HSImageView imageView, MaterialCardView card, TextView productName, TextView productSize,
      TextView optionsLabel, TextView quantityText, TextView quantityTile, CardView cardView,
      TextView messageText) {
    // Java requires the superclass constructor to run first, so ViewDataBinding holds the root
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.regularPrice = regularPrice;
    this.brandContainer = brandContainer;
    this.actualPriceSymbol = actualPriceSymbol;
    this.dividerView = dividerView;
    this.brandLabel = brandLabel;
    this.contentLayout = contentLayout;
    this.discountText = discountText;
    this.priceHeadingText = priceHeadingText;
    this.discountedPriceGroup = discountedPriceGroup;
    this.sellingPriceSymbol = sellingPriceSymbol;
    this.quantityPriceText = quantityPriceText;
    this.guideline = guideline;
    this.lowInventoryDot = lowInventoryDot;
    this.visualCueView = visualCueView;
    this.lowInventoryText = lowInventoryText;
    this.messageBar = messageBar;
    this.moreButton = moreButton;
    this.optionsImage = optionsImage;
    this.imageView = imageView;
    this.card = card;
    this.productName = productName;
    this.productSize = productSize;
    this.optionsLabel = optionsLabel;
    this.quantityText = quantityText;
    this.quantityTile = quantityTile;
    this.cardView = cardView;
    this.messageText = messageText;
  }

  public abstract void setProduct(@Nullable CartProduct product);
}
