/*
 * Fills and clears the image and container fields of a ProductCarouselItemViewHolder. It is
 * reached through ButterKnife.bind with the holder and its root view.
 */
package in.zennobex.android.viewholders.homepage;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.network.widget.NetworkImageView;

public class ProductCarouselItemViewHolder_ViewBinding implements Unbinder {
    public ProductCarouselItemViewHolder target;

    public ProductCarouselItemViewHolder_ViewBinding(ProductCarouselItemViewHolder target, View source) {
        this.target = target;

        // Throws, naming the quoted field, if the id is absent or the view is not of the cast
        // type.
        target.productCarouselItemImage = Utils.findRequiredViewAsType(source, R.id.carousel_image, "field 'productCarouselItemImage'", NetworkImageView.class);
        target.carouselImageContainer = Utils.findRequiredViewAsType(source, R.id.carousel_image_container, "field 'carouselImageContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // target is cleared before the fields, so repeating unbind throws.
        ProductCarouselItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productCarouselItemImage = null;
        target.carouselImageContainer = null;
    }
}
