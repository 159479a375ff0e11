/*
 * Inflates the details tab layout and gives typed access to its LinearLayout root, a description
 * TextView and a points RecyclerView. inflate returns an unattached view and checks description
 * before pointsRv. It raises a NullPointerException naming the first missing ID.
 */
package in.zennobex.android.hspdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.hspdp.LayoutIds;
import in.zennobex.android.hspdp.ViewIds;

public final class FragmentDetailsTabBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView pointsRv;

  private FragmentDetailsTabBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull RecyclerView pointsRv) {
    this.rootView = rootView;
    this.description = description;
    this.pointsRv = pointsRv;
  }

  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsTabBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // attachToParent is false, so parent, which may be null, only provides layout parameters.
    // Adding the root to a parent is left to the caller.
    View root = inflater.inflate(LayoutIds.fragment_details_tab, parent, false);
    int viewId;
    viewId = ViewIds.description;
    final TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
    if (description == null) {
      // The message carries the resource name rather than the raw int, so the missing view can be
      // traced to its layout entry.
      final String resourceName = root.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    viewId = ViewIds.pointsRv;
    final RecyclerView pointsRv = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
    if (pointsRv == null) {
      final String resourceName = root.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // A layout whose root is not a LinearLayout fails here with ClassCastException.
    return new FragmentDetailsTabBinding((LinearLayout) root, description, pointsRv);
  }
}
