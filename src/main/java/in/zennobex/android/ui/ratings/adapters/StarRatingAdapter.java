/*
 * Rows are plain bar items recoloured on every bind from starClicked and the two icon ids. Neither
 * the constructors nor the setters notify the RecyclerView, so a caller that changes starClicked,
 * an icon or noOfStar must then call refresh to rebind every star. Each constructor sets one
 * listener and leaves the other null, so a tap has exactly one receiver.
 */
package in.zennobex.android.ui.ratings.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.ui.ratings.listeners.RatingsItemListener;
import in.zennobex.android.ui.ratings.listeners.RatingsPageListener;
import in.zennobex.android.util.Util;

/**
 * Row of noOfStar stars: stars up to starClicked show selectedIcon, the rest unSelectedIcon. A tap
 * on star n (counted from 1) goes to the rate-products page or to the review sections.
 */
public final class StarRatingAdapter extends RecyclerView.Adapter<StarRatingAdapter.StarViewHolder> {

    public int noOfStar;
    /**
     * With starClicked 3 and five stars, positions 0 to 2 show selectedIcon and 3 to 4
     * unSelectedIcon; 0 selects none and any value above noOfStar selects all.
     */
    public int starClicked;
    /**
     * Both ids are 0 until their setters run, and setBackgroundResource(0) removes the background,
     * so stars stay blank until both are set.
     */
    public int selectedIcon;
    public int unSelectedIcon;
    private RatingsPageListener pageListener;
    private RatingsItemListener itemListener;

    public StarRatingAdapter(int noOfStar, int starClicked, RatingsPageListener listener) {
        this.noOfStar = noOfStar;
        this.starClicked = starClicked;
        this.pageListener = listener;
    }

    public StarRatingAdapter(int noOfStar, int starClicked, RatingsItemListener listener) {
        this.noOfStar = noOfStar;
        this.starClicked = starClicked;
        this.itemListener = listener;
    }

    @Override
    public StarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_rating_bar_item, parent, false);
        // The same gap after each star as RatingBarAdapter gives, so the five do not touch into one block.
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMarginEnd(Util.dpToPx(parent.getContext(), 6));
        return new StarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StarViewHolder holder, int position) {
        holder.ratingView.setBackgroundResource(position < starClicked ? selectedIcon : unSelectedIcon);
        holder.ratingView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, so a recycled holder
            // reports the row it now shows; an unbound holder gives NO_POSITION (-1), which
            // becomes 0.
            int star = holder.getAdapterPosition() + 1;
            if (pageListener != null) {
                pageListener.onStarDeselected(star);
            } else if (itemListener != null) {
                itemListener.onStarRatingClicked(star);
            }
        });
    }

    @Override
    public int getItemCount() {
        return noOfStar;
    }

    public void setSelectedIcon(int selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public void setUnSelectedIcon(int unSelectedIcon) {
        this.unSelectedIcon = unSelectedIcon;
    }

    public void setStarClicked(int starClicked) {
        this.starClicked = starClicked;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public static final class StarViewHolder extends RecyclerView.ViewHolder {

        public final CustomTextView ratingView;

        public StarViewHolder(View view) {
            super(view);
            ratingView = view.findViewById(R.id.rating_bar_item);
        }
    }
}
