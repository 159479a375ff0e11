/*
 * Process-wide holder, created lazily, of scroll-event groups, where each inner list is one group.
 * Callers read and change the shared list directly through the getter.
 */
package dn;

import in.zennobex.android.model.ScrollEventDataModel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The open scroll events kept in groups (one list per carousel section), sent like the single ones
 * when the app goes to the background (util/Foreground).
 */
public final class ScrollEventGroupManager {
    private static ScrollEventGroupManager instance;

    /**
     * CopyOnWriteArrayList lets one thread iterate while others add or remove groups without
     * ConcurrentModificationException; each write copies the backing array.
     */
    private final List<List<ScrollEventDataModel>> scrollEventGroups = new CopyOnWriteArrayList<>();

    private ScrollEventGroupManager() {
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized ScrollEventGroupManager getInstance() {
        if (instance == null) {
            instance = new ScrollEventGroupManager();
        }
        return instance;
    }

    public List<List<ScrollEventDataModel>> getScrollEventGroups() {
        return scrollEventGroups;
    }
}
