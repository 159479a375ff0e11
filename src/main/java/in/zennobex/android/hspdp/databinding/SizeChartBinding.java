/*
 * Binds an inflated size chart block. bind looks up four children in order (divider,
 * pickSizeLabel, sizeChartLabel and sizeRv), then casts the root to ConstraintLayout and builds
 * the instance. A null lookup breaks out with that id, which is reported by resource name in a
 * NullPointerException. The root cast comes last, so a wrong root type shows up only once all four
 * children exist.
 */
package in.zennobex.android.hspdp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import in.zennobex.android.hspdp.ViewIds;

public final class SizeChartBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView sizeChartLabel;

  @NonNull
  public final RecyclerView sizeRv;

  /**
   * Only divider, sizeChartLabel and sizeRv become fields, but pickSizeLabel must still be present
   * for bind to succeed.
   */
  private SizeChartBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView pickSizeLabel, @NonNull TextView sizeChartLabel,
      @NonNull RecyclerView sizeRv, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.divider = divider;
    this.sizeChartLabel = sizeChartLabel;
    this.sizeRv = sizeRv;
  }

  @NonNull
  public static SizeChartBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.pickSizeLabel;
      TextView pickSizeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pickSizeLabel == null) {
        break missingId;
      }

      id = ViewIds.sizeChartLabel;
      TextView sizeChartLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeChartLabel == null) {
        break missingId;
      }

      id = ViewIds.sizeRv;
      RecyclerView sizeRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sizeRv == null) {
        break missingId;
      }

      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new SizeChartBinding((ConstraintLayout) rootView, divider, pickSizeLabel,
          sizeChartLabel, sizeRv, layout);
    }
    // For example, a layout without sizeRv arrives here with id set to ViewIds.sizeRv, after the
    // three earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
