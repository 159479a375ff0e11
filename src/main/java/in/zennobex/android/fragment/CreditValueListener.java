/*
 * Forwards each double value delivered through the adapter's value callback to the held
 * AccountFragment's credit setter.
 */
package in.zennobex.android.fragment;

import in.zennobex.android.adapter.AccountAdapter;

public final class CreditValueListener extends AccountAdapter.DoubleValueListener {

    public final AccountFragment fragment;

    public CreditValueListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValue(double value) {
        AccountFragment.setCredit(fragment, value);
    }

}
