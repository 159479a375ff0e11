/*
 * Routes each value from an androidx lifecycle observation to one of two static handlers, passing
 * the stored target along with the value. The handler is chosen by the type code fixed at
 * construction.
 */
package in.zennobex.android.activity;

import androidx.lifecycle.Observer;

import in.zennobex.android.presentation.state.Resource;
import in.zennobex.android.ui.exchange.ExchangeItemsListingFragment;

public final class ActivityStateObserver implements Observer {
    /**
     * Type 0 pairs a SplashActivity target with Boolean values. A target or value of the wrong
     * type fails with ClassCastException in onChanged.
     */
    public final int type;
    public final Object target;

    public ActivityStateObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                SplashActivity.onAppConfigLoaded((SplashActivity) target, (Boolean) value);
                break;
            // Any type other than 0 goes here, so target must be an ExchangeItemsListingFragment.
            default:
                ExchangeItemsListingFragment.handleExchangeableItemState((ExchangeItemsListingFragment) target, (Resource) value);
        }
    }
}
