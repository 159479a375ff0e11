/*
 * Inflates the doorways item layout, whose root is a ConstraintLayout, and requires its carousel
 * child. The result exposes the root and the CarouselView; if the child is absent, inflate throws
 * with the missing id's name.
 */
package in.zennobex.android.hsplp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import in.zennobex.android.components.carousel2.CarouselView;
import in.zennobex.android.hsplp.ResourceIds;
import in.zennobex.android.hsplp.LayoutIds;

public final class DoorwayItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CarouselView carousel;

  private DoorwayItemBinding(@NonNull ConstraintLayout rootView, @NonNull CarouselView carousel) {
    this.rootView = rootView;
    this.carousel = carousel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoorwayItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // false for attachToRoot: the parent only supplies layout params and the caller attaches the
    // view.
    View root = inflater.inflate(LayoutIds.item_doorways_view, parent, false);
    int id;
    // The labeled block lets a failed lookup break out while id still holds the id that was
    // searched, so the single throw below can report it.
    missingId: {
      id = ResourceIds.carousel;
      // looks up the child view with the given id
      CarouselView carousel = (CarouselView) ViewBindings.findChildViewById(root, id);
      if (carousel == null) {
        break missingId;
      }

      return new DoorwayItemBinding((ConstraintLayout) root, carousel);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
