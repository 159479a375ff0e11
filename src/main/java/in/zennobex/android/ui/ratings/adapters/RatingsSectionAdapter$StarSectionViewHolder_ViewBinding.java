/*
 * Fills the star rating list and its caption on a StarSectionViewHolder from a row view and nulls
 * both on unbind.
 */
package in.zennobex.android.ui.ratings.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public class RatingsSectionAdapter$StarSectionViewHolder_ViewBinding implements Unbinder {
  public RatingsSectionAdapter.StarSectionViewHolder target;

  public RatingsSectionAdapter$StarSectionViewHolder_ViewBinding(
      RatingsSectionAdapter.StarSectionViewHolder target, View source) {
    this.target = target;

    // Bound as a plain RecyclerView; the adapter gives it a horizontal layout manager and a fresh
    // StarRatingAdapter each time the row is bound.
    target.customRatingBar = Utils.findRequiredViewAsType(source, R.id.custom_rating_bar, "field 'customRatingBar'", RecyclerView.class);
    target.starRatingText = Utils.findRequiredViewAsType(source, R.id.star_rating_text, "field 'starRatingText'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    RatingsSectionAdapter.StarSectionViewHolder target = this.target;
    // Rejects a second unbind, which would otherwise null the fields of a holder that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customRatingBar = null;
    target.starRatingText = null;
  }
}
