/*
 * Abstract data-binding base for a product-list row. It holds its parts as final fields set once
 * in the constructor: fields typed as other binding classes for the left and right product tiles,
 * filter, banners, progress card and extra-large tile, plus a page carousel, a notification nudge
 * bar and two divider views. It declares no view model and no abstract setter.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.components.carousel.PageCarouselView;
import in.zennobex.android.notificationnudge.ui.NotificationNudgeBar;

public abstract class PlpRowBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ProgressCardBinding noMoreItems;
    @NonNull
    public final PlpViewMoreBannerBindingBase viewMoreBanner;
    @NonNull
    public final BannerItemBindingBase recommendedRow;
    @NonNull
    public final PlpGridLeftBindingBase leftProduct;
    @NonNull
    public final PageCarouselView pageCarousel;
    @NonNull
    public final PlpItemBinding rightProduct;
    @NonNull
    public final FloatingFilterBinding floatingFilter;
    @NonNull
    public final NotificationNudgeBar notificationNudgeView;
    @NonNull
    public final View productRowBottomDivider;
    @NonNull
    public final View productRowDivider;
    @NonNull
    public final GridItemBinding xlTile;
    public static final int NO_ID = 0;

    /**
     * Callers pass these arguments by position, in an order unlike the field order. productRowBottomDivider and
     * productRowDivider are both plain Views, so swapping them still compiles but exchanges the two
     * spacers.
     */
    public PlpRowBinding(Object bindingComponent, View root, int localFieldCount, View productRowBottomDivider, PageCarouselView pageCarousel, FloatingFilterBinding floatingFilter, PlpGridLeftBindingBase leftProduct, PlpItemBinding rightProduct, ProgressCardBinding noMoreItems, NotificationNudgeBar notificationNudgeView, BannerItemBindingBase recommendedRow, PlpViewMoreBannerBindingBase viewMoreBanner, View productRowDivider, GridItemBinding xlTile) {
        // localFieldCount goes straight to ViewDataBinding; this class registers nothing to
        // observe itself.
        super(bindingComponent, root, localFieldCount);
        // Each argument is stored in the field of the same name, so only callers' argument order
        // decides which view lands where.
        this.productRowBottomDivider = productRowBottomDivider;
        this.pageCarousel = pageCarousel;
        this.floatingFilter = floatingFilter;
        this.leftProduct = leftProduct;
        this.rightProduct = rightProduct;
        this.noMoreItems = noMoreItems;
        this.notificationNudgeView = notificationNudgeView;
        this.recommendedRow = recommendedRow;
        this.viewMoreBanner = viewMoreBanner;
        this.productRowDivider = productRowDivider;
        this.xlTile = xlTile;
    }
}
