/*
 * Connects a CollectionsCarousel's view fields to views in its layout. The constructor looks up
 * each one by id under the given root view and stores it on the target. Later, unbind drops those
 * references and the target itself, so each binding can be unbound only once.
 */
package in.zennobex.android.components;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.network.widget.NetworkImageView;

public class CollectionsCarousel_ViewBinding implements Unbinder {
  public CollectionsCarousel target;

  public CollectionsCarousel_ViewBinding(CollectionsCarousel target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the stated class,
    // and the error names the field from its description string, so a layout missing one of these
    // ids fails at bind time.
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.carousel_bg_image, "field 'backgroundImageView'", NetworkImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.collections_carousel_container, "field 'container'", ConstraintLayout.class);
    target.carouselTitleTextView = Utils.findRequiredViewAsType(source, R.id.carousel_title, "field 'carouselTitleTextView'", TextView.class);
    target.carouselSeeAllTextView = Utils.findRequiredViewAsType(source, R.id.carousel_see_all, "field 'carouselSeeAllTextView'", TextView.class);
    target.collectionCarouselListView = Utils.findRequiredViewAsType(source, R.id.collection_carousel_list, "field 'collectionCarouselListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectionsCarousel target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImageView = null;
    target.container = null;
    target.carouselTitleTextView = null;
    target.carouselSeeAllTextView = null;
    target.collectionCarouselListView = null;
  }
}
