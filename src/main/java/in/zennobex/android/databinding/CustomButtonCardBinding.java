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

/**
 * Abstract binding for a card with primary and secondary buttons, each with a DotLoader, plus
 * several text views.
 */
public abstract class CustomButtonCardBinding extends androidx.databinding.ViewDataBinding {
  public static final int defaultState=0;
  @NonNull
  public final CustomButton primaryButton;
  @NonNull
  public final DotLoader loader;
  /**
   * A ConstraintLayout Group's visibility applies to every view it references, overriding their
   * own settings.
   */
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

  public CustomButtonCardBinding(Object bindingComponent, View root, int localFieldCount,
      CustomButton customButton, DotLoader dotLoader, Group group,
      ImageView imageView, CardView cardView, CustomTextView customTextView,
      CustomTextView customTextView2, CardView cardView2,
      ConstraintLayout constraintLayout2, CustomTextView customTextView3,
      ConstraintLayout constraintLayout3, CustomTextView customTextView4,
      CustomTextView customTextView5, View view2, CustomButton customButton2,
      DotLoader dotLoader2, ImageView imageView2, CustomTextView customTextView6) {
    // The fields are final and set once here, so every argument kept must be non-null to honour
    // the NonNull fields.
    super(bindingComponent, root, localFieldCount);
    this.primaryButton = customButton;
    this.loader = dotLoader;
    this.group = group;
    this.icon = imageView;
    this.titleText = customTextView;
    this.subtitleText = customTextView2;
    this.detailText = customTextView3;
    this.footerText = customTextView4;
    this.extraText = customTextView5;
    this.divider = view2;
    this.secondaryButton = customButton2;
    this.secondaryLoader = dotLoader2;
    this.hintText = customTextView6;
  }
}
