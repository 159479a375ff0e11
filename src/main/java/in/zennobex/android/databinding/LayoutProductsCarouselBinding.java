/*
 * View binding for the products carousel layout. inflate inflates the layout and hands its root to
 * bind, which looks up each required child by id and builds the binding. A missing child ends the
 * lookup and throws an exception naming the resource, so a binding exists only when every view is
 * present.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * View binding for the products carousel: title, see-all text and the product list inside the
 * root container.
 */
public final class LayoutProductsCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView productsRecyclerView;

  /**
   * The same object as rootView, cast from the root in bind.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final CustomTextView seeAllText;

  @NonNull
  public final CustomTextView titleText;

  private LayoutProductsCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView productsRecyclerView, @NonNull ConstraintLayout rootContainer,
      @NonNull CustomTextView seeAllText, @NonNull CustomTextView titleText) {
    this.rootView = rootView;
    this.productsRecyclerView = productsRecyclerView;
    this.rootContainer = rootContainer;
    this.seeAllText = seeAllText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout parameters.
    // Attaching is done separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_products_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductsCarouselBinding bind(@NonNull View rootView) {
    // On a missing view, id names the first one not found.
    int id;
    missingId: {
      id = R.id.product_carousel_list;
      RecyclerView productsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerView == null) {
        break missingId;
      }

      // The root itself fills rootContainer; a root that is not a ConstraintLayout fails this cast
      // with a ClassCastException.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.carousel_see_all;
      CustomTextView seeAllText = ViewBindings.findChildViewById(rootView, id);
      if (seeAllText == null) {
        break missingId;
      }

      id = R.id.carousel_title;
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutProductsCarouselBinding((ConstraintLayout) rootView, productsRecyclerView,
          rootContainer, seeAllText, titleText);
    }
    // Example: if carousel_see_all is absent, id holds R.id.carousel_see_all and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
