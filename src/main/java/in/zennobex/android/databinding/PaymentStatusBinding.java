package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

/**
 * View binding for the payment status layout. The root ConstraintLayout doubles as container, so
 * container is not a separate child.
 */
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

    private PaymentStatusBinding(@NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline2, @NonNull CustomTextView customTextView, @NonNull NetworkImageView networkImageView, @NonNull CustomTextView customTextView2, @NonNull ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.guideline = guideline2;
        this.paymentDoneCash = customTextView;
        this.paymentDoneTick = networkImageView;
        this.paymentDueCash = customTextView2;
        this.container = constraintLayout2;
    }

    @NonNull
    public static PaymentStatusBinding bind(@NonNull View view) {
        // The lookups run in the order guideline, done cash, tick, due cash. i tracks the current
        // id so the exception names the first missing view.
        int i = R.id.guideline;
        Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline);
        if (guideline2 != null) {
            i = R.id.payment_done_cash;
            CustomTextView customTextView = (CustomTextView) ViewBindings.findChildViewById(view, R.id.payment_done_cash);
            if (customTextView != null) {
                i = R.id.payment_done_tick;
                NetworkImageView networkImageView = (NetworkImageView) ViewBindings.findChildViewById(view, R.id.payment_done_tick);
                if (networkImageView != null) {
                    i = R.id.payment_due_cash;
                    CustomTextView customTextView2 = (CustomTextView) ViewBindings.findChildViewById(view, R.id.payment_due_cash);
                    if (customTextView2 != null) {
                        // Every required child was found, so the cast of the root to
                        // ConstraintLayout is the only step left that can fail.
                        return new PaymentStatusBinding((ConstraintLayout) view, guideline2, customTextView, networkImageView, customTextView2, (ConstraintLayout) view);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
