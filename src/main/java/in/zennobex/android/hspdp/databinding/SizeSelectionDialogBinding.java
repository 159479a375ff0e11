/*
 * Inflates the size selection dialog layout and adds it to the given parent. It exposes an action
 * button, a drag handle, a size chart label and the size RecyclerView. inflate checks five child
 * IDs in the order actionBtn, dragHandle, pickSizeLabel, sizeChartLabel, sizeRv, and throws a
 * NullPointerException naming the first missing one. The returned root is already a child of
 * parent, so placing it in another ViewGroup first requires removing it.
 */
package in.zennobex.android.hspdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.hspdp.LayoutIds;
import in.zennobex.android.hspdp.ViewIds;

public final class SizeSelectionDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final View dragHandle;

  @NonNull
  public final TextView sizeChartLabel;

  @NonNull
  public final RecyclerView sizeRv;

  private SizeSelectionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionBtn, @NonNull View dragHandle, @NonNull TextView pickSizeLabel,
      @NonNull TextView sizeChartLabel, @NonNull RecyclerView sizeRv,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.dragHandle = dragHandle;
    this.sizeChartLabel = sizeChartLabel;
    this.sizeRv = sizeRv;
  }

  @NonNull
  public static SizeSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // The view is inflated unattached so that root is the layout's own root, then attached by
    // addView. parent therefore must not be null, and a failing lookup below leaves root already
    // inside parent.
    View root = inflater.inflate(LayoutIds.fragment_size_selection_dialog, parent, false);
    parent.addView(root);
    int viewId;
    viewId = ViewIds.actionBtn;
    final TextView actionBtn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
    if (actionBtn == null) {
      final String resourceName = root.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    viewId = ViewIds.dragHandle;
    // dragHandle is kept as a plain View, so any view type with this ID passes. The TextView and
    // RecyclerView lookups instead cast, and throw ClassCastException on another type.
    final View dragHandle = androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
    if (dragHandle == null) {
      final String resourceName = root.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    viewId = ViewIds.pickSizeLabel;
    final TextView pickSizeLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
    if (pickSizeLabel == null) {
      final String resourceName = root.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    viewId = ViewIds.sizeChartLabel;
    final TextView sizeChartLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
    if (sizeChartLabel == null) {
      final String resourceName = root.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    viewId = ViewIds.sizeRv;
    final RecyclerView sizeRv = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
    if (sizeRv == null) {
      final String resourceName = root.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The root cast comes after all lookups, so missing children are reported before a root that
    // is not a ConstraintLayout would fail.
    final ConstraintLayout container = (ConstraintLayout) root;

    return new SizeSelectionDialogBinding(container, actionBtn, dragHandle,
        pickSizeLabel, sizeChartLabel, sizeRv, container);
  }
}
