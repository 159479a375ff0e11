/*
 * Wraps a ProductsCarousel view in a RecyclerView row. The constructor binds the carousel and then
 * passes the screen id to it, so the id is set before the holder can be used.
 */
package in.zennobex.android.viewholders.homepage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.zennobex.android.R;
import in.zennobex.android.components.ProductsCarousel;

public class ProductCarouselViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.product_carousel) public ProductsCarousel productsCarousel;

    public ProductCarouselViewHolder(View itemView, String screenId) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        productsCarousel.setScreenId(screenId);
    }
}
