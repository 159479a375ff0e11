/*
 * Casts each emitted value to Resource and, only when its status is LoadState.SUCCESS, reads that
 * status's name; a value that is not a Resource fails the cast with ClassCastException.
 */
package in.zennobex.android.ui.exchange;

import androidx.lifecycle.Observer;

import in.zennobex.android.presentation.state.LoadState;
import in.zennobex.android.presentation.state.Resource;

public final class ExchangeSizeStateObserver
implements Observer {
    @Override
    public final void onChanged(Object object) {
        Resource resource = (Resource)object;
        if (LoadState.SUCCESS == resource.getStatus()) {
            resource.getStatus().name();
        }
    }
}
