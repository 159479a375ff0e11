/*
 * Lets one Observer class serve two RatingsActivity LiveData streams by switching on kind. Each
 * branch calls a static handler with the activity and the emitted value cast to Resource. A value
 * of another type throws ClassCastException in either branch.
 */
package in.zennobex.android.ui.ratings;

import androidx.lifecycle.Observer;

import in.zennobex.android.presentation.state.Resource;

/**
 * Kind 0 forwards the NPS send result to the activity; any other kind forwards ratings state.
 */
public final class RatingsActivityCallbackObserver implements Observer {

    public final int kind;
    public final RatingsActivity activity;

    public RatingsActivityCallbackObserver(RatingsActivity activity, int kind) {

        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {

        switch (kind) {
            case 0:
                RatingsActivity.onNpsSent(activity, (Resource) obj);
                return;
            default:
                RatingsActivity.onRatingsStateChanged(activity, (Resource) obj);
                return;
        }
    }
}
