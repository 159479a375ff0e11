/*
 * Routes each change of the selected payment option in the checkout form's radio group to the
 * credit transfer screen's payment-mode handler, passing along the form binding and the host
 * activity.
 */
package in.zennobex.android.activity;

import android.widget.RadioGroup;

import in.zennobex.android.databinding.CheckoutFormBinding;

public final class CreditTransferCheckedListener implements RadioGroup.OnCheckedChangeListener {
  public final CheckoutFormBinding binding;
  public final CreditTransferActivity activity;

  public CreditTransferCheckedListener(CreditTransferActivity creditTransferActivity, CheckoutFormBinding binding) {
    this.binding = binding;
    this.activity = creditTransferActivity;
  }

  @Override
  public final void onCheckedChanged(RadioGroup radioGroup, int i) {
    CreditTransferActivity.Companion.onPaymentModeChanged(this.binding, this.activity, i);
  }
}
