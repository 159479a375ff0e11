/*
 * Holds the views of one carousel collection tile for a RecyclerView. The constructor passes the
 * data-binding root to the base holder and keeps the binding object. ButterKnife then fills the
 * annotated fields from that same root, so the binding and the fields refer to the same views once
 * construction ends.
 */
package in.zennobex.android.viewholders.homepage;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.zennobex.android.R;
import in.zennobex.android.network.widget.NetworkImageView;

import in.zennobex.android.databinding.CarouselCollectionTileBinding;

public class CarouselCollectionTileViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.collection_carousel_tile_name) public TextView collectionNameTextView;
    @BindView(R.id.carousel_image) public NetworkImageView carouselImageView;
    @BindView(R.id.collection_carousel_image) public RelativeLayout collectionImageViewContainerLayout;
    @BindView(R.id.collection_tile_container) public ViewGroup container;
    @BindView(R.id.carousel_brand_logo) public NetworkImageView brandLogo;
    @BindView(R.id.brand_logo_container) public LinearLayout brandLogoContainer;
    public CarouselCollectionTileBinding binding;

    public CarouselCollectionTileViewHolder(CarouselCollectionTileBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // This must run before any field is read, because every @BindView field stays null until
        // it returns.
        ButterKnife.bind(this, binding.getRoot());
    }
}
