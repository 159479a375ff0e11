/*
 * Wraps an already-inflated view tree in typed references. bind looks up a recycler view, a
 * divider and a title under the given root in a fixed order, and takes the root itself as the
 * constraint layout. If any lookup returns null, the id being searched is turned into its resource
 * name and reported in a NullPointerException, so a layout that lacks one of these views fails at
 * bind time rather than on first use.
 */
package in.zennobex.android.hspdp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import in.zennobex.android.hspdp.ViewIds;

public final class APlusContentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView aPlusContentRv;

  @NonNull
  public final ConstraintLayout aPlusMain;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  private APlusContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView aPlusContentRv, @NonNull ConstraintLayout layout,
      @NonNull View divider, @NonNull TextView title) {
    this.rootView = rootView;
    this.aPlusContentRv = aPlusContentRv;
    this.aPlusMain = layout;
    this.divider = divider;
    this.title = title;
  }

  @NonNull
  public static APlusContentBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = ViewIds.aPlusContentRv;
      RecyclerView aPlusContentRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (aPlusContentRv == null) {
        break missingId;
      }

      // aPlusMain is the root itself, so it needs no lookup; the cast throws ClassCastException if
      // bind is given a root that is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new APlusContentBinding((ConstraintLayout) rootView, aPlusContentRv, layout, divider,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
