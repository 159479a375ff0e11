/*
 * Asks its callback for the next page when a downward scroll brings the visible window within 8
 * items of the end. It finds the first visible position for grid, staggered or linear managers,
 * adds the attached child count, and compares the sum with the total item count. A loading flag
 * blocks repeat requests until resetLoading clears it. A CollectionsAdapter with no base items
 * also blocks loading.
 */
package in.zennobex.android.listener;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import in.zennobex.android.adapter.homepage.CollectionsAdapter;

public class PaginationScrollListener extends RecyclerView.OnScrollListener {

    private static final int PAGE_LOAD_MOMENT_THRESHOLD = 15;

    private PaginationCallback mCallback;

    private boolean mIsLoading;

    public PaginationScrollListener(PaginationCallback callback) {
        this.mCallback = callback;
        this.mIsLoading = false;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // Calculate scroll event
        RecyclerView.LayoutManager recyclerManager = recyclerView.getLayoutManager();
        int childCount = recyclerView.getChildCount();
        int totalCount = recyclerManager.getItemCount();
        int firstVisibleElement;

        if (recyclerManager instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) recyclerManager;
            firstVisibleElement = layoutManager.findFirstVisibleItemPosition();
        } else if (recyclerManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager
                    = (StaggeredGridLayoutManager) recyclerManager;
            // One slot per span holds the first visible position for that span; only the first
            // span's value is used.
            int[] firstVisibleItemPosition = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findFirstVisibleItemPositions(firstVisibleItemPosition);
            firstVisibleElement = firstVisibleItemPosition[0];
        } else {
            // Any other manager must be a LinearLayoutManager, or this cast fails.
            firstVisibleElement = ((LinearLayoutManager) recyclerManager)
                    .findFirstVisibleItemPosition();
        }
        boolean isAdapterEmpty;

        if (recyclerView.getAdapter() instanceof CollectionsAdapter) {
            CollectionsAdapter collectionsAdapter = (CollectionsAdapter) recyclerView.getAdapter();
            // Uses the adapter's base count rather than its total item count; zero or less counts
            // as empty.
            isAdapterEmpty = collectionsAdapter.getBaseItemCount() <= 0;
        } else {
            isAdapterEmpty = false;
        }
        // Check if can load next set
        if (dy > 0 && totalCount > 0) {
            // For example, with first visible 40, 12 children and 58 items, 52 > 50, so a page
            // loads.
            if (!mIsLoading && (firstVisibleElement + childCount > totalCount - 8)
                    && mCallback.hasMorePages() && !isAdapterEmpty) {
                // The flag is set before the callback runs, so scroll events during the load do
                // not request the page again.
                mIsLoading = true;
                mCallback.loadNextPage();
            }
        }
    }

    public final void resetLoading() {
        this.mIsLoading = false;
    }

    public final void detach() {
        this.mCallback = null;
    }

    public interface PaginationCallback {

        void loadNextPage();

        boolean hasMorePages();
    }
}
