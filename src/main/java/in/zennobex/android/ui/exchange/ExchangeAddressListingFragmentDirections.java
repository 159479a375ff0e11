/*
 * Non-instantiable factory whose only method returns a new, unset AddressToSubmitAction; the
 * caller fills in the ids through its setters.
 */
package in.zennobex.android.ui.exchange;

import androidx.annotation.NonNull;

/**
 * Navigation action leaving the address screen (exchange_navigation: addressToSubmit).
 */
public final class ExchangeAddressListingFragmentDirections {

    private ExchangeAddressListingFragmentDirections() {
    }

    @NonNull
    public static AddressToSubmitAction addressToSubmit() {
        return new AddressToSubmitAction();
    }
}
