package in.zennobex.android.adapter;

import android.view.View;

import in.zennobex.android.ui.exchange.adapter.ExchangeSizeAdapter;
import in.zennobex.android.ui.ratings.adapters.NpsRatingAdapter;

/**
 * ActionClickListener <p/>
 * Forwards a click on the row at a fixed position to the adapter chosen by the action.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final Object target;
    public final int position;
    public final int action;

    public ActionClickListener(final int position, final int action, final Object target) {
        this.action = action;
        this.target = target;
        // Position is fixed when the listener is created, so the click reports the row that was
        // bound at that time.
        this.position = position;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(final View view) {

        // The action code picks the adapter that target is cast to, so target must be of the
        // matching type or the cast throws ClassCastException. Codes 0 to 3 are explicit and any
        // other code goes to the NPS rating adapter.
        switch (action) {
            case 0:

                ReturnRefundAdapter
                    .selectOriginalPaymentPol(((ReturnRefundAdapter) target), position);

                break;

            case 1:
                ReturnOptionsQtyAdapter.selectItem((ReturnOptionsQtyAdapter) target, position);
                break;

            case 2:
                OrderDetailsAdapter.openExchangeScreenForRow((OrderDetailsAdapter) target, position);
                break;

            case 3:
                ExchangeSizeAdapter.onSizeItemClick((ExchangeSizeAdapter) target, position);
                break;

            default:
                NpsRatingAdapter.onNpsClick((NpsRatingAdapter) target, position);
                break;
        }
    }
}
