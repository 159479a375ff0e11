/*
 * Abstract binding that holds the views of a carousel block: a container, an auto-scrolling pager,
 * its page indicator and a progress bar. The constructor passes the binding component, root and
 * local field count to the superclass and then stores the four views. It adds no binding logic of
 * its own.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.components.carousel.AutoScrollPager;
import in.zennobex.android.components.carousel.indicator.CustomShapePagerIndicator;

public abstract class HeroCarouselBinding extends androidx.databinding.ViewDataBinding {
    public final static int defaultValue = 0;
    @NonNull
    public final AutoScrollPager pager;
    @NonNull
    public final CustomShapePagerIndicator pagerIndicator;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout container;

    /**
     * Arguments come in the order container, pager, progressBar, pagerIndicator, which differs
     * from the field order. Each parameter has a distinct type, so a swap fails to compile.
     */
    public HeroCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ConstraintLayout container, AutoScrollPager pager,
                               ProgressBar progressBar, CustomShapePagerIndicator pagerIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.pager = pager;
        this.progressBar = progressBar;
        this.pagerIndicator = pagerIndicator;
    }
}
