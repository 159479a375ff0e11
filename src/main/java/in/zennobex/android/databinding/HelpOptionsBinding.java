/*
 * View-binding holder for a help options layout whose root is a LinearLayout. bind looks up four
 * required child layouts by id and returns a holder exposing them as public fields, or throws
 * naming the first id it could not find.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;

public final class HelpOptionsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout feedBackLayout;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final LinearLayout shareLayout;

  private HelpOptionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout feedBackLayout,
      @NonNull LinearLayout helpLayout, @NonNull LinearLayout rateLayout,
      @NonNull LinearLayout shareLayout) {
    this.rootView = rootView;
    this.feedBackLayout = feedBackLayout;
    this.helpLayout = helpLayout;
    this.rateLayout = rateLayout;
    this.shareLayout = shareLayout;
  }

  @NonNull
  public static HelpOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block to the shared throw below, with id still
    // holding the id that failed. For example, if rateLayout is absent, id equals R.id.rateLayout,
    // and the message names that resource.
    missingId: {
      id = R.id.feedBackLayout;
      LinearLayout feedBackLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (feedBackLayout == null) {
        break missingId;
      }

      id = R.id.helpLayout;
      LinearLayout helpLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.rateLayout;
      LinearLayout rateLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      return new HelpOptionsBinding((LinearLayout) rootView, feedBackLayout, helpLayout,
          rateLayout, shareLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
