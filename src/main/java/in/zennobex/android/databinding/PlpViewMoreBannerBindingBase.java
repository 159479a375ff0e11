/*
 * Abstract binding for a banner that keeps a caption text view and its ConstraintLayout container
 * out of four constructor arguments. The ImageView and the first CustomTextView are not kept in
 * any field. Both stored references are final and set once.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.components.textview.CustomTextView;

/**
 * Abstract binding that exposes a caption text view and its ConstraintLayout container.
 */
public abstract class PlpViewMoreBannerBindingBase extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CustomTextView caption;
  @NonNull
  public final ConstraintLayout container;

  public PlpViewMoreBannerBindingBase(Object bindingComponent, View root, int localFieldCount,
      ImageView imageView, CustomTextView customTextView,
      CustomTextView customTextView2, ConstraintLayout container) {
    super(bindingComponent, root, localFieldCount);
    // The caption field takes the second CustomTextView argument, not the first.
    this.caption = customTextView2;
    // container is the fourth view argument and maps straight to its field.
    this.container = container;
  }
}
