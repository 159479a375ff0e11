/*
 * Inflates a title item and binds its divider and title text under a LinearLayout root, without
 * attaching it to the parent passed in. The two lookups run in order, and the first missing one is
 * reported by resource name in a NullPointerException. getRoot returns the root for the caller to
 * add.
 */
package in.zennobex.android.hspdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import in.zennobex.android.hspdp.LayoutIds;
import in.zennobex.android.hspdp.ViewIds;

public final class TitleItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  private TitleItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView title, @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.divider = divider;
    this.title = title;
  }

  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(LayoutIds.title_item, parent, false);
    // A missing child view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The divider field is bound to the view whose id is dividerTop, not divider, so the layout
      // must declare that id.
      id = ViewIds.dividerTop;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast follows both lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after they succeed.
      LinearLayout layout = (LinearLayout) rootView;

      return new TitleItemBinding((LinearLayout) rootView, divider, title, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
