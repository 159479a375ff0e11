/*
 * Every setting is a public field written by the caller and read on each bind, so changes show
 * only after the caller refreshes the adapter. getItemCount returns noOfStar directly. Each bind
 * sizes the box, prints position plus one, and fills or greys it by comparing the position with
 * starClicked.
 */
package in.zennobex.android.ui.ratings.adapters;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.ui.ratings.listeners.RatingsItemListener;
import in.zennobex.android.util.Util;

/**
 * NPS score bar: noOfStar boxes numbered from 1, each itemSize dp wide. Boxes up to the picked
 * score (starClicked) take ratingBarColorCode; a tap on box n reports score n.
 */
public final class NpsRatingBarAdapter extends RecyclerView.Adapter<NpsRatingBarAdapter.ScoreViewHolder> {

    public int noOfStar;
    public int itemSize;
    /**
     * The picked score, with 0 meaning none; starClicked 3 fills positions 0 to 2, that is, boxes
     * 1 to 3.
     */
    public int starClicked;
    /**
     * Passed to Color.parseColor, so it must be a colour string that method accepts, or the call
     * throws; null leaves every box grey.
     */
    public String ratingBarColorCode;
    private final RatingsItemListener listener;

    public NpsRatingBarAdapter(RatingsItemListener listener) {
        this.listener = listener;
    }

    @Override
    public ScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_rating_bar_item, parent, false);
        return new ScoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScoreViewHolder holder, int position) {
        CustomTextView scoreView = holder.scoreView;
        // Zero or less keeps the width set in the layout.
        if (itemSize > 0) {
            ViewGroup.LayoutParams params = scoreView.getLayoutParams();
            params.width = Util.dpToPx(scoreView.getContext(), itemSize);
            scoreView.setLayoutParams(params);
        }
        scoreView.setGravity(Gravity.CENTER);
        scoreView.setText(String.valueOf(position + 1));
        if (position < starClicked && ratingBarColorCode != null) {
            scoreView.setBackgroundColor(Color.parseColor(ratingBarColorCode));
            scoreView.setTextColor(Color.WHITE);
        } else {
            scoreView.setBackgroundResource(R.drawable.grey_border_capsule_background);
            scoreView.setTextColor(Color.BLACK);
        }
        // The adapter position is read when tapped and one is added, so the reported score matches
        // the number shown.
        scoreView.setOnClickListener(v -> listener.onNpsRatingSelected(holder.getAdapterPosition() + 1));
    }

    @Override
    public int getItemCount() {
        return noOfStar;
    }

    public static final class ScoreViewHolder extends RecyclerView.ViewHolder {

        public final CustomTextView scoreView;

        public ScoreViewHolder(View view) {
            super(view);
            scoreView = view.findViewById(R.id.rating_bar_item);
        }
    }
}
