/*
 * Abstract data-binding base for a card with two buttons, each paired with a DotLoader, plus an
 * icon, a Group, a divider and several text views. It adds no binding logic of its own. The
 * constructor forwards the component, root and local field count to ViewDataBinding and keeps
 * thirteen of the eighteen views it receives as public final fields.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import in.zennobex.android.components.button.CustomButton;
import in.zennobex.android.components.progress.DotLoader;
import in.zennobex.android.components.textview.CustomTextView;

public abstract class CustomButtonCardBinding extends androidx.databinding.ViewDataBinding {
  public static final int defaultState=0;
  @NonNull
  public final CustomButton primaryButton;
  @NonNull
  public final DotLoader loader;
  @NonNull
  public final Group group;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final CustomTextView titleText;
  @NonNull
  public final CustomTextView subtitleText;
  @NonNull
  public final CustomTextView detailText;
  @NonNull
  public final CustomTextView footerText;
  @NonNull
  public final CustomTextView extraText;
  @NonNull
  public final View divider;
  @NonNull
  public final CustomButton secondaryButton;
  @NonNull
  public final DotLoader secondaryLoader;
  @NonNull
  public final CustomTextView hintText;

  /**
   * The two CardViews, the two ConstraintLayouts and imageView2 are accepted but assigned to no
   * field, so no caller can reach them through this binding. A subclass must still pass every view
   * in exactly this order, because the order decides which field gets which view.
   */
  public CustomButtonCardBinding(Object bindingComponent, View root, int localFieldCount,
      CustomButton primaryButton, DotLoader loader, Group group,
      ImageView icon, CardView cardView, CustomTextView titleText,
      CustomTextView subtitleText, CardView cardView2,
      ConstraintLayout constraintLayout2, CustomTextView detailText,
      ConstraintLayout constraintLayout3, CustomTextView footerText,
      CustomTextView extraText, View divider, CustomButton secondaryButton,
      DotLoader secondaryLoader, ImageView imageView2, CustomTextView hintText) {
    super(bindingComponent, root, localFieldCount);
    this.primaryButton = primaryButton;
    this.loader = loader;
    // A ConstraintLayout Group sets the visibility of all the views it references at once.
    this.group = group;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.extraText = extraText;
    this.divider = divider;
    this.secondaryButton = secondaryButton;
    this.secondaryLoader = secondaryLoader;
    this.hintText = hintText;
  }
}
