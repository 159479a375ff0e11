/*
 * Declares the data-binding holder for a radio option row with address and pickup texts, a radio
 * button and three linear containers, all exposed as final fields. The constructor takes fourteen
 * views along with the binding component, root and field count. It forwards the last three to
 * ViewDataBinding and stores eight of the views.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;

/**
 * 单选
 */
public abstract class RadioOptionBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final CustomTextView saveAddressName;

    @NonNull
    public final CustomTextView saveAddressPickUpDate;

    @NonNull
    public final LinearLayout optionContainer;

    @NonNull
    public final CustomTextView editAddress;

    @NonNull
    public final RadioButton saveNewAddressRadioButton;

    @NonNull
    public final CustomTextView saveAddressCompleteDetails;

    @NonNull
    public final LinearLayout saveOutPickUpReason;

    @NonNull
    public final LinearLayout addNewAddressComCall;

    /**
     * Arguments are stored by position, not by name: radioOptionIcon becomes saveAddressName,
     * radioOptionPrimaryText becomes saveNewAddressRadioButton and radioOptionHeading becomes optionContainer.
     */
    public RadioOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView cityLabel, LinearLayout contactInfoContainer, LinearLayout
        contactInfoContent, CustomTextView email, CustomTextView footer, ImageView iconImage,
        ImageView iconLayout, CustomTextView primaryText, RelativeLayout radioOptionContainer,
        LinearLayout radioOptionHeading, CustomTextView radioOptionIcon, RadioButton
        radioOptionPrimaryText, CustomTextView radioOptionSecondaryText, CustomTextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveAddressName = radioOptionIcon;
        // hintText, the last parameter, becomes saveAddressPickUpDate.
        this.saveAddressPickUpDate = hintText;
        this.optionContainer = radioOptionHeading;
        // primaryText fills editAddress.
        this.editAddress = primaryText;
        this.saveNewAddressRadioButton = radioOptionPrimaryText;
        this.saveAddressCompleteDetails = radioOptionSecondaryText;
        // The two contact-info LinearLayouts fill the pickup-reason container and the call
        // container, in that order.
        this.saveOutPickUpReason = contactInfoContainer;
        this.addNewAddressComCall = contactInfoContent;
    }
}
