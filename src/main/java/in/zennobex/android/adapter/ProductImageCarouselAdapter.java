/*
 * Feeds product detail pages with a carousel of images and an optional "see similar" slot.
 * getItemViewType marks items flagged isSimilar as PDP_SIMILAR, and treats every other item as
 * PDP_IMAGE, including null items and positions outside the cache. createItemView inflates the
 * layout for that type. bindItemView then either loads the full-size image URL with a placeholder
 * and a FilterAndImageClickListener, or wires the see-similar container to the listener from
 * setSeeSimilarClickListener.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import in.zennobex.android.R;
import in.zennobex.android.api.response.ProductDetailResponse;
import in.zennobex.android.components.carousel.CarouselAdapter;
import in.zennobex.android.components.view.HSImageView;

import java.util.List;

public final class ProductImageCarouselAdapter extends CarouselAdapter<ProductDetailResponse.ImgUrl> {

    /**
     * The two constants only need to differ; both createItemView and bindItemView branch on them.
     */
    private static final int PDP_IMAGE = 8001;

    private static final int PDP_SIMILAR = 8002;

    private View.OnClickListener onClickListener;

    public ProductImageCarouselAdapter(final Context context, final List<ProductDetailResponse.ImgUrl> urls, final boolean isFullScreenCarouselEnabled) {
        super(context, urls, isFullScreenCarouselEnabled);
    }

    @Override
    public void bindItemView(View view, int position, int itemType) {
        if (itemType == PDP_IMAGE) {
            final List<ProductDetailResponse.ImgUrl> urls = getItemCache();
            final Context context = getContext();
            final HSImageView hsImageView = view.findViewById(R.id.pdp_header_item_image);
            // A null or empty full URL leaves the image unloaded, but the click listener below is
            // still attached.
            if (urls.get(position).imgUrlFull != null) {
                final String imageUrl = urls.get(position).imgUrlFull;
                if (!TextUtils.isEmpty(imageUrl)) {
                    hsImageView.setPlaceHolder(getContext().getDrawable(R.drawable.box));
                    hsImageView.setImageResource(imageUrl);
                }
            }
            // A new listener is made on each bind, carrying the whole URL list and this position.
            hsImageView.setOnClickListener(new FilterAndImageClickListener(urls, context, position, 1));
        } else if (itemType == PDP_SIMILAR) {
            final LinearLayout similarContainer = view.findViewById(R.id.see_similar_container);
            // If no listener has been set by bind time, the container stays without one; setting
            // it later does not reach views already bound.
            if (onClickListener != null) {
                similarContainer.setOnClickListener(onClickListener);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The bounds and null checks make positions outside the cache fall back to the image type
        // instead of throwing.
        if (position < getItemCache().size() && getItemCache().get(position) != null && getItemCache().get(position).isSimilar) {
            return PDP_SIMILAR;
        }
        return PDP_IMAGE;
    }

    @Override
    public View createItemView(int position, ViewGroup container) {
        final int viewType = getItemViewType(position);
        final Context context = getContext();
        if (viewType == PDP_IMAGE) {
            return LayoutInflater.from(context).inflate(R.layout.pdp_header_item_image_layout, container, false);
        } else {
            return LayoutInflater.from(context).inflate(R.layout.pdp_no_images_placeholder, container, false);
        }
    }

    public void setSeeSimilarClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
