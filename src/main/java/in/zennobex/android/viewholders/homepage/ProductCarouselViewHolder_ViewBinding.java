/*
 * Fills and clears the single productsCarousel field of a ProductCarouselViewHolder. The lookup
 * throws if the id is missing, and unbind throws if called after the bindings are cleared.
 */
package in.zennobex.android.viewholders.homepage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.components.ProductsCarousel;

public class ProductCarouselViewHolder_ViewBinding implements Unbinder {
    public ProductCarouselViewHolder target;

    public ProductCarouselViewHolder_ViewBinding(ProductCarouselViewHolder target, View source) {
        this.target = target;

        // This runs inside ButterKnife.bind, before the holder's constructor calls setScreenId on
        // this field.
        target.productsCarousel = Utils.findRequiredViewAsType(source, R.id.product_carousel, "field 'productsCarousel'", ProductsCarousel.class);
    }

    @Override
    public void unbind() {
        ProductCarouselViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productsCarousel = null;
    }
}
