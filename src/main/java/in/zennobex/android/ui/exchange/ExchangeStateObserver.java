/*
 * LiveData observer that casts each value to Resource and branches on the mode fixed at
 * construction. A value that is not a Resource throws ClassCastException at the cast, before any
 * branch runs.
 */
package in.zennobex.android.ui.exchange;

import androidx.lifecycle.Observer;

import in.zennobex.android.presentation.state.LoadState;
import in.zennobex.android.presentation.state.Resource;

/**
 * Shared observer whose branch is chosen by mode: 0 takes the listing branch, any other value
 * takes the submit form branch.
 */
public final class ExchangeStateObserver
implements Observer {
    public final int mode;

    public ExchangeStateObserver(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onChanged(Object object) {
        Resource resource = (Resource)object;
        switch (this.mode) {
            default: {
                resource.getStatus();
                return;
            }
            // case 0 has no body, so it leaves the switch and reaches the SUCCESS check below.
            case 0: 
        }
        // Both reads compare against SUCCESS; the name is read but never stored.
        if (LoadState.SUCCESS == resource.getStatus() && LoadState.SUCCESS == resource.getStatus()) {
            resource.getStatus().name();
        }
    }
}
