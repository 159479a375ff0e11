/*
 * Inflates the full-screen product image screen as a standalone view with no parent. It holds the
 * back button, image RecyclerView, carousel indicator and ConstraintLayout root. inflate requires
 * the back button, recycler, indicator and toolbar, checked in that order. Otherwise it throws a
 * NullPointerException with the resource name of the first missing id.
 */
package in.zennobex.android.hspdp.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.carousel2.CarouselIndicator;

public final class ProductFullScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView backButton;

  @NonNull
  public final RecyclerView imagesRecycler;

  @NonNull
  public final CarouselIndicator indicator;

  /**
   * Same object as the root from getRoot, since inflate passes one cast for both.
   */
  @NonNull
  public final ConstraintLayout container;

  private ProductFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView backButton, @NonNull RecyclerView imagesRecycler,
      @NonNull CarouselIndicator indicator, @NonNull ConstraintLayout container,
      @NonNull CardView toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.imagesRecycler = imagesRecycler;
    this.indicator = indicator;
    this.container = container;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent there is no ViewGroup to build LayoutParams from the root's layout
   * attributes, and the view is returned unattached for the caller to place.
   */
  @NonNull
  public static ProductFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(in.zennobex.android.hspdp.LayoutIds.product_full_screen_activity_layout, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = in.zennobex.android.hspdp.ViewIds.backButton;
      CardView backButton = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The recycler is registered under the id imagesRv, while the field is named imagesRecycler.
      id = in.zennobex.android.hspdp.ViewIds.imagesRv;
      RecyclerView imagesRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imagesRecycler == null) {
        break missingId;
      }

      id = in.zennobex.android.hspdp.ViewIds.indicator;
      CarouselIndicator indicator = (CarouselIndicator) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root is cast between lookups; a wrong class throws ClassCastException here before the
      // toolbar is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The toolbar CardView must exist for inflate to succeed; as the last lookup, its id is
      // reported only when the other three were found.
      id = in.zennobex.android.hspdp.ViewIds.toolbar;
      CardView toolbar = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ProductFullScreenBinding(container, backButton, imagesRecycler,
          indicator, container, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
