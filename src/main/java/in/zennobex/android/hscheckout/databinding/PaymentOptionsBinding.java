/*
 * Exposes the views of the item_hscheckout_pay layout as public fields and inflates that layout
 * through ViewDataBinding.inflateInternal with the default DataBindingComponent. The fields form
 * two matching sets named cod and pol, each with a RadioButton, a LinearLayout and an
 * AppCompatTextView, plus a divider and a ConstraintLayout named radioGroup.
 */
package in.zennobex.android.hscheckout.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public abstract class PaymentOptionsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * No observed fields; PaymentOptionsBindingImpl passes 0 to match.
     */
    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull
    public final RadioButton codButton;
    @NonNull
    public final LinearLayout codContainer;
    @NonNull
    public final AppCompatTextView codText;
    @NonNull
    public final View divider;
    @NonNull
    public final RadioButton polButton;
    @NonNull
    public final LinearLayout polContainer;
    @NonNull
    public final AppCompatTextView polText;
    @NonNull
    public final ConstraintLayout radioGroup;

    /**
     * Ten views come in and eight are kept. The guideline and pay arguments are accepted and
     * dropped, so the view with id pay has no field here.
     */
    public PaymentOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton codButton, LinearLayout codContainer, AppCompatTextView codText, View divider, Guideline guideline, AppCompatTextView pay, RadioButton polButton, LinearLayout polContainer, AppCompatTextView polText, ConstraintLayout radioGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codButton = codButton;
        this.codContainer = codContainer;
        this.codText = codText;
        this.divider = divider;
        this.polButton = polButton;
        this.polContainer = polContainer;
        this.polText = polText;
        this.radioGroup = radioGroup;
    }

    public static PaymentOptionsBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new view is added to root; either way the binding for the
        // inflated layout is returned.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.zennobex.android.hscheckout.R.layout.item_hscheckout_pay, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
