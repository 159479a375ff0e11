/*
 * Binds an inflated price block to typed fields. bind runs ten child lookups in a fixed order,
 * from actualPrice through shareBtn to visualCue, and casts the root to LinearLayout partway
 * through. Each lookup sets id before it searches, so when one returns null the labeled block is
 * left holding that id and the method reports its resource name in a NullPointerException. Only a
 * fully resolved tree reaches the private constructor, so every public field is non-null once bind
 * returns.
 */
package in.zennobex.android.hspdp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import in.zennobex.android.hspdp.ViewIds;

public final class PriceInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actualPrice;

  @NonNull
  public final TextView brandLabel;

  @NonNull
  public final ConstraintLayout brandPriceLayout;

  @NonNull
  public final TextView callOut;

  @NonNull
  public final TextView discountPercent;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView sellingPrice;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final Space upperSpacer;

  @NonNull
  public final TextView visualCue;

  /**
   * Private, so bind is the only way to get an instance, and every field comes from a lookup that
   * has already succeeded.
   */
  private PriceInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView actualPrice,
      @NonNull TextView brandLabel, @NonNull ConstraintLayout brandPriceLayout,
      @NonNull TextView callOut, @NonNull TextView discountPercent, @NonNull LinearLayout layout,
      @NonNull TextView productName, @NonNull TextView sellingPrice, @NonNull ImageView shareBtn,
      @NonNull Space upperSpacer, @NonNull TextView visualCue) {
    this.rootView = rootView;
    this.actualPrice = actualPrice;
    this.brandLabel = brandLabel;
    this.brandPriceLayout = brandPriceLayout;
    this.callOut = callOut;
    this.discountPercent = discountPercent;
    this.productName = productName;
    this.sellingPrice = sellingPrice;
    this.shareBtn = shareBtn;
    this.upperSpacer = upperSpacer;
    this.visualCue = visualCue;
  }

  @NonNull
  public static PriceInfoBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = ViewIds.actualPrice;
      // findChildViewById searches the root's children, not the root itself. The cast assumes the
      // layout declares a TextView under this id; any other view type throws ClassCastException
      // instead of the missing-view error.
      TextView actualPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actualPrice == null) {
        break missingId;
      }

      id = ViewIds.brandLabel;
      TextView brandLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (brandLabel == null) {
        break missingId;
      }

      id = ViewIds.brandPriceLayout;
      ConstraintLayout brandPriceLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (brandPriceLayout == null) {
        break missingId;
      }

      id = ViewIds.callOut;
      TextView callOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (callOut == null) {
        break missingId;
      }

      id = ViewIds.discountPercent;
      TextView discountPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountPercent == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, after the first five children have been
      // found, so a root of another type throws ClassCastException at this point.
      LinearLayout layout = (LinearLayout) rootView;

      id = ViewIds.productName;
      TextView productName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = ViewIds.sellingPrice;
      TextView sellingPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sellingPrice == null) {
        break missingId;
      }

      id = ViewIds.shareBtn;
      ImageView shareBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = ViewIds.upperSpacer;
      Space upperSpacer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (upperSpacer == null) {
        break missingId;
      }

      id = ViewIds.visualCue;
      TextView visualCue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (visualCue == null) {
        break missingId;
      }

      return new PriceInfoBinding((LinearLayout) rootView, actualPrice, brandLabel,
          brandPriceLayout, callOut, discountPercent, layout, productName, sellingPrice, shareBtn,
          upperSpacer, visualCue);
    }
    // Reached only through a break, so id holds the first view that was absent. For example, with
    // callOut missing, the message names the callOut resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
