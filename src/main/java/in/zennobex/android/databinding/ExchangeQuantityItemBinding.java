/*
 * Abstract data binding holder for an exchange quantity row; inflate hands off to the library,
 * which creates the instance for that layout.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class ExchangeQuantityItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView radioButton;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomTextView qty;

  @NonNull
  public final CustomTextView message;

  public static final int ROOT_INCLUDE_INDEX = 0;

  /**
   * Parameters map by position, not by name: rootLayout becomes card, overlay becomes divider,
   * titleText becomes message, subtitleText becomes qty and iconImage becomes radioButton.
   */
  public ExchangeQuantityItemBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout rootLayout, View overlay, CustomTextView titleText,
      CustomTextView subtitleText, ImageView iconImage) {
    super(bindingComponent, root, localFieldCount);
    this.card = rootLayout;
    this.divider = overlay;
    this.message = titleText;
    this.qty = subtitleText;
    this.radioButton = iconImage;
  }

    @NonNull
    public static ExchangeQuantityItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; when attachToRoot is true the inflated view is
        // added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.zennobex.android.R.layout.exchange_quantity_item_layout, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
