package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.components.carousel.PageCarouselView;
import in.zennobex.android.notificationnudge.ui.NotificationNudgeBar;

public abstract class PlpRowBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ProgressCardBinding titleBinding;
    @NonNull
    public final ImageTextBinding4 badgeBinding;
    @NonNull
    public final BannerItemBindingBase priceBinding;
    @NonNull
    public final ProductCardBinding2 footerBinding;
    @NonNull
    public final PageCarouselView carousel;
    @NonNull
    public final PlpItemBinding dotsBinding;
    @NonNull
    public final FloatingFilterBinding headerBinding;
    @NonNull
    public final NotificationNudgeBar nudgeBar;
    @NonNull
    public final View topSpacer;
    @NonNull
    public final View bottomSpacer;
    @NonNull
    public final GridItemBinding emptyBinding;
    public static final int NO_ID = 0;

    /**
     * Callers pass these arguments by position, in an order unlike the field order. topSpacer and
     * bottomSpacer are both plain Views, so swapping them still compiles but exchanges the two
     * spacers.
     */
    public PlpRowBinding(Object bindingComponent, View root, int localFieldCount, View topSpacer, PageCarouselView carousel, FloatingFilterBinding headerBinding, ProductCardBinding2 footerBinding, PlpItemBinding dotsBinding, ProgressCardBinding titleBinding, NotificationNudgeBar nudgeBar, BannerItemBindingBase priceBinding, ImageTextBinding4 badgeBinding, View bottomSpacer, GridItemBinding emptyBinding) {
        super(bindingComponent, root, localFieldCount);
        this.topSpacer = topSpacer;
        this.carousel = carousel;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.dotsBinding = dotsBinding;
        this.titleBinding = titleBinding;
        this.nudgeBar = nudgeBar;
        this.priceBinding = priceBinding;
        this.badgeBinding = badgeBinding;
        this.bottomSpacer = bottomSpacer;
        this.emptyBinding = emptyBinding;
    }
}
