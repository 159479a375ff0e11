/*
 * Abstract data-binding base for a payment option row. The constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding, and keeps the title, options
 * container, header text and radio button as final fields.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class PaymentOptionBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final LinearLayout optionsContainer;
    @NonNull
    public final CustomTextView courierItemsHeader;
    @NonNull
    public final RadioButton courierRadioButton;

    public PaymentOptionBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount , CustomTextView titleText, LinearLayout optionsContainer, CustomTextView subtitleText, RadioButton courierRadioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.optionsContainer = optionsContainer;
        // The subtitleText argument is the view exposed as courierItemsHeader.
        this.courierItemsHeader = subtitleText;
        this.courierRadioButton = courierRadioButton;
    }
}
