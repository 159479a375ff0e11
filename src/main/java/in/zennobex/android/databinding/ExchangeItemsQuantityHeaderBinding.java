/*
 * Holds the single text view of the exchange items quantity header and builds the binding by
 * inflating its layout.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class ExchangeItemsQuantityHeaderBinding extends ViewDataBinding {
    public static final int TAG_KEY = 0;
    @NonNull
    public final CustomTextView title;

    /**
     * The only view parameter, text, is exposed as title.
     */
    public ExchangeItemsQuantityHeaderBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView text) {
      super(bindingComponent, root, localFieldCount);
      this.title = text;
    }

    /**
     * inflateInternal() picks the concrete binding for exchange_items_quantity_header; when
     * attachToRoot is false, root only supplies layout parameters and may be null.
     */
    @NonNull
    public static ExchangeItemsQuantityHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.zennobex.android.R.layout.exchange_items_quantity_header, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
