/*
 * Abstract binding for a payment-success layout; it exposes only the Lottie animation view, taken
 * from the animation argument.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class PaymentSuccessBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAGS = 0;
  @NonNull
  public final LottieAnimationView animationView;

  public PaymentSuccessBinding(Object bindingComponent, View root, int localFieldCount,
      CustomTextView title, CustomTextView subtitle, LottieAnimationView animation) {
    super(bindingComponent, root, localFieldCount);
    // Arguments are positional, and the animation view is the third view argument, after title and
    // subtitle.
    this.animationView = animation;
  }
}
