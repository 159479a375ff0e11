/*
 * Inflates the color_ways_item layout and holds typed references to its card root and three child
 * views, so callers reach them without repeated lookups. The static inflate method is the only way
 * to build an instance. It inflates the layout unattached, then finds each child by ID in a fixed
 * order. It fails fast with a NullPointerException naming the first missing ID. The card field and
 * the root returned by getRoot refer to the same CardView.
 */
package in.zennobex.android.hspdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.hspdp.LayoutIds;
import in.zennobex.android.hspdp.ViewIds;

public final class ColorWaysItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final HSImageView image;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout plusButton;

  @NonNull
  public final ImageView tick;

  private ColorWaysItemBinding(@NonNull CardView rootView, @NonNull HSImageView image,
      @NonNull CardView card, @NonNull FrameLayout plusButton, @NonNull ImageView tick) {
    this.rootView = rootView;
    this.image = image;
    this.card = card;
    this.plusButton = plusButton;
    this.tick = tick;
  }

  @NonNull
  public final CardView getRoot() {
    return rootView;
  }

  /**
   * Passing false for attachToParent means parent, which may be null, only supplies layout
   * parameters. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ColorWaysItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(LayoutIds.color_ways_item, parent, false);
    int viewId;
    viewId = ViewIds.image;
    final HSImageView image = (HSImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
    if (image == null) {
      // getResourceName turns the numeric ID into its full resource name so the message points at
      // the layout entry. If the ID is unknown to these resources, it throws
      // Resources.NotFoundException instead.
      final String resourceName = root.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The layout root itself is the card, so no lookup is needed. This cast throws
    // ClassCastException if the layout's root is not a CardView.
    final CardView card = (CardView) root;

    viewId = ViewIds.plusButton;
    final FrameLayout plusButton = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
    if (plusButton == null) {
      final String resourceName = root.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    viewId = ViewIds.tick;
    final ImageView tick = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
    if (tick == null) {
      final String resourceName = root.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    return new ColorWaysItemBinding((CardView) root, image, card, plusButton, tick);
  }
}
