/*
 * Inflates a single-tile item whose whole layout is one HSImageView, so the root and tileImage
 * fields refer to the same view.
 */
package in.zennobex.android.hsplp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.hsplp.R;

public final class XlTileItemNewBinding {
  @NonNull
  private final HSImageView rootView;

  @NonNull
  public final HSImageView tileImage;

  private XlTileItemNewBinding(@NonNull HSImageView rootView, @NonNull HSImageView tileImage) {
    this.rootView = rootView;
    this.tileImage = tileImage;
  }

  @NonNull
  public HSImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static XlTileItemNewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.xl_tile_item_new, parent, false);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root is the whole lookup; a layout whose top element is not an HSImageView
    // throws ClassCastException.
    HSImageView tileImage = (HSImageView) rootView;

    return new XlTileItemNewBinding(tileImage, tileImage);
  }
}
