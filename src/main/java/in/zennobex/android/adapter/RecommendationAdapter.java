/*
 * Binds product recommendations into a carousel list on top of HeaderFooterAdapter, which handles
 * the header and footer rows. onCreateViewHolder inflates a recommendation card only when the base
 * class returns no holder for the view type, and onBindItem fills that card for item positions.
 * Each card's container carries its position, the carousel type and the reco type as view tags.
 * All cards share the one click listener given to the constructor, so that listener reads from the
 * tags which card and carousel was tapped. setRecoType only stores its value, which reaches cards
 * on their next bind.
 */
package in.zennobex.android.adapter;

import android.view.LayoutInflater;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.api.response.ProductRecommendationResponse;
import in.zennobex.android.common.helper.ScreenMetrics;
import in.zennobex.android.common.util.HeaderFooterAdapter;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.ui.DisplayScaleUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public final class RecommendationAdapter extends HeaderFooterAdapter<ProductRecommendationResponse.RecommendProductDetail> {

    private View.OnClickListener mOnClickListener;
    private String carouselType;
    private String recoType;

    public RecommendationAdapter(Context context, View.OnClickListener clickListener, String carouselType) {
        super(context);
        this.context = context;
        this.mOnClickListener = clickListener;
        this.carouselType = carouselType;
    }

    /**
     * Does not notify the adapter, so cards already bound keep the old tag until they are bound
     * again.
     */
    public void setRecoType(String recoType) {
        this.recoType = recoType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder supportViewHolder = super.onCreateViewHolder(parent, viewType);

        // The base class returns a holder for the view types it handles; on null a recommendation
        // card is inflated instead.
        if (supportViewHolder == null) {
            View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommended_product_item, parent, false);
            supportViewHolder = new RecommendationViewHolder(itemLayout);
        }

        return supportViewHolder;
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {

        if (!isFooterPosition(position) && !isHeaderPosition(position)) {
            if (holder instanceof RecommendationViewHolder) {
                RecommendationViewHolder recommendationViewHolder = (RecommendationViewHolder) holder;

                // An out-of-range or null entry leaves the card as it was. Views are hidden first
                // and shown again once their data is set.
                if (position < items.size() && items.get(position) != null) {
                    recommendationViewHolder.productImage.setVisibility(View.GONE);
                    recommendationViewHolder.salePriceText.setVisibility(View.GONE);
                    recommendationViewHolder.regularPriceContainer.setVisibility(View.GONE);
                    //Image width is two fifths of the screen width minus the card padding.
                    int imageWidth = (ScreenMetrics.screenWidth - (int) (30.0 * DisplayScaleUtil.dpScale))/5;
                    // Example: a 1080 px screen at dpScale 3 gives (1080 - 90) / 5 = 198, so the
                    // image is 396 px on each side; integer division drops any remainder.
                    int actuallyImageWidth = imageWidth * 2;
                    // The corner radius is 4 dp in pixels, e.g. 12 px at dpScale 3, applied to all
                    // corners with no margin.
                    RoundedCornersTransformation transformation = new RoundedCornersTransformation((int)(DisplayScaleUtil.dpScale * 4.0), 0, RoundedCornersTransformation.CornerType.ALL);
                    // With an empty URL no load is started.
                    if (!TextUtils.isEmpty(items.get(position).imageUrl)) {
                        recommendationViewHolder.productImage.loadIfAllowed(items.get(position).imageUrl, false, -1, true, false, false, false, null, transformation);
                    }
                    android.widget.LinearLayout.LayoutParams imageLayoutParams = new android.widget.LinearLayout.LayoutParams(actuallyImageWidth, actuallyImageWidth);
                    recommendationViewHolder.productImage.setLayoutParams(imageLayoutParams);
                    // The shared click listener gets no position argument, so the position and
                    // carousel type travel as tags on the clicked view.
                    recommendationViewHolder.itemContainer.setTag(R.id.carousel_position_tag, position);
                    recommendationViewHolder.itemContainer.setTag(R.id.carousel_reco_type_tag, carouselType);
                    if (position < getItemCount() && items.get(position) != null)
                    recommendationViewHolder.itemContainer.setTag(R.id.reco_type, recoType);
                    recommendationViewHolder.itemContainer.setOnClickListener(mOnClickListener);
                    recommendationViewHolder.productImage.setVisibility(View.VISIBLE);
                    double salePrice = items.get(position).salePrice;
                    double regularPrice = items.get(position).regularPrice;
                    //Show Product Sale price
                    recommendationViewHolder.salePriceText.setText(AppUtils.formatPrice(salePrice));
                    recommendationViewHolder.salePriceText.setVisibility(View.VISIBLE);
                    //Show Product Regular price
                    recommendationViewHolder.regularPriceText.setText(AppUtils.formatPrice(regularPrice));
                    // The regular price shows only when it is higher than the sale price: regular
                    // 999 and sale 799 show it, while equal prices hide it.
                    recommendationViewHolder.regularPriceContainer.setVisibility(regularPrice > salePrice ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    /**
     * Holds the card's views, looked up once per inflated layout; the product image gets
     * box_drawable as its default picture.
     */
    public final class RecommendationViewHolder extends RecyclerView.ViewHolder {

        public final NetworkImageView productImage;
        public final LinearLayout itemContainer;
        public final TextView salePriceText;
        public final LinearLayout regularPriceContainer;
        public final TextView regularPriceText;

        public RecommendationViewHolder(View supportViewContainer) {
            super(supportViewContainer);
            productImage = supportViewContainer.findViewById(R.id.recommendedProductImageView);
            productImage.setDefaultImage(R.drawable.box_drawable);
            salePriceText = supportViewContainer.findViewById(R.id.recommendedProductPrice);
            itemContainer = supportViewContainer.findViewById(R.id.recommendedProductItemContainer);
            regularPriceContainer = supportViewContainer.findViewById(R.id.regularPriceContainer);
            regularPriceText = supportViewContainer.findViewById(R.id.recommendedProductRegularPrice);
        }
    }
}
