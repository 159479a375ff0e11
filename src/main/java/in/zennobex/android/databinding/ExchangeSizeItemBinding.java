package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class ExchangeSizeItemBinding extends ViewDataBinding {
  /**
   * Always 0; it is assigned once in the static block below.
   */
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final CustomTextView subtitleText;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * container is accepted but not stored, so no field exposes it.
   */
  public ExchangeSizeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootContainer, View divider, CustomTextView titleText, ImageView iconView,
      LinearLayout container, CustomTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.divider = divider;
    this.titleText = titleText;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
  }
}
