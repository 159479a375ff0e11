/*
 * Inflates the top filter item layout, whose root is a ConstraintLayout, and requires three
 * children: the filter icon, the filter text and the dot indicator, looked up in that order. When
 * all three are found it returns a binding that exposes them and the root. Otherwise it throws a
 * NullPointerException that names the first id not found.
 */
package in.zennobex.android.hsplp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import in.zennobex.android.hsplp.ResourceIds;
import in.zennobex.android.hsplp.LayoutIds;

public final class PlpTopFilterItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final ImageView textDotIndicator;

  private PlpTopFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView filterIcon, @NonNull TextView filterText,
      @NonNull ConstraintLayout parent, @NonNull ImageView textDotIndicator) {
    this.rootView = rootView;
    this.filterIcon = filterIcon;
    this.filterText = filterText;
    this.textDotIndicator = textDotIndicator;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlpTopFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // false for attachToRoot: the parent only supplies layout params and the caller attaches the
    // view.
    View root = inflater.inflate(LayoutIds.filter_section_item_layout, parent, false);
    int id;
    // The labeled block lets each failed lookup break to one shared throw while id still holds the
    // id that was searched.
    missingId: {
      id = ResourceIds.filterIcon;
      // looks up the child view with the given id
      ImageView filterIcon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = ResourceIds.filterText;
      TextView filterText = (TextView) ViewBindings.findChildViewById(root, id);
      if (filterText == null) {
        break missingId;
      }

      // The root is cast once more; it needs no lookup.
      ConstraintLayout rootLayout = (ConstraintLayout) root;

      id = ResourceIds.textDotIndicator;
      ImageView textDotIndicator = (ImageView) ViewBindings.findChildViewById(root, id);
      if (textDotIndicator == null) {
        break missingId;
      }

      return new PlpTopFilterItemBinding((ConstraintLayout) root, filterIcon, filterText, rootLayout,
          textDotIndicator);
    }
    // Example: if filterIcon and filterText exist but textDotIndicator does not, the break happens
    // with id set to ResourceIds.textDotIndicator, so the message names that id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
