/*
 * Holds one product image tile of a carousel. The data-binding root becomes the item view and the
 * binding is kept. ButterKnife then fills the image and its container from the same root.
 */
package in.zennobex.android.viewholders.homepage;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.zennobex.android.R;
import in.zennobex.android.network.widget.NetworkImageView;

import in.zennobex.android.databinding.ProductCarouselItemBinding;

public class ProductCarouselItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.carousel_image) public NetworkImageView productCarouselItemImage;
    @BindView(R.id.carousel_image_container) public LinearLayout carouselImageContainer;
    public ProductCarouselItemBinding binding;

    public ProductCarouselItemViewHolder(ProductCarouselItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The fields stay null until this call returns.
        ButterKnife.bind(this, binding.getRoot());
    }
}
