/*
 * Inflates the single-image carousel item layout and exposes its root HSImageView as both getRoot
 * and image.
 */
package in.zennobex.android.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import in.zennobex.android.components.LayoutIds;
import in.zennobex.android.components.view.HSImageView;

/**
 * The layout has a single view, so rootView and image are the same HSImageView.
 */
public final class CarouselImageBinding {
  @NonNull
  private final HSImageView rootView;

  @NonNull
  public final HSImageView image;

  private CarouselImageBinding(@NonNull HSImageView rootView, @NonNull HSImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @NonNull
  public final HSImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselImageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // Inflated without attaching, so the caller adds the view; parent only supplies layout
    // parameters.
    View root = inflater.inflate(LayoutIds.item_carousel_image, parent, false);
    // A null root would pass the casts below unchanged, so it is rejected here.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    HSImageView image = (HSImageView) root;

    return new CarouselImageBinding((HSImageView) root, image);
  }
}
