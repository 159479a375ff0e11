/*
 * Binds a ProductsCarousel's list, title, see-all and container views from the source layout in
 * the constructor, and releases them in unbind, which may run only once.
 */
package in.zennobex.android.components;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;

public class ProductsCarousel_ViewBinding implements Unbinder {
  public ProductsCarousel target;

  public ProductsCarousel_ViewBinding(ProductsCarousel target, View source) {
    this.target = target;

    target.productCarouselListView = Utils.findRequiredViewAsType(source, R.id.product_carousel_list, "field 'productCarouselListView'", RecyclerView.class);
    // These are the same required carousel_title and carousel_see_all ids that CollectionsCarousel
    // binds, so both carousel layouts must define them.
    target.carouselTitleTextView = Utils.findRequiredViewAsType(source, R.id.carousel_title, "field 'carouselTitleTextView'", TextView.class);
    target.carouselSeeAllTextView = Utils.findRequiredViewAsType(source, R.id.carousel_see_all, "field 'carouselSeeAllTextView'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.products_carousel_container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ProductsCarousel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first means a repeat call hits the check above and throws.
    this.target = null;

    target.productCarouselListView = null;
    target.carouselTitleTextView = null;
    target.carouselSeeAllTextView = null;
    target.container = null;
  }
}
