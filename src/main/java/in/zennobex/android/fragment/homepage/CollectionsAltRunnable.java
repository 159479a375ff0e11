/*
 * Runnable that holds a collections fragment and a case number; on run it calls one of two static
 * fragment actions chosen by that number, so one class serves two posted tasks.
 */
package in.zennobex.android.fragment.homepage;

public final class CollectionsAltRunnable implements Runnable {

    public final int caseId;
    public final CollectionsFragment fragment;

    public CollectionsAltRunnable(CollectionsFragment collectionsFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = collectionsFragment;
    }

    @Override
    public final void run() {
        // Case 0 scrolls the fragment to its top; every other value, not just 1, dismisses the
        // coach mark.
        switch (this.caseId) {
            case 0:
                CollectionsFragment.scrollToTop(this.fragment);
                break;
            default:
                CollectionsFragment.dismissCoachMark(this.fragment);
                break;
        }
    }
}
