package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

/**
 * Base binding that holds the single text view of the quantity header.
 */
public abstract class ExchangeItemsQuantityHeaderBinding extends ViewDataBinding {
    public static final int TAG_KEY = 0;
    @NonNull
    public final CustomTextView text;

    public ExchangeItemsQuantityHeaderBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView text) {
      super(bindingComponent, root, localFieldCount);
      this.text = text;
    }
}
