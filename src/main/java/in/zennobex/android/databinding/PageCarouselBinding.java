/*
 * Abstract base for the carousel layout binding. It holds six public view fields that the
 * constructor fills once, and inflate builds a concrete binding from layout_page_carousel through
 * the default binding component.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import in.zennobex.android.R;

import in.zennobex.android.components.carousel.indicator.PageIndicatorView;
import in.zennobex.android.components.view.HSImageView;

public abstract class PageCarouselBinding extends androidx.databinding.ViewDataBinding  {

    @NonNull
    public final PageIndicatorView indicatorDefault;

    @NonNull
    public final DotsIndicator indicator;

    @NonNull
    public final ConstraintLayout carouselContainer;

    @NonNull
    public final RecyclerView pageCarouselList;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final HSImageView titleImage;


    /**
     * The parameter order differs from the field order: indicator comes before indicatorDefault,
     * and the image view is stored as titleImage.
     */
    public PageCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DotsIndicator indicator, PageIndicatorView indicatorDefault,
      ConstraintLayout carouselContainer, RecyclerView pageCarouselList,
      ProgressBar progressBar, HSImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.indicator = indicator;
        this.indicatorDefault = indicatorDefault;
        this.carouselContainer = carouselContainer;
        this.pageCarouselList = pageCarouselList;
        this.progressBar = progressBar;
        this.titleImage = imageView;
    }

    public static final int INDEX_DEFAULT = 0;

    @NonNull
    public static PageCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal attaches the inflated layout to root only when attachToRoot is true;
        // otherwise root only supplies layout parameters. The result is cast to this abstract type
        // through the method's return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_page_carousel, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
