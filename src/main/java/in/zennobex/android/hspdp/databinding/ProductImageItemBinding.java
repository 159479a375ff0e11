/*
 * Inflates one product image list item and holds its image view together with the LinearLayout
 * root. inflate throws a NullPointerException naming the image id if that child is absent.
 */
package in.zennobex.android.hspdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.components.view.HSImageView;

public final class ProductImageItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HSImageView productImage;

  private ProductImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull HSImageView productImage) {
    this.rootView = rootView;
    this.productImage = productImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is false, so the item is returned unattached and the caller adds it. This is what
   * RecyclerView adapters require for the views they create.
   */
  @NonNull
  public static ProductImageItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(in.zennobex.android.hspdp.LayoutIds.product_images_list_item, parent,
        false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The only required child, so the break path can only ever report this id.
      id = in.zennobex.android.hspdp.ViewIds.productImageRecyclerImageView;
      HSImageView productImage = (HSImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ProductImageItemBinding((LinearLayout) rootView, productImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
