/*
 * Inflates the door-ways carousel item layout and holds its ConstraintLayout root together with a
 * divider view and a CarouselView. inflate finds the divider first and the carousel second. It
 * throws a NullPointerException with the resource name of whichever is missing first, and returns
 * the new view unattached to parent.
 */
package in.zennobex.android.hspdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.components.carousel2.CarouselView;
import in.zennobex.android.hspdp.LayoutIds;
import in.zennobex.android.hspdp.ViewIds;

public final class DoorWaysCarouselItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CarouselView doorWaysCarousel;

  private DoorWaysCarouselItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull CarouselView doorWaysCarousel) {
    this.rootView = rootView;
    this.divider = divider;
    this.doorWaysCarousel = doorWaysCarousel;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoorWaysCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(LayoutIds.door_ways_carousel_item, parent, false);
    int viewId;
    viewId = ViewIds.divider;
    // The divider is kept as a plain View with no cast, so any view type in the layout with this
    // ID satisfies the lookup.
    final View divider = androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
    if (divider == null) {
      final String resourceName = root.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    viewId = ViewIds.doorWaysCarousel;
    final CarouselView doorWaysCarousel = (CarouselView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
    if (doorWaysCarousel == null) {
      final String resourceName = root.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException even after both
    // lookups succeeded.
    return new DoorWaysCarouselItemBinding((ConstraintLayout) root, divider, doorWaysCarousel);
  }
}
