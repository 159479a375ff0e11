/*
 * View binding for a payment status layout rooted in a ConstraintLayout. bind looks up a
 * guideline, the paid-amount text, a tick image and the due-amount text in that order, and fails
 * on the first one missing. The root is stored both as the private rootView and as the public
 * container, so both fields refer to one layout.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

public final class PaymentStatusBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final CustomTextView paymentDoneCash;
    @NonNull
    public final NetworkImageView paymentDoneTick;
    @NonNull
    public final CustomTextView paymentDueCash;

    private PaymentStatusBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline, @NonNull CustomTextView paymentDoneCash, @NonNull NetworkImageView paymentDoneTick, @NonNull CustomTextView paymentDueCash, @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.paymentDoneCash = paymentDoneCash;
        this.paymentDoneTick = paymentDoneTick;
        this.paymentDueCash = paymentDueCash;
        this.container = container;
    }

    @NonNull
    public static PaymentStatusBinding bind(@NonNull View rootView) {
        // The lookups run in the order guideline, done cash, tick, due cash. id tracks the current
        // id so the exception names the first missing view.
        int id = R.id.guideline;
        // findChildViewById searches only the children of rootView, so the root itself never
        // satisfies a lookup.
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
        if (guideline != null) {
            id = R.id.payment_done_cash;
            CustomTextView paymentDoneCash = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.payment_done_cash);
            if (paymentDoneCash != null) {
                id = R.id.payment_done_tick;
                NetworkImageView paymentDoneTick = (NetworkImageView) ViewBindings.findChildViewById(rootView, R.id.payment_done_tick);
                if (paymentDoneTick != null) {
                    id = R.id.payment_due_cash;
                    CustomTextView paymentDueCash = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.payment_due_cash);
                    if (paymentDueCash != null) {
                        // Both ConstraintLayout casts are of the same root. A root of another type
                        // throws ClassCastException rather than the NullPointerException below.
                        return new PaymentStatusBinding((ConstraintLayout) rootView, guideline, paymentDoneCash, paymentDoneTick, paymentDueCash, (ConstraintLayout) rootView);
                    }
                }
            }
        }
        // For example, if the tick image is absent, id is payment_done_tick and the message ends
        // with that view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
