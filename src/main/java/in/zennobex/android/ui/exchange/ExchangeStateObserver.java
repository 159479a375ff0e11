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
        int n = this.mode;
        Resource resource = (Resource)object;
        switch (n) {
            default: {
                int n2 = ExchangeSubmitFormFragment.DEFAULT_STATE;
                LoadState loadState = LoadState.LOADING;
                resource.getStatus();
                return;
            }
            case 0: 
        }
        n = ExchangeItemsListingFragment.DEFAULT_INDEX;
        object = LoadState.SUCCESS;
        // Both reads compare against SUCCESS; the name is read but never stored.
        if (object == resource.getStatus() && object == resource.getStatus()) {
            resource.getStatus().name();
        }
    }
}
