/*
 * Holds static factories, one per action leaving the list, each returning a new action object; the
 * private constructor means the class is never instantiated.
 */
package in.zennobex.android.ui.exchange;

import androidx.annotation.NonNull;

/**
 * Navigation actions leaving the exchangeable items list (exchange_navigation: listToQuantity,
 * listToReason).
 */
public final class ListFragmentDirections {

    private ListFragmentDirections() {
    }

    @NonNull
    public static ListToQuantityAction listToQuantity() {
        return new ListToQuantityAction(0);
    }

    @NonNull
    public static ListToReasonAction listToReason() {
        return new ListToReasonAction(0);
    }
}
