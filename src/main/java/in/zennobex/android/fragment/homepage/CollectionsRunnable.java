/*
 * Runnable carrying a collections fragment and a case number that selects which of two static
 * fragment methods run calls.
 */
package in.zennobex.android.fragment.homepage;

public final class CollectionsRunnable implements Runnable {
    public final int caseId;
    public final CollectionsFragment fragment;

    public CollectionsRunnable(CollectionsFragment collectionsFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = collectionsFragment;
    }

    @Override
    public final void run() {
        // Case 0 runs the coach-mark sort step; any other value scrolls the fragment to its start.
        switch (this.caseId) {
            case 0:
                CollectionsFragment.runCoachMarkSort(this.fragment);
                break;
            default:
                CollectionsFragment.scrollToStart(this.fragment);
                break;
        }
    }
}
