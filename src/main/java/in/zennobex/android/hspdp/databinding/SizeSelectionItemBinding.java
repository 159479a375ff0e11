/*
 * Inflates the size selection row and binds its value and warning TextViews. inflate() is the only
 * entry point. getRoot() returns the inflated LinearLayout, which the caller then places in a
 * container.
 */
package in.zennobex.android.hspdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import in.zennobex.android.hspdp.LayoutIds;
import in.zennobex.android.hspdp.ViewIds;

public final class SizeSelectionItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sizeValue;

  @NonNull
  public final TextView warning;

  private SizeSelectionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView sizeValue,
      @NonNull TextView warning) {
    this.rootView = rootView;
    this.sizeValue = sizeValue;
    this.warning = warning;
  }

  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // attachToRoot is false, so parent, which may be null, only supplies layout params. The caller
    // must add getRoot() to a container itself.
    View rootView = inflater.inflate(LayoutIds.size_selection_item, parent, false);
    int id;
    // If sizeValue is missing, the block exits with id still set to it and the
    // NullPointerException names that resource. warning is checked the same way.
    missingId: {
      id = ViewIds.sizeValue;
      TextView sizeValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sizeValue == null) {
        break missingId;
      }

      id = ViewIds.warning;
      TextView warning = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      return new SizeSelectionItemBinding((LinearLayout) rootView, sizeValue, warning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
