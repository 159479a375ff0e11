/*
 * Inflates the pin-code selection dialog layout and attaches it to the given parent. It gives
 * typed access to the address area and its list, the continue button with its loader and label, an
 * error TextView and the pin-code EditText. inflate requires nine child IDs, checked in a fixed
 * order from addressLayout to title, and throws a NullPointerException naming the first one
 * absent. Because the root is added to parent during inflate, callers receive a view already in
 * the hierarchy; adding it to another ViewGroup without removing it first throws
 * IllegalStateException.
 */
package in.zennobex.android.hspdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.hspdp.LayoutIds;
import in.zennobex.android.hspdp.ViewIds;

public final class PinCodeSelectionDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final RecyclerView addressRecyclerView;

  @NonNull
  public final FrameLayout continueBtn;

  @NonNull
  public final ProgressBar continueBtnLoader;

  @NonNull
  public final TextView continueBtnText;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final EditText pinCodeEd;

  private PinCodeSelectionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressLayout, @NonNull RecyclerView addressRecyclerView,
      @NonNull FrameLayout continueBtn, @NonNull ProgressBar continueBtnLoader,
      @NonNull TextView continueBtnText, @NonNull TextView edTitle, @NonNull TextView errorMessage,
      @NonNull TextView or, @NonNull EditText pinCodeEd, @NonNull TextView title) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.addressRecyclerView = addressRecyclerView;
    this.continueBtn = continueBtn;
    this.continueBtnLoader = continueBtnLoader;
    this.continueBtnText = continueBtnText;
    this.errorMessage = errorMessage;
    this.pinCodeEd = pinCodeEd;
  }

  @NonNull
  public static PinCodeSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // The view is inflated unattached and added on the next line rather than inflated attached.
    // That way root stays the layout's own root view instead of the parent, which the casts below
    // rely on.
    View root = inflater.inflate(LayoutIds.fragment_pin_code_selection_dialog, parent, false);
    // parent must be non-null here, since addView is called on it directly. The view is attached
    // before the lookups, so if a lookup below throws, root remains a child of parent.
    parent.addView(root);
    // viewId is reassigned before each lookup and read only when that lookup returns null, so
    // every message names the view just searched for.
    int viewId;
    viewId = ViewIds.addressLayout;
    final ConstraintLayout addressLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
    if (addressLayout == null) {
      final String resourceName = root.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    viewId = ViewIds.addressRecyclerView;
    final RecyclerView addressRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
    if (addressRecyclerView == null) {
      final String resourceName = root.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    viewId = ViewIds.continueBtn;
    final FrameLayout continueBtn = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
    if (continueBtn == null) {
      final String resourceName = root.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    viewId = ViewIds.continueBtnLoader;
    final ProgressBar continueBtnLoader = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
    if (continueBtnLoader == null) {
      final String resourceName = root.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    viewId = ViewIds.continueBtnText;
    final TextView continueBtnText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
    if (continueBtnText == null) {
      final String resourceName = root.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    viewId = ViewIds.edTitle;
    final TextView edTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
    if (edTitle == null) {
      final String resourceName = root.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    viewId = ViewIds.errorMessage;
    final TextView errorMessage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
    if (errorMessage == null) {
      final String resourceName = root.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The layout needs a TextView with the ID or. A different view type under that ID fails this
    // cast with ClassCastException.
    viewId = ViewIds.or;
    final TextView or = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
    if (or == null) {
      final String resourceName = root.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    viewId = ViewIds.pinCodeEd;
    final EditText pinCodeEd = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
    if (pinCodeEd == null) {
      final String resourceName = root.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // title is checked last, so it is reported missing only when all eight earlier views exist.
    viewId = ViewIds.title;
    final TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
    if (title == null) {
      final String resourceName = root.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The root cast happens after all nine lookups, so a missing child is reported before a root
    // of the wrong type would raise ClassCastException.
    return new PinCodeSelectionDialogBinding((ConstraintLayout) root, addressLayout,
        addressRecyclerView, continueBtn, continueBtnLoader, continueBtnText, edTitle, errorMessage,
        or, pinCodeEd, title);
  }
}
