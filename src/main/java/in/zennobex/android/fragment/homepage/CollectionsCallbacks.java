/*
 * Adapts one collections fragment to two listener interfaces, forwarding scroll-visibility and
 * homepage item clicks to static fragment methods that take the fragment as their first argument.
 */
package in.zennobex.android.fragment.homepage;

import in.zennobex.android.adapter.homepage.HomeEvent;
import in.zennobex.android.listener.HomepageItemListener;
import in.zennobex.android.listener.ScrollVisibilityListener;

public final class CollectionsCallbacks implements ScrollVisibilityListener, HomepageItemListener {
    public final CollectionsFragment fragment;

    public CollectionsCallbacks(CollectionsFragment collectionsFragment) {
        this.fragment = collectionsFragment;
    }

    @Override
    public void showControls() {
        // When controls show again, the fragment's sort view is reset.
        CollectionsFragment.resetSortView(this.fragment);
    }

    @Override
    public void onHomepageItemClick(HomeEvent homeEvent) {
        // The event is passed on unchanged, and the fragment decides how to handle it.
        CollectionsFragment.onAdapterEvent(this.fragment, homeEvent);
    }
}
