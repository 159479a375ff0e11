/*
 * Click handler that ties one ReturnRefundAdapter row to a mode, so one listener class serves both
 * refund choices; on click it calls the static selection method matching the mode.
 */
package in.zennobex.android.adapter;

import android.view.View;

/**
 * Routes a click to one of two ReturnRefundAdapter selections for a fixed position: mode 0 selects
 * Zennobex credit, and any other mode selects the original payment.
 */
public final class RefundModeClickListener implements View.OnClickListener {
    public final int mode;
    public final ReturnRefundAdapter target;
    public final int position;

    /**
     * Parameters come as target, position, mode; position and mode are both int, so swapping them
     * still compiles.
     */
    public RefundModeClickListener(ReturnRefundAdapter target, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.position =position;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                ReturnRefundAdapter.selectZennobexCreditPol(target, position);
                break;
            // Every mode except 0, negative values included, lands here and picks the original
            // payment.
            default:
                ReturnRefundAdapter.selectOriginalPaymentCod(target, position);
                break;
        }
    }
}
