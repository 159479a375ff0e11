/*
 * Turns an already inflated ConstraintLayout into typed references to its top divider and
 * carousel, and fails fast if either is absent. The constructor is private, so bind() is the only
 * way in. It looks each child up by ID under the root and stores the root twice, as the private
 * root and as the public layout field.
 */
package in.zennobex.android.hspdp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.components.carousel2.CarouselView;
import in.zennobex.android.hspdp.ViewIds;

public final class CarouselDividerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final CarouselView carousel;

  @NonNull
  public final ConstraintLayout recentlyViewedProductsLayout;

  private CarouselDividerBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerTop,
      @NonNull CarouselView pidCarousel, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.carousel = pidCarousel;
    this.recentlyViewedProductsLayout = container;
  }

  @NonNull
  public static CarouselDividerBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null leaves the block with id still holding that lookup's ID.
    // For example, if dividerTop is found but pidCarousel is not, the thrown NullPointerException
    // names the pidCarousel resource.
    missingId: {
      id = ViewIds.dividerTop;
      View dividerTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ViewIds.pidCarousel;
      CarouselView pidCarousel = (CarouselView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pidCarousel == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      return new CarouselDividerBinding((ConstraintLayout) rootView, dividerTop, pidCarousel,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
