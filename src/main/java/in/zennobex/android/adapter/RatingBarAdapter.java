/*
 * Draws a row of tappable rating items in a RecyclerView, giving items before the current rating
 * the selected icon and the rest the unselected icon. notifyStarClicked records a rating of
 * position + 1 and passes it, with the product, rating id and order id, to the listener. The
 * listener must be an OrderDetailsAdapter, or the cast throws. The icons must be set before
 * binding, because an unset icon is resource id 0, which clears the background.
 */
package in.zennobex.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.api.model.CustomerProductInfo;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.listener.FooterMarkerListener;
import in.zennobex.android.util.Util;

public final class RatingBarAdapter extends RecyclerView.Adapter {

    private int noOfStar;
    /**
     * The number of items drawn as selected: 0 selects none, and any value at or above the item
     * count selects all of them.
     */
    private int starClicked;
    private int selectedIcon;
    private int unSelectedIcon;
    private LayoutInflater inflater;
    private FooterMarkerListener starClickListener;

    private CustomerProductInfo customerProductInfo;
    private String shipmentRatingId;
    private String selectedOrderId;

    public RatingBarAdapter(Context context, int starCount, CustomerProductInfo customerProductInfo, String shipmentRatingId, String selectedOrderId) {
        this.inflater = LayoutInflater.from(context);
        this.noOfStar = starCount;
        this.customerProductInfo = customerProductInfo;
        this.shipmentRatingId = shipmentRatingId;
        this.selectedOrderId = selectedOrderId;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        view = inflater.inflate(R.layout.custom_rating_bar_item, parent, false);
        // A gap after each star, so the five can be told apart and tapped. It is set here, not in the item layout,
        // which the ten NPS scores share and fill the width with.
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMarginEnd(Util.dpToPx(parent.getContext(), 6));
        return new RatingViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // With starClicked at 3 and five items, positions 0 to 2 get the selected icon and
        // positions 3 and 4 get the unselected one.
        if (position < starClicked) {
            ((RatingViewHolder) holder).ratingView.setBackgroundResource(selectedIcon);
        } else {
            ((RatingViewHolder) holder).ratingView.setBackgroundResource(unSelectedIcon);
        }
        // Without a listener the items get no click handler, and the bar only displays the rating.
        if (starClickListener != null) {
            ((RatingViewHolder) holder).ratingView.setOnClickListener(new RatingStarClickListener(position, 0, this));
        }
    }

    @Override
    public final int getItemCount() {
        return noOfStar;
    }

    public final void setSelectedIcon(int drawableId) {
        this.selectedIcon = drawableId;
    }

    public final void setUnSelectedIcon(int drawableId) {
        this.unSelectedIcon = drawableId;
    }

    public final void setStarClicked(int starCount) {
        this.starClicked = starCount;
    }

    public static void notifyStarClicked(RatingBarAdapter ratingBarAdapter, int position) {
        // Turns the zero-based position into a one-based rating, so tapping the third item gives
        // 3.
        ratingBarAdapter.starClicked = position + 1;
        ((OrderDetailsAdapter) ratingBarAdapter.starClickListener).submitProductRating(position + 1, ratingBarAdapter.customerProductInfo, ratingBarAdapter.shipmentRatingId, ratingBarAdapter.selectedOrderId);
        // Every item is redrawn, since a new rating can change the icon of any of them.
        ratingBarAdapter.notifyDataSetChanged();
    }

    public final void setStarClickListener(FooterMarkerListener starClickListener) {
        this.starClickListener = starClickListener;
    }

    public final class RatingViewHolder extends RecyclerView.ViewHolder {

        public final CustomTextView ratingView;

        public RatingViewHolder(View view) {
            super(view);
            ratingView = view.findViewById(R.id.rating_bar_item);
        }
    }
}
