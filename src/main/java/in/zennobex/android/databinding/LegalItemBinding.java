/*
 * Inflates a legal-list item layout and returns its icon, name text and root layout bundled
 * together, or throws naming the first required view it could not find. The labelled block in
 * inflate breaks to the throw on any miss, leaving id set to the view that was sought.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class LegalItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView legalIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CustomTextView legalName;

  private LegalItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView legalIcon,
      @NonNull ConstraintLayout container,
      @NonNull CustomTextView legalName) {
    this.rootView = rootView;
    this.legalIcon = legalIcon;
    this.container = container;
    this.legalName = legalName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // Not attached to parent, so the caller must add getRoot to its container.
    View root = inflater.inflate(R.layout.item_legal, parent, false);
    int id;
    missingId:
    {
      id = R.id.legalIcon;
      ImageView legalIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (legalIcon == null) {
        break missingId;
      }

      // The container is the root itself, so the same view is exposed both as container and
      // through getRoot.
      ConstraintLayout container = (ConstraintLayout) root;

      id = R.id.legalName;
      CustomTextView legalName = (CustomTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (legalName == null) {
        break missingId;
      }

      return new LegalItemBinding((ConstraintLayout) root, legalIcon, container, legalName);
    }
    // Reached only through a break. With legalIcon missing, id still holds R.id.legalIcon, and its
    // resource name ends the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
