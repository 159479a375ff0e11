/*
 * Abstract binding holding the product tile views of a page carousel: the image, the video, the
 * name, price and discount texts, and their containers. A subclass maps the layout and passes the
 * views to the constructor, which stores them in public final fields. inflate creates the binding
 * for item_page_carousel through the default data binding component.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.widget.homepage.videoplayer.HSVideoView;

/**
 * Holds the product card views. Subclasses pass them in by position.
 */
public abstract class ItemPageCarouselBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    @NonNull
    public final CustomTextView tileProductNameTextView;
    @NonNull
    public final LinearLayout tileMRPPriceLayout;
    @NonNull
    public final LinearLayout pageCarouselContainer;
    @NonNull
    public final LinearLayout productBrandContainer;
    @NonNull
    public final CustomTextView tileSellingPriceTextView;
    @NonNull
    public final HSImageView pageCarouselImage;
    @NonNull
    public final CustomTextView tileMRPPriceTextView;
    @NonNull
    public final CustomTextView discountTextView;
    @NonNull
    public final HSVideoView pageCarouselVideo;

    static {
        // DEFAULT_ID is fixed at 0 here.
        DEFAULT_ID = 0;
    }

    /**
     * Assignment is by position. The first LinearLayout becomes cardLayout, the third becomes
     * footer and the fourth becomes tileMRPPriceLayout; the second is not kept. Most views share a type,
     * so a reordered call compiles but ties fields to the wrong views.
     */
    public ItemPageCarouselBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout pageCarouselContainer, HSImageView pageCarouselImage, HSVideoView videoView, LinearLayout linearLayout2, CustomTextView titleText, CustomTextView subtitleText, CustomTextView priceText, LinearLayout productBrandContainer, CustomTextView badgeText, LinearLayout tileMRPPriceLayout) {
        super(bindingComponent, root, localFieldCount);
        this.pageCarouselContainer = pageCarouselContainer;
        this.pageCarouselImage = pageCarouselImage;
        // The videoView argument fills pageCarouselVideo.
        this.pageCarouselVideo = videoView;
        // Storage follows parameter position, not name: the titleText argument becomes
        // discountTextView, subtitleText becomes tileMRPPriceTextView and priceText becomes
        // tileSellingPriceTextView.
        this.discountTextView = titleText;
        this.tileMRPPriceTextView = subtitleText;
        this.tileSellingPriceTextView = priceText;
        this.productBrandContainer = productBrandContainer;
        // The badgeText argument becomes tileProductNameTextView, and linearLayout2 is kept in no
        // field.
        this.tileProductNameTextView = badgeText;
        this.tileMRPPriceLayout = tileMRPPriceLayout;
    }


    @NonNull
    public static ItemPageCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and returns the binding class created for it, cast
        // to this type. With attachToRoot true, the view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_page_carousel, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
