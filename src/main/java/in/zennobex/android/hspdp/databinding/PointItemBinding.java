/*
 * Inflates a point row made of a divider, a key text view and a LinearLayout named valuesLayout,
 * all under a LinearLayout root. inflate checks divider, key and valuesLayout in that order. It
 * stops at the first absent one with a NullPointerException naming its id.
 */
package in.zennobex.android.hspdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class PointItemBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so any view class carrying the divider id is accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView keyView;

  @NonNull
  public final LinearLayout valuesLayout;

  private PointItemBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull TextView keyView, @NonNull LinearLayout valuesLayout) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.keyView = keyView;
    this.valuesLayout = valuesLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is false; the row is returned unattached and parent, possibly null, only provides
   * layout params.
   */
  @NonNull
  public static PointItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(in.zennobex.android.hspdp.LayoutIds.point_item, parent, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = in.zennobex.android.hspdp.ViewIds.divider;
      // No cast here, unlike the other lookups, so this step can fail only by absence, never with
      // ClassCastException.
      View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = in.zennobex.android.hspdp.ViewIds.key;
      TextView keyView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (keyView == null) {
        break missingId;
      }

      id = in.zennobex.android.hspdp.ViewIds.valuesLayout;
      LinearLayout valuesLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (valuesLayout == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass, so a missing child is reported even if
      // the root class is also wrong.
      return new PointItemBinding((LinearLayout) rootView, dividerView, keyView, valuesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
