/*
 * Wraps an already-inflated header view and gives typed access to six child views: action text and
 * icon, call-out text, heading, media image and name. bind looks each child up by id under the
 * given root in a fixed order. It builds the holder only when every one is found; otherwise it
 * throws, naming the first missing id. The root itself must be a ConstraintLayout, and it is
 * exposed both through getRoot and through the container field.
 */
package in.zennobex.android.hspdp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.components.view.HSImageView;

public final class ActionHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final HSImageView actionIconView;

  @NonNull
  public final TextView callOut;

  @NonNull
  public final TextView heading;

  @NonNull
  public final HSImageView mediaView;

  @NonNull
  public final TextView name;

  /**
   * Same object as the root returned by getRoot, because bind passes its one cast of the root for
   * both slots.
   */
  @NonNull
  public final ConstraintLayout container;

  private ActionHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionView,
      @NonNull HSImageView actionIconView, @NonNull TextView callOutView,
      @NonNull TextView headingView, @NonNull HSImageView mediaView, @NonNull TextView nameView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.action = actionView;
    this.actionIconView = actionIconView;
    this.callOut = callOutView;
    this.heading = headingView;
    this.mediaView = mediaView;
    this.name = nameView;
    this.container = container;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the header's ConstraintLayout, already inflated by the caller.
   * findChildViewById searches only the root's children and their descendants, so the root's own
   * id is never matched. A child of the wrong class fails its cast with ClassCastException rather
   * than producing the missing-view error.
   */
  @NonNull
  public static ActionHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before testing it, so a break leaves exactly the id that failed. For
    // example, if actionIcon is absent the message names actionIcon, even though action was
    // already found.
    missingId: {
      id = in.zennobex.android.hspdp.ViewIds.action;
      TextView actionView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = in.zennobex.android.hspdp.ViewIds.actionIcon;
      HSImageView actionIconView = (HSImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionIconView == null) {
        break missingId;
      }

      id = in.zennobex.android.hspdp.ViewIds.callOut;
      TextView callOutView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (callOutView == null) {
        break missingId;
      }

      id = in.zennobex.android.hspdp.ViewIds.heading;
      TextView headingView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headingView == null) {
        break missingId;
      }

      id = in.zennobex.android.hspdp.ViewIds.media;
      HSImageView mediaView = (HSImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = in.zennobex.android.hspdp.ViewIds.name;
      TextView nameView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since it is the view passed in; a root of any
      // other class throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ActionHeaderBinding((ConstraintLayout) rootView, actionView, actionIconView,
          callOutView, headingView, mediaView, nameView, container);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
