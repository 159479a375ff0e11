/*
 * Declares the binding base for a product grid tile. Its protected constructor takes every view
 * and the nested color variants binding by position and stores each one in a public final field.
 * Subclasses must therefore pass the sixteen values in declaration order, after the component,
 * root and local field count that go to ViewDataBinding.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.carousel.indicator.PageIndicatorView;
import in.zennobex.android.hsplp.databinding.ColorVariantsBinding;

/**
 * Base of the XL product tile (layout_xltile_carousel): the image carousel with its page
 * indicator, name, brand, prices and discount, the wishlist icon, visual cues and the color
 * variants include. It declares no variables.
 */
public abstract class GridItemBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Space bottomSpacer;

  /**
   * This is a nested binding rather than a view, and its own views are reached through it.
   */
  @NonNull
  public final ColorVariantsBinding colorVariantsBinding;

  @NonNull
  public final PageIndicatorView indicator;

  /**
   * The discount and two price texts share the TextView type, as do nameText and brandText, so
   * swapping any of them in a call still compiles.
   */
  @NonNull
  public final TextView pidItemProductDiscount;

  @NonNull
  public final TextView pidItemRegularPrice;

  @NonNull
  public final TextView pidItemRetailPrice;

  /**
   * Two LinearLayouts and two ConstraintLayouts also share types, so their order in the call
   * matters too.
   */
  @NonNull
  public final LinearLayout colorVariantsContainer;

  @NonNull
  public final ConstraintLayout carouselContainer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final LinearLayout regularPriceContainer;

  @NonNull
  public final RelativeLayout visualCuesContainer;

  @NonNull
  public final ImageView wishlistIcon;

  @NonNull
  public final ConstraintLayout gridItemContent;

  @NonNull
  public final RecyclerView carouselList;

  /**
   * The constructor is protected, so instances come only from subclasses.
   */
  protected GridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Space bottomSpacer, ColorVariantsBinding colorVariantsBinding,
      PageIndicatorView indicator, TextView pidItemProductDiscount, TextView pidItemRegularPrice,
      TextView pidItemRetailPrice, LinearLayout colorVariantsContainer,
      ConstraintLayout carouselContainer, TextView nameText, TextView brandText,
      LinearLayout regularPriceContainer, RelativeLayout visualCuesContainer,
      ImageView wishlistIcon, ConstraintLayout gridItemContent, RecyclerView carouselList) {
    // Assignments follow the parameter list one to one, and each argument goes to the field of the
    // same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.bottomSpacer = bottomSpacer;
    this.colorVariantsBinding = colorVariantsBinding;
    this.indicator = indicator;
    this.pidItemProductDiscount = pidItemProductDiscount;
    this.pidItemRegularPrice = pidItemRegularPrice;
    this.pidItemRetailPrice = pidItemRetailPrice;
    this.colorVariantsContainer = colorVariantsContainer;
    this.carouselContainer = carouselContainer;
    this.nameText = nameText;
    this.brandText = brandText;
    this.regularPriceContainer = regularPriceContainer;
    this.visualCuesContainer = visualCuesContainer;
    this.wishlistIcon = wishlistIcon;
    this.gridItemContent = gridItemContent;
    this.carouselList = carouselList;
  }
}
