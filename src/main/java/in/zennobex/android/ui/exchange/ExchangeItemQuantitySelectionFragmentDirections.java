/*
 * Non-instantiable factory whose only method returns a new QuantityToReasonArgs built with 0;
 * every call gives a separate instance.
 */
package in.zennobex.android.ui.exchange;

import androidx.annotation.NonNull;

/**
 * Navigation action leaving the quantity screen (exchange_navigation: quantityToReason).
 */
public final class ExchangeItemQuantitySelectionFragmentDirections {

    private ExchangeItemQuantitySelectionFragmentDirections() {
    }

    @NonNull
    public static QuantityToReasonArgs quantityToReason() {
        return new QuantityToReasonArgs(0);
    }
}
