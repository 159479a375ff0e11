package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

/**
 * Base for a thank-you layout that exposes three texts and an included details section.
 */
public abstract class ThankYouBinding extends androidx.databinding.ViewDataBinding {

    public static final int variableIndex = 0;

    @NonNull
    public final CustomTextView continueButton;
    @NonNull
    public final ImageTextBinding5 detailsSection;
    @NonNull
    public final CustomTextView secondaryText;
    @NonNull
    public final CustomTextView tertiaryText;

    /**
     * Parameter names differ from the fields: thankyouText becomes primaryText,
     * paymentMethodLayout becomes detailsSection, txnDate becomes secondaryText and txnId becomes
     * tertiaryText. paymentImage is not stored.
     */
    public ThankYouBinding(Object bindingComponent, View view, int localFieldCount
            , CustomTextView thankyouText
            , ImageTextBinding5 paymentMethodLayout
            , CustomTextView txnDate
            , CustomTextView txnId
            , NetworkImageView paymentImage
    ) {
        super(bindingComponent, view, localFieldCount);
        this.continueButton = thankyouText;
        this.detailsSection = paymentMethodLayout;
        this.secondaryText = txnDate;
        this.tertiaryText = txnId;

    }
}
