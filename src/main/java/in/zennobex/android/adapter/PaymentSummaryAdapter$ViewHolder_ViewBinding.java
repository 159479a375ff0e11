/*
 * Binds a PaymentSummaryAdapter.ViewHolder's layout, type text and price text to views found by id
 * inside the source view, and later sets those fields back to null. The constructor must run
 * first. Unbind works once per binding: a second call finds target already null and throws
 * IllegalStateException.
 */
package in.zennobex.android.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public class PaymentSummaryAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PaymentSummaryAdapter.ViewHolder target;

    public PaymentSummaryAdapter$ViewHolder_ViewBinding(PaymentSummaryAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field description in its message if the id is missing
        // or the view found is not of the given class.
        target.paymentSummaryLayout = Utils.findRequiredViewAsType(source, R.id.payment_summary_layout, "field 'paymentSummaryLayout'", RelativeLayout.class);
        target.paymentType = Utils.findRequiredViewAsType(source, R.id.payment_type, "field 'paymentType'", CustomTextView.class);
        target.paymentPrice = Utils.findRequiredViewAsType(source, R.id.payment_price, "field 'paymentPrice'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        PaymentSummaryAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.paymentSummaryLayout = null;
        target.paymentType = null;
        target.paymentPrice = null;
    }
}
