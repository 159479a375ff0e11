/*
 * Wraps an already-inflated product details section under a ConstraintLayout root. It exposes a
 * divider, a drop-down row and its image, a tab bar, a frame, and the root as container. bind
 * looks up seven children by id in a fixed order and throws a NullPointerException naming the
 * first one missing. A FragmentContainerView and a label TextView must therefore also be present
 * for bind to succeed. The class is used through bind alone and has no getRoot.
 */
package in.zennobex.android.hspdp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;

public final class ProductDetailsSectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView dropDownImage;

  @NonNull
  public final LinearLayout pdDropDown;

  /**
   * Set from the root cast, so it is the same object as the private rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The FrameLayout found under the productDetailsSection id, distinct from the
   * FragmentContainerView that bind also requires.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TabLayout tabLayout;

  private ProductDetailsSectionBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView dropDownImage, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull LinearLayout pdDropDown, @NonNull TextView productDetailsLabel,
      @NonNull ConstraintLayout productDetailsView, @NonNull FrameLayout productDetailsSection,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.dropDownImage = dropDownImage;
    this.pdDropDown = pdDropDown;
    this.container = productDetailsView;
    this.fragmentContainer = productDetailsSection;
    this.tabLayout = tabLayout;
  }

  /**
   * rootView must be the section's ConstraintLayout. ProductDetailsLayoutBinding passes the child
   * it found under the productDetailsView id.
   */
  @NonNull
  public static ProductDetailsSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = in.zennobex.android.hspdp.ViewIds.divider;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = in.zennobex.android.hspdp.ViewIds.dropDownImage;
      ImageView dropDownImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dropDownImage == null) {
        break missingId;
      }

      id = in.zennobex.android.hspdp.ViewIds.fragmentContainerView;
      // Found by the fragmentContainerView id; a view of another class under that id fails the
      // cast with ClassCastException.
      FragmentContainerView fragmentContainerView =
          (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = in.zennobex.android.hspdp.ViewIds.pdDropDown;
      LinearLayout pdDropDown = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pdDropDown == null) {
        break missingId;
      }

      id = in.zennobex.android.hspdp.ViewIds.productDetailsLabel;
      // Required like the others; a layout without this label makes bind throw with
      // productDetailsLabel as the reported id.
      TextView productDetailsLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (productDetailsLabel == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById never matches the view it is
      // given.
      ConstraintLayout productDetailsView = (ConstraintLayout) rootView;

      id = in.zennobex.android.hspdp.ViewIds.productDetailsSection;
      FrameLayout productDetailsSection = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (productDetailsSection == null) {
        break missingId;
      }

      id = in.zennobex.android.hspdp.ViewIds.tabLayout;
      TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root cast fills both the rootView and productDetailsView parameters, so rootView and
      // container end up as one object.
      return new ProductDetailsSectionBinding(productDetailsView, divider, dropDownImage,
          fragmentContainerView, pdDropDown, productDetailsLabel, productDetailsView,
          productDetailsSection, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
