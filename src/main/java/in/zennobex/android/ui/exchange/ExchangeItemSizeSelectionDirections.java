/*
 * Non-instantiable factory whose only method returns a new SizeToAddressAction built with 0, one
 * instance per call.
 */
package in.zennobex.android.ui.exchange;

import androidx.annotation.NonNull;

/**
 * Navigation action leaving the size screen (exchange_navigation: sizeToAddress).
 */
public final class ExchangeItemSizeSelectionDirections {

    private ExchangeItemSizeSelectionDirections() {
    }

    @NonNull
    public static SizeToAddressAction sizeToAddress() {
        return new SizeToAddressAction(0);
    }
}
