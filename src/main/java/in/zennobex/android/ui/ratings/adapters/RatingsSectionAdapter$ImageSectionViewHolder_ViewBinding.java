/*
 * Fills the product image view of an ImageSectionViewHolder from its row view and releases it on
 * unbind; unbinding twice throws IllegalStateException.
 */
package in.zennobex.android.ui.ratings.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.network.widget.NetworkCircleImageView;

public class RatingsSectionAdapter$ImageSectionViewHolder_ViewBinding implements Unbinder {
  public RatingsSectionAdapter.ImageSectionViewHolder target;

  public RatingsSectionAdapter$ImageSectionViewHolder_ViewBinding(
      RatingsSectionAdapter.ImageSectionViewHolder target, View source) {
    this.target = target;

    // A row without a view of this id, or whose view is not a NetworkCircleImageView, fails here
    // at lookup instead of later during binding.
    target.ratingProductImage = Utils.findRequiredViewAsType(source, R.id.rating_product_image, "field 'ratingProductImage'", NetworkCircleImageView.class);
  }

  @Override
  public void unbind() {
    RatingsSectionAdapter.ImageSectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingProductImage = null;
  }
}
