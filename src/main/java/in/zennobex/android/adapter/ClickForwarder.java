/*
 * Forwards a view click to one of two static selection methods on ReturnRefundAdapter, passing the
 * adapter and row position that were fixed at construction.
 */
package in.zennobex.android.adapter;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    // selects which adapter action a click triggers
    public final int mode;
    public final ReturnRefundAdapter adapter;
    public final int position;

    public ClickForwarder(ReturnRefundAdapter adapter, int position, int type) {
        mode = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Only mode 0 takes the first branch; every other value, negatives included, falls to
        // selectOriginalPayment.
        switch (mode) {
            case 0:
                ReturnRefundAdapter.selectZennobexCreditAlt(adapter, position);
                break;
            default:
                ReturnRefundAdapter.selectOriginalPayment(adapter, position);
                break;
        }
    }
}
