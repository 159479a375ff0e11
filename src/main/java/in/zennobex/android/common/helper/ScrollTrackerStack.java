/*
 * Keeps one shared stack of scroll event models in a list: push appends to the end, pop removes
 * the last entry, and getTrackers hands out the live list itself, not a copy.
 */
package in.zennobex.android.common.helper;

import in.zennobex.android.common.model.ScrollEventDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A Stack of scroll trackers that uses a {@link List} implementation.
 */
public final class ScrollTrackerStack {

    private static ScrollTrackerStack mInstance = new ScrollTrackerStack();

    private List<ScrollEventDataModel> mTrackers = new ArrayList<>();

    private ScrollTrackerStack() {
    }

    public static ScrollTrackerStack getInstance() {
        return mInstance;
    }

    public List<ScrollEventDataModel> getTrackers() {
        return mTrackers;
    }

    public void pop() {
        // Popping an empty stack does nothing instead of throwing.
        if (!mTrackers.isEmpty()) {
            mTrackers.remove(mTrackers.size() - 1);
        }
    }

    public void push(ScrollEventDataModel tracker) {
        // Null trackers are dropped, so push never adds a null entry.
        if (tracker != null) {
            mTrackers.add(tracker);
        }
    }
}
