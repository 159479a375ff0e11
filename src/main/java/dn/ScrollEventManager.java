/*
 * Process-wide holder, created lazily, of open scroll events. Every caller gets the same live
 * list, so an event added anywhere is visible to whoever sends them.
 */
package dn;

import in.zennobex.android.model.ScrollEventDataModel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The scroll events still open (one per scrolled carousel), so they can be sent when the app goes
 * to the background (util/Foreground).
 */
public final class ScrollEventManager {
    private static ScrollEventManager instance;

    /**
     * Copy-on-write, so iterating to send the events never sees a concurrent add or remove
     * mid-loop.
     */
    private final List<ScrollEventDataModel> scrollEvents = new CopyOnWriteArrayList<>();

    private ScrollEventManager() {
    }

    /**
     * Synchronized so that two first calls cannot create two managers.
     */
    public static synchronized ScrollEventManager getInstance() {
        if (instance == null) {
            instance = new ScrollEventManager();
        }
        return instance;
    }

    public List<ScrollEventDataModel> getScrollEvents() {
        return scrollEvents;
    }
}
