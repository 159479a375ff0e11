/*
 * Provides one click listener for several screens: an integer type picks the action, and the two
 * stored objects are cast to whatever that action needs. Type 0 verifies a UPI address, 1 opens
 * the refund policy page with login, 2 handles a splash dialog click and 9 toggles between two
 * view groups.
 */
package in.zennobex.android.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import in.zennobex.android.api.response.MyOrderDetailsResponse;
import in.zennobex.android.databinding.CheckoutFormBinding;
import in.zennobex.android.util.AppUtils;
import in.zennobex.android.util.HelpCenterUtil;

public final class MultiClickListener implements View.OnClickListener {
  /**
   * Must agree with what first and second hold, or the casts in onClick throw ClassCastException.
   */
  public final int type;
  public final Object first;
  public final Object second;

  public MultiClickListener(int type, Object first, Object second) {
    this.type = type;
    this.first = first;
    this.second = second;
  }

  /**
   * Shortcut for type 0, the UPI verification click on the credit transfer form.
   */
  public MultiClickListener(CheckoutFormBinding binding, CreditTransferActivity activity) {
    this(0, binding, activity);
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0: {
        CheckoutFormBinding binding = (CheckoutFormBinding) this.first;
        CreditTransferActivity.Companion.verifyUpiAddress((CreditTransferActivity) this.second, binding);
        return;
      }
      case 1: {
        OrderDetailsActivity activity = (OrderDetailsActivity) this.first;
        // Dereferences refundPolicy, so the order details response must carry one.
        HelpCenterUtil.getInstance().openWebPageWithLogin(activity, ((MyOrderDetailsResponse) this.second).refundPolicy.getHyperlink());
        return;
      }
      case 2:
        SplashActivity.handleDialogClick((SplashActivity) this.first, (Dialog) this.second);
        return;
      // Types 3 to 8 and any other type not listed do nothing.
      case 9:
        AppUtils.toggleVisibility((ViewGroup) this.first, (ViewGroup) this.second);
        return;
    }
  }
}
