/*
 * Inflates a layout whose root is itself the HSImageView, so the image field and getRoot return
 * the same view. The parent is passed with attachToRoot false, which leaves adding the view to the
 * caller.
 */
package in.zennobex.android.hspdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.hspdp.LayoutIds;

public final class APlusContentItemBinding {
  @NonNull
  private final HSImageView rootView;

  @NonNull
  public final HSImageView image;

  private APlusContentItemBinding(@NonNull HSImageView rootView,
      @NonNull HSImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @NonNull
  public final HSImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static APlusContentItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(LayoutIds.a_plus_content_item, parent, false);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast straight to HSImageView, and a layout with any other root type throws
    // ClassCastException here.
    HSImageView image = (HSImageView) rootView;

    return new APlusContentItemBinding((HSImageView) rootView, image);
  }
}
