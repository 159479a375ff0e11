/*
 * Inflates the add-to-cart animation layout and holds its image view together with the
 * ConstraintLayout root. inflate checks, in order, that the image and the text child both exist
 * before building the holder; otherwise it throws, naming the first missing id. The class has no
 * getRoot, so callers reach the root through container.
 */
package in.zennobex.android.hspdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.components.view.HSImageView;

public final class AddToCartAnimationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HSImageView animationImage;

  @NonNull
  public final ConstraintLayout container;

  private AddToCartAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull HSImageView animationImage, @NonNull TextView addToCartAnimationText,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.animationImage = animationImage;
    this.container = container;
  }

  /**
   * attachToRoot is false, so the new view is not added to parent; parent may be null and only
   * supplies layout params for the root.
   */
  @NonNull
  public static AddToCartAnimationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(in.zennobex.android.hspdp.LayoutIds.plp_add_to_cart_animation_layout, parent,
        false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if both children are missing the error names the image id.
      id = in.zennobex.android.hspdp.ViewIds.addToCartAnimationImage;
      HSImageView animationImage = (HSImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (animationImage == null) {
        break missingId;
      }

      id = in.zennobex.android.hspdp.ViewIds.addToCartAnimationText;
      TextView addToCartAnimationText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addToCartAnimationText == null) {
        break missingId;
      }

      // This one cast fills both the rootView and container constructor slots, so the two refer to
      // the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new AddToCartAnimationBinding(container, animationImage,
          addToCartAnimationText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
