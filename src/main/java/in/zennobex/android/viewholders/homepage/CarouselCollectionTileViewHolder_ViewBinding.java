/*
 * Fills and clears the @BindView fields of a CarouselCollectionTileViewHolder. ButterKnife.bind
 * constructs it with the holder and its root view, and unbind reverses that work once.
 */
package in.zennobex.android.viewholders.homepage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.network.widget.NetworkImageView;

public class CarouselCollectionTileViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder being filled. unbind sets it to null, which is how a second unbind is
     * detected.
     */
    public CarouselCollectionTileViewHolder target;

    public CarouselCollectionTileViewHolder_ViewBinding(CarouselCollectionTileViewHolder target, View source) {
        this.target = target;

        // Each lookup searches the source tree by id and casts the view to the field's type. A
        // missing view, or one of the wrong type, throws, and the quoted text names the field in
        // that error. A layout lacking any of these six ids therefore cannot bind.
        target.container = Utils.findRequiredViewAsType(source, R.id.collection_tile_container, "field 'container'", ViewGroup.class);
        target.collectionImageViewContainerLayout = Utils.findRequiredViewAsType(source, R.id.collection_carousel_image, "field 'collectionImageViewContainerLayout'", RelativeLayout.class);
        target.carouselImageView = Utils.findRequiredViewAsType(source, R.id.carousel_image, "field 'carouselImageView'", NetworkImageView.class);
        target.collectionNameTextView = Utils.findRequiredViewAsType(source, R.id.collection_carousel_tile_name, "field 'collectionNameTextView'", TextView.class);
        target.brandLogo = Utils.findRequiredViewAsType(source, R.id.carousel_brand_logo, "field 'brandLogo'", NetworkImageView.class);
        target.brandLogoContainer = Utils.findRequiredViewAsType(source, R.id.brand_logo_container, "field 'brandLogoContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The reference is copied to a local before this.target is cleared, so the holder's fields
        // can still be reset after the binder drops its link. Calling unbind twice throws.
        CarouselCollectionTileViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.collectionImageViewContainerLayout = null;
        target.carouselImageView = null;
        target.collectionNameTextView = null;
        target.brandLogo = null;
        target.brandLogoContainer = null;
    }
}
