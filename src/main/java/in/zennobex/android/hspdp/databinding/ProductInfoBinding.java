/*
 * Binds one product info row to typed fields: an already inflated ConstraintLayout with a divider,
 * an HSImageView and a TextView. bind checks the three IDs in that order within a labeled block.
 * It throws a NullPointerException with the resource name of the first missing one.
 * ProductInfoSectionBinding calls it once per included row, so the same IDs are searched
 * separately under each row's root.
 */
package in.zennobex.android.hspdp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.hspdp.ViewIds;

public final class ProductInfoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final HSImageView image;

  @NonNull
  public final TextView text;

  private ProductInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull HSImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.divider = divider;
    this.image = image;
    this.text = text;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.divider;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.image;
      HSImageView image = (HSImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.text;
      TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ProductInfoBinding((ConstraintLayout) rootView, divider, image, text);
    }
    // id still holds the ID whose lookup broke out of the block. For example, it is ViewIds.image
    // when divider exists but image does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
