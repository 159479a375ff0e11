/*
 * View-binding class for one floating filter item. inflate() inflates the item layout unattached,
 * finds the HSImageView and the Button by id under the FrameLayout root, and wraps them. The root
 * is stored twice, as rootView for getRoot() and as the public container field.
 */
package in.zennobex.android.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.components.LayoutIds;
import in.zennobex.android.components.ViewIds;
import in.zennobex.android.components.view.HSImageView;

public final class FloatingFilterItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HSImageView image;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Button textItem;

  private FloatingFilterItemBinding(@NonNull FrameLayout rootView, @NonNull HSImageView image,
      @NonNull FrameLayout container, @NonNull Button textItem) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
    this.textItem = textItem;
  }

  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View root = inflater.inflate(LayoutIds.floating_filter_item_layout, parent, false);
    int id;
    // Each failed lookup breaks out with id set to its own id, so the NullPointerException names
    // the first required view not found, checking image first and then textItem.
    missingId: {
      id = ViewIds.imageItem;
      HSImageView image = (HSImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout container = (FrameLayout) root;

      id = ViewIds.textItem;
      Button textItem = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (textItem == null) {
        break missingId;
      }

      return new FloatingFilterItemBinding((FrameLayout) root, image, container, textItem);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
