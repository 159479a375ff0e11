/*
 * Holds the four views that a PricingData item is drawn into, and the item itself.
 * PriceRowBindingImpl sets the item through setVariable and reads it in executeBindings.
 */
package in.zennobex.android.hscheckout.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.hscheckout.data.model.PricingData;

public abstract class PriceRowBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Public and writable, but assigning it directly skips the dirty bit and the rebind request
     * that setVariable(50, ...) performs.
     */
    public PricingData item;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView value;
    @NonNull
    public final View divider;
    @NonNull
    public final CustomTextView message;

    public PriceRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label, TextView value, View divider, CustomTextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.value = value;
        this.divider = divider;
        this.message = message;
    }
}
