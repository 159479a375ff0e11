/*
 * Inflates the CTA button item layout and exposes its loader and text group, alongside the
 * ConstraintLayout root, as fields. inflate looks up four children in the order icon, text,
 * loader, text group. It throws a NullPointerException naming the first one absent, so an
 * inflation succeeds only when the layout holds all four.
 */
package in.zennobex.android.hspdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import in.zennobex.android.hspdp.LayoutIds;
import in.zennobex.android.hspdp.ViewIds;

public final class CtaButtonItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loader;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view. Setting its visibility applies
   * to every view it references.
   */
  @NonNull
  public final Group textGroup;

  private CtaButtonItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonIcon,
      @NonNull TextView buttonText, @NonNull ProgressBar loader, @NonNull Group textGroup) {
    this.rootView = rootView;
    this.loader = loader;
    this.textGroup = textGroup;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CtaButtonItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // The view is inflated without attaching. parent only supplies layout parameters, so the
    // caller must add getRoot() to a hierarchy.
    View root = inflater.inflate(LayoutIds.cta_button_item, parent, false);
    int viewId;
    viewId = ViewIds.buttonIcon;
    final ImageView buttonIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
    if (buttonIcon == null) {
      final String resourceName = root.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    viewId = ViewIds.buttonText;
    final TextView buttonText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
    if (buttonText == null) {
      final String resourceName = root.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    viewId = ViewIds.loader;
    final ProgressBar loader = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
    if (loader == null) {
      final String resourceName = root.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    viewId = ViewIds.textGroup;
    final Group textGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
    if (textGroup == null) {
      final String resourceName = root.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The cast to ConstraintLayout throws ClassCastException if the layout's root element is of
    // another type. It runs only after all four lookups succeeded.
    return new CtaButtonItemBinding((ConstraintLayout) root, buttonIcon, buttonText, loader,
        textGroup);
  }
}
