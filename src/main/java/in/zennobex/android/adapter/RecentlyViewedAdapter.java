/*
 * Binds recently viewed products as grid tiles on top of LoadMoreAdapter, which holds the items
 * list and draws the load-more footer. getItemViewType gives any position past the end of items
 * the footer type, and onCreateViewHolder and onBindViewHolder pass that type to the superclass
 * while building product tiles themselves. For a product, binding sizes the image and sets
 * margins, then chooses the price, low-stock, wishlist or sold-out display from quantity and
 * canWishList, and finally loads the image and name.
 */
package in.zennobex.android.adapter;

import android.view.LayoutInflater;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.adapter.base.LoadMoreAdapter;
import in.zennobex.android.api.model.ProductPlp;
import in.zennobex.android.common.helper.ScreenMetrics;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.util.AppUtils;

public final class RecentlyViewedAdapter
        extends LoadMoreAdapter<ProductPlp>
{

    /**
     * Kept in its own field for resource lookups, string formatting and dp conversion during
     * binding.
     */
    private Context mContext;

    public RecentlyViewedAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        // 775269 is the load-more footer view type
        if (viewType != 775269) {

            ProductPlp mModel = this.items.get(position);
            RecentlyViewedViewHolder mViewHolder = (RecentlyViewedViewHolder) holder;

            // The image is a square half the screen width, e.g. 540 by 540 px on a 1080 px wide
            // screen; the existing layout params are changed in place.
            mViewHolder.image.getLayoutParams().width = (ScreenMetrics.screenWidth / 2);
            mViewHolder.image.getLayoutParams().height = (ScreenMetrics.screenWidth / 2);
            RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) mViewHolder.name.getLayoutParams();
            // The name gets a 12 dp top margin and the price row a 12 dp bottom margin, each
            // converted to pixels for the current display.
            nameParams.setMargins(0, AppUtils.dpToPx(12, mContext), 0, 0);
            mViewHolder.name.setLayoutParams(nameParams);
            RelativeLayout.LayoutParams priceContainerParams = (RelativeLayout.LayoutParams) mViewHolder.priceContainer.getLayoutParams();
            priceContainerParams.setMargins(0, 0, 0, AppUtils.dpToPx(12, mContext));
            mViewHolder.priceContainer.setLayoutParams(priceContainerParams);
            int productQty = mModel.quantity;

            // A quantity of zero or less takes the out-of-stock path below; in both paths
            // priceContainer, soldOutIcon and restQty get an explicit visibility, so a recycled
            // tile never keeps the previous product's state for them.
            if (productQty > 0) {

                mViewHolder.priceContainer.setVisibility(View.VISIBLE);
                mViewHolder.retailPrice.setVisibility(View.VISIBLE);
                mViewHolder.retailPrice.setText(AppUtils.formatPrice(mModel.retailPrice));

                // The regular price appears only when it is higher than the retail price, e.g.
                // regular 999 against retail 799; equal prices hide it.
                if (mModel.regularPrice > mModel.retailPrice) {
                    mViewHolder.regularPriceContainer.setVisibility(View.VISIBLE);
                    String regularPrice = AppUtils.formatPrice(mModel.regularPrice);
                    mViewHolder.regularPrice.setText(regularPrice);
                } else {
                    mViewHolder.regularPriceContainer.setVisibility(View.GONE);
                }

                // A discount must exceed 5 to show: 20 renders as "(20% off)", while 5 or less
                // hides the label.
                if (mModel.discount > 5) {
                    mViewHolder.discount.setVisibility(View.VISIBLE);
                    mViewHolder.discount.setText("(" + mModel.discount + "% off)");
                } else {
                    mViewHolder.discount.setVisibility(View.GONE);
                }

                mViewHolder.soldOutIcon.setVisibility(View.INVISIBLE);

                // With quantity 1 to 3 the remaining count appears on a coral red badge, e.g.
                // quantity 2 is passed into the rest_qty string; above 3 the badge is hidden but
                // keeps its space.
                if (mModel.quantity > 3) {
                    mViewHolder.restQty.setVisibility(View.INVISIBLE);
                } else {
                    mViewHolder.restQty.setVisibility(View.VISIBLE);
                    mViewHolder.restQty.setText(mContext.getString(R.string.rest_qty, mModel.quantity));
                    mViewHolder.restQty.setBackgroundColor(this.mContext.getResources().getColor(R.color.coral_red));
                }

            } else {

                mViewHolder.priceContainer.setVisibility(View.GONE);

                // Out-of-stock items that can be wishlisted reuse the same badge with the Wishlist
                // text on a blackish grey background; otherwise the sold-out icon is shown
                // instead.
                if (mModel.canWishList == 1) {
                    mViewHolder.soldOutIcon.setVisibility(View.INVISIBLE);
                    mViewHolder.restQty.setVisibility(View.VISIBLE);
                    mViewHolder.restQty.setText(mContext.getString(R.string.Wishlist));
                    mViewHolder.restQty.setBackgroundColor(this.mContext.getResources().getColor(R.color.blackish_gray));
                } else {
                    mViewHolder.restQty.setVisibility(View.INVISIBLE);
                    mViewHolder.soldOutIcon.setVisibility(View.VISIBLE);
                }
            }

            String mUrl = mModel.mediumImg;
            // An empty or null URL leaves the image INVISIBLE, so the tile keeps its size without
            // a picture.
            if (!TextUtils.isEmpty(mUrl)) {
                mViewHolder.image.setVisibility(View.VISIBLE);
                mViewHolder.image.loadUrlWithOptions(mUrl, true, true);
            } else {
                mViewHolder.image.setVisibility(View.INVISIBLE);
            }

            mViewHolder.name.setText(mModel.name);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0; //Regular Product
        // Positions at or beyond items.size() are footer positions, so product binding never reads
        // items there.
        if (position >= this.items.size()) {
            type = 775269;
        }
        return type;
    }


    @Override
    public long getItemId(int position) {
        // Every product row reports -1 and the footer reports one fixed id.
        return (getItemViewType(position) != 775269) ? -1 : 10952101;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any view type other than the footer gets the grid item layout, inflated against the
        // parent without attaching to it.
        if (viewType != 775269) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recently_viewed_products_grid_item, parent, false);
            return new RecentlyViewedViewHolder(convertView);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }


    public static final class RecentlyViewedViewHolder extends RecyclerView.ViewHolder {

        public final NetworkImageView image;
        public final ImageView soldOutIcon;
        public final TextView name;
        public final TextView restQty;
        public final LinearLayout priceContainer;
        public final CustomTextView discount;
        public final CustomTextView retailPrice;
        public final LinearLayout regularPriceContainer;
        public final CustomTextView regularPrice;

        /**
         * Looks up each child view once per holder so every later bind reuses the references.
         */
        public RecentlyViewedViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.productIcon);
            soldOutIcon = itemView.findViewById(R.id.sold_out_icon);
            name = itemView.findViewById(R.id.productName);
            restQty = itemView.findViewById(R.id.item_rest_qty);
            priceContainer = itemView.findViewById(R.id.plp_left_item_price_container);
            retailPrice = itemView.findViewById(R.id.plp_left_item_retail_price);
            regularPriceContainer = itemView.findViewById(R.id.regularLeftPriceContainer);
            regularPrice = itemView.findViewById(R.id.plp_left_item_regularPrice);
            discount = itemView.findViewById(R.id.plp_left_item_productDiscount);
        }
    }

}
