package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

/**
 * Base binding for one exchange quantity item. Views passed in by subclasses are fixed for the
 * life of the binding.
 */
public abstract class ExchangeQuantityItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View overlay;

  @NonNull
  public final CustomTextView subtitleText;

  @NonNull
  public final CustomTextView titleText;

  public static final int ROOT_INCLUDE_INDEX = 0;

  public ExchangeQuantityItemBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout rootLayout, View overlay, CustomTextView titleText,
      CustomTextView subtitleText, ImageView iconImage) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.overlay = overlay;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
  }
}
