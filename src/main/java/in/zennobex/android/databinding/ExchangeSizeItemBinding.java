/*
 * Base binding for a size row in an exchange list. The subclass passes in the root container, a
 * divider, two text views and a radio image, and the constructor stores them. The container
 * argument is accepted but not kept. DEFAULT_VALUE is a public constant set to 0 in the static
 * block.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class ExchangeSizeItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ConstraintLayout sizeItemContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomTextView quantityText;

  @NonNull
  public final ImageView radioImage;

  @NonNull
  public final CustomTextView sizeText;

  static {
    DEFAULT_VALUE = 0;
  }

  public ExchangeSizeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootContainer, View divider, CustomTextView titleText, ImageView iconView,
      LinearLayout container, CustomTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter names differ from field names: titleText becomes quantityText, iconView becomes
    // radioImage and subtitleText becomes sizeText. A subclass must therefore pass views in this
    // parameter order, not by matching names.
    this.sizeItemContainer = rootContainer;
    this.divider = divider;
    this.quantityText = titleText;
    this.radioImage = iconView;
    this.sizeText = subtitleText;
  }
}
