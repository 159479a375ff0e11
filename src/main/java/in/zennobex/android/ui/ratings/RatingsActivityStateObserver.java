/*
 * Handles two RatingsActivity streams by kind: 0 passes the Resource to onNpsStateChanged, and any
 * other kind closes the ratings screen whatever the emitted value holds.
 */
package in.zennobex.android.ui.ratings;

import androidx.lifecycle.Observer;

import in.zennobex.android.presentation.state.Resource;

public final class RatingsActivityStateObserver implements Observer {

    public final int kind;
    public final RatingsActivity activity;

    public RatingsActivityStateObserver(RatingsActivity activity, int kind) {

        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {

        RatingsActivity ratingsActivity = activity;
        // The cast happens before the switch, so even the closing branch throws ClassCastException
        // on a value that is not a Resource.
        Resource resource = (Resource) obj;
        switch (kind) {
            case 0:
                RatingsActivity.onNpsStateChanged(ratingsActivity, resource);
                return;
            default:
                ratingsActivity.closeRatings();
                return;
        }
    }
}
