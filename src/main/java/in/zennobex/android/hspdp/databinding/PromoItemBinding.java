/*
 * Inflates a promo card and holds its ten child views under a CardView root. They are action text
 * and icon, call-out text and icon, a code frame, copy, description and header texts, an icon, and
 * the promo code text. inflate looks up each child by id in declaration order and builds the
 * holder only if all ten are found. The first absent id is reported in a NullPointerException, and
 * a root that is not a CardView makes the final cast throw.
 */
package in.zennobex.android.hspdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import in.zennobex.android.components.view.HSImageView;

public final class PromoItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final HSImageView actionIconView;

  @NonNull
  public final TextView callOut;

  @NonNull
  public final HSImageView callOutIconView;

  @NonNull
  public final FrameLayout codeFrame;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  @NonNull
  public final HSImageView iconView;

  @NonNull
  public final TextView promoCode;

  /**
   * Parameter names carry View or Text suffixes that the public fields drop; for example,
   * actionText becomes action and headerView becomes header. The argument order must match the
   * order inflate passes them.
   */
  private PromoItemBinding(@NonNull CardView rootView, @NonNull TextView actionText,
      @NonNull HSImageView actionIconView, @NonNull TextView callOutView,
      @NonNull HSImageView callOutIconView, @NonNull FrameLayout codeFrame,
      @NonNull TextView copyView, @NonNull TextView descriptionView, @NonNull TextView headerView,
      @NonNull HSImageView iconView, @NonNull TextView promoCodeView) {
    this.rootView = rootView;
    this.action = actionText;
    this.actionIconView = actionIconView;
    this.callOut = callOutView;
    this.callOutIconView = callOutIconView;
    this.codeFrame = codeFrame;
    this.copy = copyView;
    this.description = descriptionView;
    this.header = headerView;
    this.iconView = iconView;
    this.promoCode = promoCodeView;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is false, so the card is returned detached; parent, possibly null, only shapes
   * the card's layout params.
   */
  @NonNull
  public static PromoItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(in.zennobex.android.hspdp.LayoutIds.promo_item, parent, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = in.zennobex.android.hspdp.ViewIds.action;
      // The action text view; the constructor stores it in the field action.
      TextView actionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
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

      // callOutIcon is a separate id from callOut; both are required, so a card missing only its
      // call-out icon still fails here.
      id = in.zennobex.android.hspdp.ViewIds.callOutIcon;
      HSImageView callOutIconView = (HSImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (callOutIconView == null) {
        break missingId;
      }

      id = in.zennobex.android.hspdp.ViewIds.codeFrame;
      FrameLayout codeFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (codeFrame == null) {
        break missingId;
      }

      id = in.zennobex.android.hspdp.ViewIds.copy;
      TextView copyView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (copyView == null) {
        break missingId;
      }

      id = in.zennobex.android.hspdp.ViewIds.description;
      TextView descriptionView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = in.zennobex.android.hspdp.ViewIds.header;
      TextView headerView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // The icon id fills iconView, separate from the actionIcon and callOutIcon ids looked up
      // earlier.
      id = in.zennobex.android.hspdp.ViewIds.icon;
      HSImageView iconView = (HSImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Last of the ten checks; getting past it means every child exists.
      id = in.zennobex.android.hspdp.ViewIds.promoCode;
      TextView promoCodeView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (promoCodeView == null) {
        break missingId;
      }

      // The CardView cast happens only after all lookups succeed, so a missing child is reported
      // even when the root class is also wrong.
      return new PromoItemBinding((CardView) rootView, actionText, actionIconView, callOutView,
          callOutIconView, codeFrame, copyView, descriptionView, headerView, iconView,
          promoCodeView);
    }
    // id holds the first failing id. For example, with only copy and header absent, the message
    // names copy, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
