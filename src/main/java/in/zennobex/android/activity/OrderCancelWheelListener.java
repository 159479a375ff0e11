/*
 * Relays quantity wheel turns to OrderCancelActivity.
 */
package in.zennobex.android.activity;

import at.melvitra.spinnerwheel.library.AbstractWheel;
import at.melvitra.spinnerwheel.library.OnWheelChangedListener;

/**
 * Quantity wheel of the cancel screen: each turn becomes the pending quantity.
 */
public final class OrderCancelWheelListener implements OnWheelChangedListener {

    public final OrderCancelActivity activity;

    public OrderCancelWheelListener(OrderCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
        // Only newValue is forwarded, so each turn replaces the previous pending quantity.
        OrderCancelActivity.onQuantityWheelChanged(activity, newValue);
    }
}
