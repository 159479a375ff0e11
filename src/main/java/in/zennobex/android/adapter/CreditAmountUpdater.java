package in.zennobex.android.adapter;

import android.graphics.Color;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.util.AppUtils;

/**
 * CreditAmountUpdater <p/>
 * Callback for showing the user's credit amount in the given view
 */
public final class CreditAmountUpdater extends AccountAdapter.DoubleValueListener {
    /**
     * The view being updated and the adapter whose context supplies the string resource.
     */
    public final CustomTextView textView;
    public final AccountAdapter host;

    /**
     * Instantiates the updater
     * @param creditTextView CustomTextView in which the credit amount is shown
     * @param hostAdapter AccountAdapter instance
     */
    public CreditAmountUpdater(final CustomTextView creditTextView, final AccountAdapter hostAdapter) {
        textView = creditTextView;
        host = hostAdapter;
    }

    /**
     * Shows the credit amount, greyed out when it is zero
     * @param value the credit amount
     */
    @Override
    public final void onValue(final double value) {
        // Exact zero is shown as "0" in a translucent grey. Any other value, including a negative
        // one, is formatted and shown in green.
        if(value == 0D) {
            textView.setText(host.getContext().getString(R.string.user_credit_text, "0"));
            textView.setTextColor(Color.parseColor("#5d000000"));
        } else {
            String creditAmt = AppUtils.formatAmount(value);
            textView.setText(host.getContext().getString(R.string.user_credit_text, creditAmt));
            textView.setTextColor(Color.parseColor("#00a84f"));
        }
    }
}
