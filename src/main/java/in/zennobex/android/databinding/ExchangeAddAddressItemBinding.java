/*
 * Abstract binding base for an add-address item; a subclass passes in the item's views, and the
 * root ConstraintLayout is exposed as rootLayout.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class ExchangeAddAddressItemBinding extends androidx.databinding.ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public ExchangeAddAddressItemBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView titleText,
      ConstraintLayout rootLayout, ImageView addressAdd) {
    super(bindingComponent, root, localFieldCount);

    this.rootLayout = rootLayout;
  }

  @NonNull
  public final ConstraintLayout rootLayout;

}
