/*
 * Abstract binding base that exposes two text views, an included header binding and a message view
 * as public fields, plus a static inflate helper. Subclasses supply these views by position.
 * Callers use inflate to build an instance from the prr_thank_you layout with the default binding
 * component.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

public abstract class ThankYouBinding extends androidx.databinding.ViewDataBinding {

    public static final int variableIndex = 0;

    @NonNull
    public final CustomTextView continueButton;
    @NonNull
    public final PrrHeaderBindingBase header;
    @NonNull
    public final CustomTextView doneButton;
    @NonNull
    public final CustomTextView thankYouMessage;

    /**
     * Parameter names differ from the fields: thankyouText becomes continueButton,
     * paymentMethodLayout becomes header, txnDate becomes doneButton and txnId becomes
     * thankYouMessage. paymentImage is not stored.
     */
    public ThankYouBinding(Object bindingComponent, View view, int localFieldCount
            , CustomTextView thankyouText
            , PrrHeaderBindingBase paymentMethodLayout
            , CustomTextView txnDate
            , CustomTextView txnId
            , NetworkImageView paymentImage
    ) {
        super(bindingComponent, view, localFieldCount);
        this.continueButton = thankyouText;
        this.header = paymentMethodLayout;
        this.doneButton = txnDate;
        this.thankYouMessage = txnId;

    }

    /**
     * inflateInternal takes its return type from the target, here ThankYouBinding. When root is
     * non-null and attachToRoot is true, the inflated view is also added to root.
     */
    @NonNull
    public static ThankYouBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.zennobex.android.R.layout.prr_thank_you, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
