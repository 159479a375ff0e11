/*
 * Inflates a layout whose root is a TouchImageView from the touchview library, and exposes it both
 * as image and through getRoot. The parent supplies layout parameters only, and attaching the view
 * is left to the caller.
 */
package in.zennobex.android.hspdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ortiz.touchview.TouchImageView;

import in.zennobex.android.hspdp.LayoutIds;

public final class ZoomableImageBinding {
  @NonNull
  private final TouchImageView rootView;

  @NonNull
  public final TouchImageView image;

  private ZoomableImageBinding(@NonNull TouchImageView rootView, @NonNull TouchImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @NonNull
  public final TouchImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomableImageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(LayoutIds.zoomable_image_layout, parent, false);
    // A null from the inflater is reported under the name rootView before the cast below can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TouchImageView image = (TouchImageView) rootView;

    return new ZoomableImageBinding((TouchImageView) rootView, image);
  }
}
