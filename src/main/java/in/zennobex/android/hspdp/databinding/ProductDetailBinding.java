/*
 * Inflates the product detail screen and binds every required child to a typed field in a single
 * pass. inflate looks up each id in a fixed order, hands the colorsWaysLayout section to its own
 * binding class, and takes the root itself as the content layout. The first null lookup leaves the
 * labeled block and is reported by resource name in a NullPointerException. A complete pass builds
 * the instance through the private constructor, and getRoot exposes the root ConstraintLayout,
 * which inflation attaches to no parent.
 */
package in.zennobex.android.hspdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import in.zennobex.android.components.carousel2.CarouselView;
import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.hspdp.LayoutIds;
import in.zennobex.android.hspdp.ViewIds;

/**
 * Instances come only from inflate, and the final fields stay fixed for the life of the binding,
 * so views are read from these references instead of being searched for again.
 */
public final class ProductDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addToBagBtn;

  @NonNull
  public final CardView backButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View bottomLayoutDivider;

  @NonNull
  public final TextView buyNowBtn;

  @NonNull
  public final TextView cartQuantity;

  /**
   * A nested binding rather than a view; its own children are resolved by
   * ColorWaysSectionBinding.bind during inflate.
   */
  @NonNull
  public final ColorWaysSectionBinding colorsWaysLayout;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView exploreCollections;

  @NonNull
  public final CardView goToWishlist;

  @NonNull
  public final CarouselView imageCarousel;

  @NonNull
  public final FrameLayout loader;

  /**
   * The same object as the root returned by getRoot, taken by cast rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView pdpContentRv;

  @NonNull
  public final FrameLayout pdpSheet;

  @NonNull
  public final ConstraintLayout plpForegroundTransitionWrapper;

  @NonNull
  public final ConstraintLayout scrollToTop;

  @NonNull
  public final CardView shoppingBag;

  @NonNull
  public final TextView soldOutCue;

  @NonNull
  public final View sttDivider;

  @NonNull
  public final HSImageView sttProductImage;

  @NonNull
  public final TextView sttProductName;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final HSImageView topBanner;

  @NonNull
  public final ImageView wishlist;

  /**
   * Private, and called only from inflate after all the lookups have succeeded.
   */
  private ProductDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addToBagBtn,
      @NonNull CardView backButton, @NonNull ConstraintLayout bottomLayout,
      @NonNull View bottomLayoutDivider, @NonNull TextView buyNowBtn,
      @NonNull TextView cartQuantity, @NonNull ColorWaysSectionBinding colorsWaysLayout,
      @NonNull ImageView dragHandle, @NonNull LinearLayout errorLayout,
      @NonNull TextView exploreCollections, @NonNull CardView goToWishlist,
      @NonNull CarouselView imageCarousel, @NonNull FrameLayout loader,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView pdpContentRv,
      @NonNull FrameLayout pdpSheet, @NonNull ConstraintLayout plpForegroundTransitionWrapper,
      @NonNull ConstraintLayout scrollToTop, @NonNull CardView shoppingBag,
      @NonNull TextView soldOutCue, @NonNull View sttDivider, @NonNull TextView sttGoToTopText,
      @NonNull HSImageView sttProductImage, @NonNull TextView sttProductName,
      @NonNull ImageView sttTopIcon, @NonNull ConstraintLayout toolbar,
      @NonNull View toolbarDivider, @NonNull HSImageView topBanner, @NonNull ImageView wishlist) {
    this.rootView = rootView;
    this.addToBagBtn = addToBagBtn;
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.bottomLayoutDivider = bottomLayoutDivider;
    this.buyNowBtn = buyNowBtn;
    this.cartQuantity = cartQuantity;
    this.colorsWaysLayout = colorsWaysLayout;
    this.dragHandle = dragHandle;
    this.errorLayout = errorLayout;
    this.exploreCollections = exploreCollections;
    this.goToWishlist = goToWishlist;
    this.imageCarousel = imageCarousel;
    this.loader = loader;
    this.contentLayout = contentLayout;
    this.pdpContentRv = pdpContentRv;
    this.pdpSheet = pdpSheet;
    this.plpForegroundTransitionWrapper = plpForegroundTransitionWrapper;
    this.scrollToTop = scrollToTop;
    this.shoppingBag = shoppingBag;
    this.soldOutCue = soldOutCue;
    this.sttDivider = sttDivider;
    this.sttProductImage = sttProductImage;
    this.sttProductName = sttProductName;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.topBanner = topBanner;
    this.wishlist = wishlist;
  }

  /**
   * Returns the inflated root, which the caller must attach itself because inflate passes no
   * parent.
   */
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and attachToRoot false, so the root's XML layout parameters are
    // not applied against any container, and the view is attached nowhere until the caller does
    // so.
    View rootView = inflater.inflate(LayoutIds.activity_product_detail, null, false);
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first absent id. Reordering them changes which
      // view a broken layout reports, not the result for a complete one. A view of the wrong type
      // under an id throws ClassCastException, which bypasses the missing-view message.
      id = ViewIds.addToBagBtn;
      TextView addToBagBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addToBagBtn == null) {
        break missingId;
      }

      id = ViewIds.backButton;
      CardView backButton = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.bottomLayout;
      ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.bottomLayoutDivider;
      View bottomLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutDivider == null) {
        break missingId;
      }

      id = ViewIds.buyNowBtn;
      TextView buyNowBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyNowBtn == null) {
        break missingId;
      }

      id = ViewIds.cartQuantity;
      TextView cartQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cartQuantity == null) {
        break missingId;
      }

      id = ViewIds.colorsWaysLayout;
      // Fetched as a plain View because its children are bound separately; the null check must
      // come before bind, which needs a real view.
      View colorsWaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorsWaysLayout == null) {
        break missingId;
      }
      // Any exception raised inside this call propagates out of inflate before the remaining
      // lookups below run.
      ColorWaysSectionBinding bindingColorsWaysLayout = ColorWaysSectionBinding.bind(colorsWaysLayout);

      id = ViewIds.dragHandle;
      ImageView dragHandle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = ViewIds.errorLayout;
      LinearLayout errorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = ViewIds.exploreCollections;
      TextView exploreCollections = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exploreCollections == null) {
        break missingId;
      }

      id = ViewIds.goToWishlist;
      CardView goToWishlist = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (goToWishlist == null) {
        break missingId;
      }

      id = ViewIds.imageCarousel;
      CarouselView imageCarousel = (CarouselView) ViewBindings.findChildViewById(rootView, id);
      if (imageCarousel == null) {
        break missingId;
      }

      id = ViewIds.loader;
      FrameLayout loader = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The root doubles as contentLayout. The cast throws ClassCastException if the layout's root
      // is not a ConstraintLayout, after every lookup above has succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.pdpContentRv;
      RecyclerView pdpContentRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pdpContentRv == null) {
        break missingId;
      }

      id = ViewIds.pdpSheet;
      FrameLayout pdpSheet = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (pdpSheet == null) {
        break missingId;
      }

      id = ViewIds.plpForegroundTransitionWrapper;
      ConstraintLayout plpForegroundTransitionWrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (plpForegroundTransitionWrapper == null) {
        break missingId;
      }

      id = ViewIds.scrollToTop;
      ConstraintLayout scrollToTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollToTop == null) {
        break missingId;
      }

      id = ViewIds.shoppingBag;
      CardView shoppingBag = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (shoppingBag == null) {
        break missingId;
      }

      id = ViewIds.soldOutCue;
      TextView soldOutCue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (soldOutCue == null) {
        break missingId;
      }

      id = ViewIds.sttDivider;
      View sttDivider = ViewBindings.findChildViewById(rootView, id);
      if (sttDivider == null) {
        break missingId;
      }

      id = ViewIds.sttGoToTopText;
      TextView sttGoToTopText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sttGoToTopText == null) {
        break missingId;
      }

      id = ViewIds.sttProductImage;
      HSImageView sttProductImage = (HSImageView) ViewBindings.findChildViewById(rootView, id);
      if (sttProductImage == null) {
        break missingId;
      }

      id = ViewIds.sttProductName;
      TextView sttProductName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sttProductName == null) {
        break missingId;
      }

      id = ViewIds.sttTopIcon;
      ImageView sttTopIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sttTopIcon == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbarDivider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = ViewIds.topBanner;
      HSImageView topBanner = (HSImageView) ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = ViewIds.wishlist;
      ImageView wishlist = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (wishlist == null) {
        break missingId;
      }

      // rootView is passed both as the private root and as contentLayout, so the two refer to one
      // view.
      return new ProductDetailBinding((ConstraintLayout) rootView, addToBagBtn, backButton,
          bottomLayout, bottomLayoutDivider, buyNowBtn, cartQuantity, bindingColorsWaysLayout,
          dragHandle, errorLayout, exploreCollections, goToWishlist, imageCarousel, loader,
          contentLayout, pdpContentRv, pdpSheet, plpForegroundTransitionWrapper, scrollToTop,
          shoppingBag, soldOutCue, sttDivider, sttGoToTopText, sttProductImage, sttProductName,
          sttTopIcon, toolbar, toolbarDivider, topBanner, wishlist);
    }
    // id still holds the last value assigned before the break. For instance, if loader is absent,
    // the message ends with the resource name of ViewIds.loader, and none of the later lookups
    // have run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
