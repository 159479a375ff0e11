/*
 * Inflates the color variant circle item layout, whose root view is itself an ImageView, and wraps
 * it so callers reach that same view through both getRoot and variantCircle.
 */
package in.zennobex.android.hsplp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import in.zennobex.android.hsplp.LayoutIds;

public final class ColorItemBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView variantCircle;

  private ColorItemBinding(@NonNull ImageView rootView, @NonNull ImageView variantCircle) {
    this.rootView = rootView;
    this.variantCircle = variantCircle;
  }

  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // Passing false for attachToRoot leaves attaching to the caller; the parent only supplies
    // layout params.
    View root = inflater.inflate(LayoutIds.color_variant_circle_item, parent, false);
      if (root == null) {
        throw new NullPointerException("rootView");
      }

    // root and variantCircle are the same object, and the cast throws ClassCastException if the
    // layout root is not an ImageView.
    ImageView variantCircle = (ImageView) root;

    return new ColorItemBinding((ImageView) root, variantCircle);
  }
}
