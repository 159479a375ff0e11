/*
 * Inflates the product details page layout and binds each section by handing its child view to
 * that section's own holder. For every section, the child is found by id under the root and then
 * passed to the holder's bind. Lookups run in a fixed order, and the first absent id aborts with a
 * NullPointerException naming it. A section view that exists but lacks its own children fails
 * inside the nested bind instead. ActionHeaderBinding.bind and ProductDetailsSectionBinding.bind,
 * for example, throw their own missing-view error, before later sections are checked. The sections
 * are exposed as fields and the ConstraintLayout root through getRoot.
 */
package in.zennobex.android.hspdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProductDetailsLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final APlusContentBinding aPlusContentView;

  @NonNull
  public final PriceInfoBinding brandPriceView;

  @NonNull
  public final ProductInfoSectionBinding deliveryInfoView;

  @NonNull
  public final PinCodeMessageBinding eddInfoView;

  /**
   * Header section wrapped by ActionHeaderBinding; its views come from the parentCollectionView
   * child, not from this root.
   */
  @NonNull
  public final ActionHeaderBinding parentCollectionView;

  /**
   * Holder for the child found under the productDetailsView id. It is a different view from this
   * layout's root, which is reached through getRoot.
   */
  @NonNull
  public final ProductDetailsSectionBinding productDetailsView;

  @NonNull
  public final PromoIndicatorBinding promoView;

  @NonNull
  public final CarouselDividerBinding recentlyViewedProductsView;

  @NonNull
  public final SizeChartBinding sizeSelectionView;

  /**
   * The only section kept unwrapped; findChildViewById returns it as a bare View, with no cast and
   * no nested bind.
   */
  @NonNull
  public final View startingPoint;

  private ProductDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull APlusContentBinding aPlusContent, @NonNull PriceInfoBinding brandPriceSection,
      @NonNull ProductInfoSectionBinding deliveryInfo, @NonNull PinCodeMessageBinding eddInfo,
      @NonNull ActionHeaderBinding parentCollection, @NonNull ConstraintLayout productDetailsView,
      @NonNull ProductDetailsSectionBinding productDetails, @NonNull PromoIndicatorBinding promo,
      @NonNull CarouselDividerBinding recentlyViewedProducts,
      @NonNull SizeChartBinding sizeSelection, @NonNull View startingPoint) {
    this.rootView = rootView;
    this.aPlusContentView = aPlusContent;
    this.brandPriceView = brandPriceSection;
    this.deliveryInfoView = deliveryInfo;
    this.eddInfoView = eddInfo;
    this.parentCollectionView = parentCollection;
    this.productDetailsView = productDetails;
    this.promoView = promo;
    this.recentlyViewedProductsView = recentlyViewedProducts;
    this.sizeSelectionView = sizeSelection;
    this.startingPoint = startingPoint;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is false, so the page is returned detached; parent, possibly null, only shapes
   * the root's layout params.
   */
  @NonNull
  public static ProductDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(in.zennobex.android.hspdp.LayoutIds.product_details_layout, parent,
        false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = in.zennobex.android.hspdp.ViewIds.aPlusContentView;
      View aPlusContentView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (aPlusContentView == null) {
        break missingId;
      }
      // Each nested bind runs right after its lookup succeeds. A failure inside it therefore
      // propagates from here, and the remaining ids are never looked up.
      APlusContentBinding aPlusContent = APlusContentBinding.bind(aPlusContentView);

      id = in.zennobex.android.hspdp.ViewIds.brandPriceView;
      View brandPriceView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (brandPriceView == null) {
        break missingId;
      }
      PriceInfoBinding brandPriceSection = PriceInfoBinding.bind(brandPriceView);

      id = in.zennobex.android.hspdp.ViewIds.deliveryInfoView;
      View deliveryInfoView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoView == null) {
        break missingId;
      }
      ProductInfoSectionBinding deliveryInfo = ProductInfoSectionBinding.bind(deliveryInfoView);

      id = in.zennobex.android.hspdp.ViewIds.eddInfoView;
      View eddInfoView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (eddInfoView == null) {
        break missingId;
      }
      PinCodeMessageBinding eddInfo = PinCodeMessageBinding.bind(eddInfoView);

      id = in.zennobex.android.hspdp.ViewIds.parentCollectionView;
      View parentCollectionView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (parentCollectionView == null) {
        break missingId;
      }
      ActionHeaderBinding parentCollection = ActionHeaderBinding.bind(parentCollectionView);

      // The local productDetailsView is this layout's root. The id productDetailsView names a
      // separate child section, which is looked up into productDetailsView_ and bound on its own.
      ConstraintLayout productDetailsView = (ConstraintLayout) rootView;

      id = in.zennobex.android.hspdp.ViewIds.productDetailsView;
      View productDetailsView_ = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (productDetailsView_ == null) {
        break missingId;
      }
      // The child, not the page root, is what ProductDetailsSectionBinding.bind receives, so its
      // lookups search only inside that section.
      ProductDetailsSectionBinding productDetails = ProductDetailsSectionBinding.bind(productDetailsView_);

      id = in.zennobex.android.hspdp.ViewIds.promoView;
      View promoView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (promoView == null) {
        break missingId;
      }
      PromoIndicatorBinding promo = PromoIndicatorBinding.bind(promoView);

      id = in.zennobex.android.hspdp.ViewIds.recentlyViewedProductsView;
      View recentlyViewedProductsView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewedProductsView == null) {
        break missingId;
      }
      CarouselDividerBinding recentlyViewedProducts = CarouselDividerBinding.bind(recentlyViewedProductsView);

      id = in.zennobex.android.hspdp.ViewIds.sizeSelectionView;
      View sizeSelectionView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sizeSelectionView == null) {
        break missingId;
      }
      SizeChartBinding sizeSelection = SizeChartBinding.bind(sizeSelectionView);

      // Last check. When it passes, every section has been found and bound.
      id = in.zennobex.android.hspdp.ViewIds.startingPoint;
      View startingPoint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (startingPoint == null) {
        break missingId;
      }

      // The root cast is passed twice: once as rootView and once for the productDetailsView
      // parameter.
      return new ProductDetailsLayoutBinding(productDetailsView, aPlusContent,
          brandPriceSection, deliveryInfo, eddInfo, parentCollection, productDetailsView, productDetails,
          promo, recentlyViewedProducts, sizeSelection, startingPoint);
    }
    // id holds whichever section id failed last; errors raised inside a nested bind never reach
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
