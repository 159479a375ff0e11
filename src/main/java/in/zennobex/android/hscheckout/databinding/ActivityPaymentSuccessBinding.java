/*
 * Holds a payment-success screen's binding, keeping only its Lottie animation view. It inflates
 * the activity_hs_payment_success layout through the data-binding library.
 */
package in.zennobex.android.hscheckout.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class ActivityPaymentSuccessBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final LottieAnimationView lottieView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The two text views are taken for the signature only; lottieView is the one reference callers
     * can reach.
     */
    public ActivityPaymentSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomTextView customTextView, CustomTextView customTextView2,
            LottieAnimationView lottieView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieView = lottieView;
    }

    @NonNull
    public static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the returned root must be added to a
        // window or view by the caller.
        return ViewDataBinding.inflateInternal(inflater, in.zennobex.android.hscheckout.R.layout.activity_hs_payment_success, null, false, DataBindingUtil.getDefaultComponent());
    }
}
