/*
 * Process-wide stack of scroll-event lists: addTracker pushes a new empty list, addScrollEvent
 * appends to the top list, and removeCurrentTracker pops it. Callers must push a tracker before
 * sending events, because events sent while the stack is empty are dropped. Every method works on
 * one shared ArrayList with no locking.
 */
package in.zennobex.android.helper;

import in.zennobex.android.common.model.ScrollEventDataModel;

import java.util.ArrayList;
import java.util.List;

public final class ScrollTrackerStore {
    private static ScrollTrackerStore mInstance = new ScrollTrackerStore();
    /**
     * The last element is the current tracker; getTrackers returns this live list, so changes made
     * through it affect the store.
     */
    private final List<List<ScrollEventDataModel>> mTrackers = new ArrayList<>();

    private ScrollTrackerStore() {}

    public static ScrollTrackerStore getInstance() {
        return mInstance;
    }

    public List<List<ScrollEventDataModel>> getTrackers() {
        return mTrackers;
    }

    public void addTracker() {
        mTrackers.add(new ArrayList<>());
    }

    /**
     * Returns the top list without removing it, or null when no tracker has been pushed.
     */
    public List<ScrollEventDataModel> getCurrentTracker() {
        if (mTrackers.isEmpty()) {
            return null;
        }

        if (mTrackers.size() - 1 < 0) {
            return null;
        }
        // last tracker in the list
        return (List<ScrollEventDataModel>) mTrackers.get(mTrackers.size() - 1);
    }

    public List<ScrollEventDataModel> removeCurrentTracker() {
        if (mTrackers.isEmpty() || mTrackers.size() - 1 < 0) {
            return null;
        }

        // Returns the popped list so its events can still be read after removal.
        return mTrackers.remove(mTrackers.size() - 1);
    }

    public void addScrollEvent(ScrollEventDataModel eventDataModel) {
        // Null events, and any event sent while no tracker is open, are ignored rather than
        // throwing.
        if (eventDataModel == null || mTrackers.size() - 1 < 0) {
            return;
        }
        mTrackers.get(mTrackers.size() - 1).add(eventDataModel);
    }
}
