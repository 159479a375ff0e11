/*
 * Looks up the five views of the NPS row (icon, question, the two end labels and the horizontal
 * score list) and stores them on an NPSSectionViewHolder, nulling them again on unbind. Lookups
 * fail at once if any view is missing or of another type.
 */
package in.zennobex.android.ui.ratings.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public class RatingsSectionAdapter$NPSSectionViewHolder_ViewBinding implements Unbinder {
  public RatingsSectionAdapter.NPSSectionViewHolder target;

  public RatingsSectionAdapter$NPSSectionViewHolder_ViewBinding(
      RatingsSectionAdapter.NPSSectionViewHolder target, View source) {
    this.target = target;

    target.npsImage = Utils.findRequiredViewAsType(source, R.id.nps_image, "field 'npsImage'", ImageView.class);
    target.npsQuestion = Utils.findRequiredViewAsType(source, R.id.nps_question, "field 'npsQuestion'", CustomTextView.class);
    target.notLikely = Utils.findRequiredViewAsType(source, R.id.not_likely, "field 'notLikely'", CustomTextView.class);
    target.extremelyLikely = Utils.findRequiredViewAsType(source, R.id.extremely_likely, "field 'extremelyLikely'", CustomTextView.class);
    // The score list shares its id with the star row's rating bar; each binding searches only the
    // row view it was given, so the two do not collide.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.custom_rating_bar, "field 'ratingBar'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RatingsSectionAdapter.NPSSectionViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call has already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.npsImage = null;
    target.npsQuestion = null;
    target.notLikely = null;
    target.extremelyLikely = null;
    target.ratingBar = null;
  }
}
