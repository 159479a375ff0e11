/*
 * A navigation directions object that carries only an action id; getArguments supplies no values.
 */
package in.zennobex.android.ui.exchange;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import in.zennobex.android.R;

/**
 * The submitToConfirmation action of exchange_navigation; the confirmation screen takes its
 * isLastStep argument from the graph's default.
 */
public final class SubmitToConfirmationAction implements NavDirections {

    @Override
    public int getActionId() {
        return R.id.submitToConfirmation;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        // Returns a new empty Bundle on each call, so no argument overrides the destination's
        // defaults.
        return new Bundle();
    }
}
