/*
 * Scroll-visibility listener tied to a collections fragment; its showControls action is picked by
 * a case number given at construction, so one class serves two listeners.
 */
package in.zennobex.android.fragment.homepage;

import in.zennobex.android.listener.ScrollVisibilityListener;

public final class CollectionsListener implements ScrollVisibilityListener {
    public final int caseId;
    public final CollectionsFragment fragment;

    public CollectionsListener(CollectionsFragment collectionsFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = collectionsFragment;
    }

    @Override
    public final void showControls() {
        // Case 0 collapses the view for sort selection; any other value runs the age-group
        // animation-end step.
        switch (this.caseId) {
            case 0:
                CollectionsFragment.collapseForSortSelection(this.fragment);
                break;
            default:
                CollectionsFragment.onAgeGroupAnimationEnd(this.fragment);
                break;
        }
    }
}
