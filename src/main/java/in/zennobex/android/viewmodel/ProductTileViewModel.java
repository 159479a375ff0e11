/*
 * Binds one ProductPlp to a product tile and handles taps on it. Getters derive price, discount,
 * stock and visibility values from the product. An isTile value of 1 marks a custom tile that
 * hides price and stock details, and isUpcoming suppresses the price, discount and low-stock
 * display. The static openProduct and trackProductClick send a tap either to the product detail
 * screen or, for a custom tile, to its deep link, using the position and total count set through
 * setters and the boutique name given at construction.
 */
package in.zennobex.android.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;

import in.zennobex.android.R;
import in.zennobex.android.analytics.CommonPropertiesHelper;
import in.zennobex.android.api.model.ProductPlp;
import in.zennobex.android.application.IntentRouter;
import in.zennobex.android.attribution.OrderAttributionHelper;
import in.zennobex.android.common.helper.FlowTracker;
import in.zennobex.android.components.util.BundleFactory;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.DeepLinkHelper;

import java.lang.ref.WeakReference;

public final class ProductTileViewModel extends BaseObservable {
    /**
     * Stays -1 until setPosition is called, and is passed as-is into the bundle and into the
     * custom tile call.
     */
    private int position = -1;
    private WeakReference<Context> context;
    private ProductPlp product;
    private int rowPosition;
    private int totalBoutiqueCount = 0;
    private String section;
    private String funnelSection;
    private String plpScreenId;
    private boolean refreshCarousel;
    private boolean isMultiBrand;
    private int boutiqueId;
    private String boutiqueName;
    private long endTime;
    private long restTime;
    private boolean isUpcoming;

    public ProductTileViewModel(Context mContext, ProductPlp product, boolean isMultiBrand, int boutiqueId, String boutiqueName,
            long endTime, long restTime,boolean isUpcoming, String plpScreenId) {
        this.isMultiBrand = isMultiBrand;
        this.boutiqueId = boutiqueId;
        this.boutiqueName = boutiqueName;
        this.endTime = endTime;
        this.restTime = restTime;
        this.isUpcoming = isUpcoming;
        this.context = new WeakReference<>(mContext);
        this.product = product;
        this.plpScreenId = plpScreenId;
    }

    /**
     * Leaves the boutique fields, the end and rest times and isUpcoming at their defaults, so
     * boutiqueName is null and tiles built this way never count as upcoming.
     */
    public ProductTileViewModel(Context context, ProductPlp product,
                                String plpScreenId) {
        this.context = new WeakReference<>(context);
        this.product = product;
        this.plpScreenId = plpScreenId;
    }

    /**
     * Assumes a non-null product. An ordinary product opens its detail screen for a result with
     * request code 1003. Its bundle is tagged "boutique" and carries the boutique name as
     * origination, "xl" or "normal" depending on isXLTile, the total count and the position. A
     * custom tile does nothing unless its tileAction is non-empty.
     */
    public static void openProduct(ProductTileViewModel viewModel) {
        if (viewModel.product.isTile != 1) {
            String origination = viewModel.boutiqueName;
            String listType = viewModel.product.isXLTile ? "xl" : "normal";
            String brandName = viewModel.product.brandName;
            int quantity = viewModel.product.canWishList == 1 ? viewModel.product.quantity : viewModel.product.quantity;
            int categoryId = viewModel.product.categoryId;
            int subCategoryId = viewModel.product.subCategoryId;
            float retailPrice = viewModel.product.retailPrice;
            Bundle bundle = BundleFactory.buildSearchBundle(origination, "boutique",
                    listType, viewModel.totalBoutiqueCount, viewModel.position);
            IntentRouter.openProductDetailForResult(viewModel.context.get(), viewModel.product.id, bundle, 1003);
        } else {
            if (!TextUtils.isEmpty(viewModel.product.tileAction)) {
                // Tracking is reset and tagged before the deep link opens; for product id 42, both
                // helpers receive "CPT42".
                FlowTracker.resetFlowCounter();
                CommonPropertiesHelper.getInstance().addCommonProperty("CPT" + viewModel.product.id);
                OrderAttributionHelper.getInstance().addAttributionData(null, null, 0, null, null, null, "CPT" + viewModel.product.id, null, null, null);
                DeepLinkHelper.openCustomProductTile(viewModel.context.get(), viewModel.product.tileAction,
                        viewModel.product.name, viewModel.product.action_type, "Custom product_" + viewModel.product.id,
                        viewModel.product.id, viewModel.product.showFeatureVideo, viewModel.position, viewModel.boutiqueName, viewModel.totalBoutiqueCount);
            }

        }

    }

    /**
     * Only non-tile products with a positive id are handled. The attribution row is one-based, so
     * rowPosition 0 is recorded as 1. The detail screen then opens with a fixed homepage bundle
     * rather than the boutique bundle that openProduct builds.
     */
    public static void trackProductClick(ProductTileViewModel productTileViewModel) {
        if (productTileViewModel.product != null
                && productTileViewModel.product.isTile != 1
                && productTileViewModel.product.id > 0) {
            OrderAttributionHelper.getInstance().addAttributionData(null,
                    "Product" + productTileViewModel.product.id, productTileViewModel.rowPosition + 1,
                    productTileViewModel.funnelSection, null, productTileViewModel.section, null,
                    null, null, null);
            String brandName = productTileViewModel.product.brandName;
            int quantity = productTileViewModel.product.canWishList == 1 ? productTileViewModel.product.quantity : productTileViewModel.product.quantity;
            int categoryId = productTileViewModel.product.categoryId;
            int subCategoryId = productTileViewModel.product.subCategoryId;
            float retailPrice = productTileViewModel.product.retailPrice;
            Bundle bundle = BundleFactory.buildSearchBundle("homepage", "homepage", "other", 0, 0);
            Context context = productTileViewModel.context.get();
            IntentRouter.openProductDetail(productTileViewModel.product.id, context, bundle);
        }
    }

    public final String getMediumImg() {
        return product.mediumImg;
    }

    public final Boolean hasHsBrandLabel() {
        return !TextUtils.isEmpty(product.hsBrandLabel);
    }

    public final String getHsBrandLabel() {
        return product.hsBrandLabel;
    }

    public final String getName() {
        return product.name;
    }

    public final boolean isWishlisted() {
        return product.isWishlisted;
    }

    public final boolean isSoldOut() {
        // An upcoming or custom tile is never marked sold out; any other product is sold out at a
        // quantity of zero or less.
        return product.quantity <= 0 && product.isTile != 1 && !isUpcoming;
    }

    public final int getTileVisibility() {
        return (product.isTile == 1 ?  View.GONE : View.VISIBLE);
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setWishlisted(boolean wishlisted) {
        // Writes into the shared ProductPlp, so any other holder of that object sees the new
        // state.
        product.isWishlisted = wishlisted;
        notifyPropertyChanged(99);
    }

    /**
     * Quantities 1 and 2 give the rest_qty text with the count, and 3 or more give an empty
     * string. An out-of-stock product that can be wishlisted gives the Wishlist text. Unlike
     * getQuantityVisibility, this ignores isUpcoming.
     */
    public final String getQuantityLabel() {
        if (this.product != null && this.product.quantity > 0) {
            if (this.product.quantity < 3) {
                return context.get().getString(R.string.rest_qty, this.product.quantity);
            } else {
                return "";
            }
        } else if (this.product != null && this.product.canWishList == 1) {
            return context.get().getString(R.string.Wishlist);
        }

        return "";
    }

    /**
     * For example, quantity 2 is visible unless the tile is upcoming, quantity 5 is gone, and
     * quantity 0 with canWishList 1 is visible.
     */
    public final int getQuantityVisibility() {
        if (this.product != null && this.product.quantity > 0) {
            if (this.product.quantity < 3 && !this.isUpcoming) {
                return View.VISIBLE;
            } else {
                return View.GONE;
            }
        } else if (this.product != null && this.product.canWishList == 1) {
            return View.VISIBLE;
        }

        return View.GONE;
    }

    public final void setTotalBoutiqueCount(int totalBoutiqueCount) {
        this.totalBoutiqueCount = totalBoutiqueCount;
    }

    /**
     * Returns coral red for in-stock products, blackish gray for wishlist-only ones, and otherwise
     * 0, which is a fully transparent color.
     */
    public final int getQuantityColor() {
        if (this.product != null && this.product.quantity > 0) {
            return context.get().getResources().getColor(R.color.coral_red);
        } else if (this.product != null && this.product.canWishList == 1) {
            return context.get().getResources().getColor(R.color.blackish_gray);
        }

        return 0;
    }

    public final int getRetailPriceVisibility() {
        return (this.product.isTile != 1 && !this.isUpcoming && this.product.retailPrice > 0) ? View.VISIBLE : View.GONE;
    }

    public final String getRetailPriceText() {
        return AppUtils.formatPrice(product.retailPrice);
    }

    /**
     * A discount of 30 yields "(30% off)".
     */
    public final String getDiscountText() {
        StringBuilder sb = new StringBuilder();
        sb.append("(");
        sb.append(product.discount).append("% off)");
        return sb.toString();
    }

    /**
     * Uses the Context overload of formatPrice, unlike getRegularPriceFormatted.
     */
    public final String getRegularPriceText() {
        return AppUtils.formatPrice(context.get(), product.regularPrice);
    }

    public final String getRegularPriceFormatted() {
        return AppUtils.formatPrice(product.regularPrice);
    }

    public final String getRetailPriceFormatted() {
        return AppUtils.formatPrice(product.retailPrice);
    }


    public final boolean shouldShowDiscount() {
        // The discount must be strictly above 5, so a 5% discount is hidden and a 6% discount is
        // shown.
        return (this.product.isTile != 1 && !this.isUpcoming && this.product.discount > 5);
    }

    public final boolean shouldShowSavings() {
        // For example, a regular price of 999 with a retail price of 799 shows savings, while
        // equal prices do not.
        return (this.product.isTile != 1 && !this.isUpcoming && this.product.regularPrice > product.retailPrice);
    }

}
