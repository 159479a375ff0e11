/*
 * Abstract binding for a courier option row. A generated subclass fills it by passing the views it
 * finds, in this order. Three fields take arguments with different names, so a field's name does
 * not tell which parameter feeds it.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import in.zennobex.android.components.edittext.CustomEditText;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Base for the courier row of the return address list. Of the eight views passed in, the input
 * view is not kept as a field.
 */
public abstract class OrderReturnCourierItemsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView subtitleText;
    /**
     * This is the only RadioButton parameter, so it cannot be mixed up with another argument by
     * type.
     */
    @NonNull
    public final RadioButton courierRadioButton;
    @NonNull
    public final CustomTextView changeAddressTextView;
    @NonNull
    public final CustomTextView courierInstructionTv;
    /**
     * container and changeAddress both come from LinearLayout arguments, so passing them in the
     * wrong order still compiles.
     */
    @NonNull
    public final LinearLayout changeAddress;

    /**
     * Arguments are matched by position, so callers must keep this order. The input view is not
     * stored.
     */
    public OrderReturnCourierItemsBinding(Object bindingComponent, View view, int localFieldCount
                               , CustomTextView initialErrorView
                               , CustomEditText inputTextView
                               , CustomTextView initialCombinedTextView
                               , LinearLayout container
                               , CustomTextView titleText
                               , LinearLayout formContainer
                               , CustomTextView subtitleText
                               , RadioButton courierRadioButton
    ) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.courierRadioButton = courierRadioButton;
        // changeAddressTextView takes initialErrorView, courierInstructionTv takes
        // initialCombinedTextView, and changeAddress takes formContainer. To change which view a
        // field holds, change the argument passed at that position.
        this.changeAddressTextView = initialErrorView;
        this.courierInstructionTv = initialCombinedTextView;
        this.changeAddress = formContainer;
    }


}
