/*
 * Binds an existing, already inflated color-ways section view to typed references for its heading,
 * its RecyclerView and its minus button, and treats the root ConstraintLayout itself as the
 * container. bind does no inflation: the caller supplies the root, and the lookups run beneath it
 * in heading, list, button order.
 */
package in.zennobex.android.hspdp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.hspdp.ViewIds;

public final class ColorWaysSectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView colorWaysHeading;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView colorsWaysRv;

  @NonNull
  public final ImageView minusButton;

  private ColorWaysSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView colorWaysHeading, @NonNull ConstraintLayout container,
      @NonNull RecyclerView colorsWaysRv, @NonNull ImageView minusButton) {
    this.rootView = rootView;
    this.colorWaysHeading = colorWaysHeading;
    this.container = container;
    this.colorsWaysRv = colorsWaysRv;
    this.minusButton = minusButton;
  }

  @NonNull
  public static ColorWaysSectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id holding the first missing view's ID. The code after the block turns that ID into
    // one shared error message. For example, if the heading exists but colorsWaysRv does not, id
    // is ViewIds.colorsWaysRv at the break and minusButton is never looked up.
    missingId: {
      id = ViewIds.colorWaysHeading;
      TextView colorWaysHeading = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (colorWaysHeading == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.colorsWaysRv;
      RecyclerView colorsWaysRv = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (colorsWaysRv == null) {
        break missingId;
      }

      id = ViewIds.minusButton;
      ImageView minusButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      return new ColorWaysSectionBinding((ConstraintLayout) rootView, colorWaysHeading, container,
          colorsWaysRv, minusButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
