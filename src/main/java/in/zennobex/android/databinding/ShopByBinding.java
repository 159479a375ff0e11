/*
 * Wraps an already inflated row view as a ViewBinding without any lookup: bind stores the given
 * view and getRoot returns it unchanged, so no child views are checked or exposed.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the shop-by row that holds the department tiles (looked up by the view holder).
 */
public final class ShopByBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ShopByBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopByBinding bind(@NonNull View rootView) {
    return new ShopByBinding(rootView);
  }
}
