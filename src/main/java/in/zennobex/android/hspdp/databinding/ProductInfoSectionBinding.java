/*
 * Binds an already inflated product info section: the root ConstraintLayout, top and bottom
 * dividers, and three included rows, each bound through ProductInfoBinding.bind. The section's own
 * lookups run in the order bottom divider, top divider, info1, info2, info3. A missing one is
 * reported through the shared NullPointerException after the labeled block. The root is passed as
 * both rootView and container, so the two fields are one object.
 */
package in.zennobex.android.hspdp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.hspdp.ViewIds;

public final class ProductInfoSectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ProductInfoBinding info1;

  @NonNull
  public final ProductInfoBinding info2;

  @NonNull
  public final ProductInfoBinding info3;

  private ProductInfoSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View dividerBottom, @NonNull View dividerTop,
      @NonNull ProductInfoBinding info1, @NonNull ProductInfoBinding info2,
      @NonNull ProductInfoBinding info3) {
    this.rootView = rootView;
    this.container = container;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
  }

  @NonNull
  public static ProductInfoSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException ahead of any missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.dividerBottom;
      View dividerBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ViewIds.dividerTop;
      View dividerTop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ViewIds.info1;
      View info1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }
      // A missing view inside the included row throws from ProductInfoBinding.bind directly, with
      // that inner ID's name, instead of passing through the break below. That call also requires
      // the row's root to be a ConstraintLayout.
      ProductInfoBinding binding_info1 = ProductInfoBinding.bind(info1);

      id = ViewIds.info2;
      View info2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }
      ProductInfoBinding binding_info2 = ProductInfoBinding.bind(info2);

      id = ViewIds.info3;
      View info3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }
      ProductInfoBinding binding_info3 = ProductInfoBinding.bind(info3);

      return new ProductInfoSectionBinding(container, container, dividerBottom,
          dividerTop, binding_info1, binding_info2, binding_info3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
