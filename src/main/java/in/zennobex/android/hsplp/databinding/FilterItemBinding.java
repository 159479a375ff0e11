/*
 * Inflates the applied filter item layout and requires two children, the label and the remove
 * icon, before it builds the binding. The root LinearLayout is exposed both through getRoot and as
 * filterLayout. A missing child ends in a NullPointerException that names its id.
 */
package in.zennobex.android.hsplp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import in.zennobex.android.hsplp.ResourceIds;
import in.zennobex.android.hsplp.LayoutIds;

public final class FilterItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterLabel;

  @NonNull
  public final LinearLayout filterLayout;

  private FilterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView filterLabel,
      @NonNull LinearLayout filterLayout, @NonNull ImageView removeIcon) {
    this.rootView = rootView;
    this.filterLabel = filterLabel;
    this.filterLayout = filterLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(LayoutIds.applied_filter_item_layout, parent, false);
    int id;
    // Lookups run in order, label first and then remove icon, and id is reassigned before each one
    // so the throw below names the first child that is absent.
    missingId: {
      id = ResourceIds.filterLabel;
      // looks up the child view with the given id
      TextView filterLabel = (TextView) ViewBindings.findChildViewById(root, id);
      if (filterLabel == null) {
        break missingId;
      }

      // filterLayout is the root itself, cast again; it needs no lookup.
      LinearLayout filterLayout = (LinearLayout) root;

      id = ResourceIds.removeIcon;
      ImageView removeIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (removeIcon == null) {
        break missingId;
      }

      return new FilterItemBinding((LinearLayout) root, filterLabel, filterLayout, removeIcon);
    }
    // Example: if filterLabel is found but removeIcon is not, id holds ResourceIds.removeIcon at
    // the break, and the message names that id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
