/*
 * Watches Resource values and branches on a mode fixed at construction, with mode 0 and every
 * other mode taking separate paths; each path compares the status with LoadState.SUCCESS.
 */
package in.zennobex.android.ui.exchange;

import androidx.lifecycle.Observer;

import in.zennobex.android.presentation.state.LoadState;
import in.zennobex.android.presentation.state.Resource;

public final class QuantityAndReasonStateObserver implements Observer {
    public final int mode;

    public QuantityAndReasonStateObserver(int mode) {
        this.mode = mode;
    }

    // Mode 0 serves the quantity selection screen, any other mode the reason screen
    @Override
    public final void onChanged(Object object) {
        // Any value that is not a Resource makes this cast throw ClassCastException.
        Resource resource = (Resource) object;
        switch (mode) {
            case 0: {
                if (LoadState.SUCCESS == resource.getStatus()) {
                    if (LoadState.SUCCESS == resource.getStatus()) {
                        resource.getStatus().name();
                    }
                }
                return;
            }
            default: {
                if (LoadState.SUCCESS == resource.getStatus()) {
                    resource.getStatus().name();
                }
                return;
            }
        }
    }
}
