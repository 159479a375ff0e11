/*
 * Runnable carrying a collections fragment and a case number; running it calls one of two static
 * fragment methods, chosen by that number.
 */
package in.zennobex.android.fragment.homepage;

public final class CollectionsOtherRunnable implements Runnable {
    public final int caseId;
    public final CollectionsFragment fragment;

    public CollectionsOtherRunnable(CollectionsFragment collectionsFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = collectionsFragment;
    }

    @Override
    public final void run() {
        // Case 0 performs the initial sort; every other value runs the coach-mark search step.
        switch (this.caseId) {
            case 0:
                CollectionsFragment.performInitialSort(this.fragment);
                break;
            default:
                CollectionsFragment.runCoachMarkSearch(this.fragment);
                break;
        }
    }
}
