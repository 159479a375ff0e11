/*
 * Holds the AppRatingManager and the event property map that the rating dialog listener needs.
 * Both are fixed at construction and exposed as public final fields, and the map is kept as
 * passed, not copied.
 */
package in.zennobex.android.ratings;

import in.zennobex.android.fragment.AppRatingDialogFragment;

import java.util.Map;

/**
 * Rating dialog listener of an AppRatingManager: owner is the manager whose view model stores the
 * user's choice, source the event properties (from_screen) tracked with it.
 */
public final class RatingPresenter implements AppRatingDialogFragment.RatingListener {
    public final AppRatingManager owner;
    public final Map<String, String> source;

    public RatingPresenter(AppRatingManager owner, Map<String, String> source) {
        this.owner = owner;
        this.source = source;
    }
}
