package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import in.zennobex.android.R;

/**
 * View binding for the full-screen product image view. It holds a close button, an image pager and
 * a product image list.
 */
public final class ProductFullScreenBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final RecyclerView productImagesList;

  private ProductFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ViewPager2 imagePager,
      @NonNull RecyclerView productImagesList) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imagePager = imagePager;
    this.productImagesList = productImagesList;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_product_full_screen_view, null, false);
    // id always holds the last id looked up. After a break, it names the view that was missing.
    int id;
    // Any missing view breaks out of this labeled block. The method returns a binding only when
    // all three views are found.
    missingId: {
      id = R.id.closeFullView;
      ImageView closeButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageFullViewPager;
      ViewPager2 imagePager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.productImagesRecyclerView;
      RecyclerView productImagesList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (productImagesList == null) {
        break missingId;
      }

      return new ProductFullScreenBinding((ConstraintLayout) rootView, closeButton, imagePager,
          productImagesList);
    }
    // This is reached only through a break. For example, if the pager is absent, the message
    // carries the resource name of R.id.imageFullViewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
