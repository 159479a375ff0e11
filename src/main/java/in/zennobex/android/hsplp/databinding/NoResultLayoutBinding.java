/*
 * Wraps an already inflated no-result section, checking that each of its required child ids is
 * present and holding typed references to the ones callers use. The only entry point is bind,
 * which ListingViewActivityBinding.inflate calls on the view it finds under R.id.noResultLayout.
 * There is no inflate method here, so the section must already exist in a view tree.
 */
package in.zennobex.android.hsplp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import in.zennobex.android.hsplp.R;

public final class NoResultLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView options;

  @NonNull
  public final TextView showAllProducts;

  private NoResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline fifteenPercentHorizontalGuide, @NonNull ImageView filterButton,
      @NonNull ConstraintLayout main, @NonNull ImageView mainImage, @NonNull TextView mainTitle,
      @NonNull TextView options, @NonNull TextView showAllProducts) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.mainImage = mainImage;
    this.mainTitle = mainTitle;
    this.options = options;
    this.showAllProducts = showAllProducts;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates no views: rootView must be the section's top-level ConstraintLayout, since it is cast
   * to that type. The same id-by-id scan as the listing binding applies, stopping at the first
   * absent view.
   */
  @NonNull
  public static NoResultLayoutBinding bind(@NonNull View rootView) {
    // Every required child view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.fifteenPercentHorizontalGuide;
      // The guideline must be present for bind to succeed even though no field keeps it; removing
      // it from the XML makes bind throw with its id.
      Guideline fifteenPercentHorizontalGuide = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fifteenPercentHorizontalGuide == null) {
        break missingId;
      }

      id = R.id.filterButton;
      ImageView filterButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      // Cast directly rather than looked up, after the first two lookups; a root of another type
      // throws ClassCastException here instead of the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mainImage;
      ImageView mainImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.options;
      TextView options = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.showAllProducts;
      TextView showAllProducts = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (showAllProducts == null) {
        break missingId;
      }

      // main is passed both as the root and as the separate main argument, so getRoot returns the
      // very view that was given to bind.
      return new NoResultLayoutBinding(main, fifteenPercentHorizontalGuide, filterButton, main,
          mainImage, mainTitle, options, showAllProducts);
    }
    // Reached only through a break, so id names the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
