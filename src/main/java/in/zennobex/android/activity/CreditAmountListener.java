/*
 * Forwards each double amount delivered through the adapter's value-listener base type to the
 * credit details activity, which shows it via showCredits.
 */
package in.zennobex.android.activity;

import in.zennobex.android.adapter.AccountAdapter;

public final class CreditAmountListener extends AccountAdapter.DoubleValueListener {
    public final CreditDetailsActivity activity;

    public CreditAmountListener(final CreditDetailsActivity creditDetailsActivity) {
        this.activity = creditDetailsActivity;
    }

    @Override
    public final void onValue(double amount) {
        activity.showCredits(amount);
    }
}
