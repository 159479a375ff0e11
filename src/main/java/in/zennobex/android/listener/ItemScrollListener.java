/*
 * Forwards RecyclerView scroll positions to whichever target the constructor received. With a
 * ScrollCallback it reports the first fully visible position on positive dy. On every event it
 * reports the first visible position with the child count. Positive dy then gives onScrollUp; any
 * other dy gives idle plus an at-top flag. With a ScrollTagTarget and a matching tag, it reports
 * carousel progress to the product detail activity. clearReferences drops both targets, so later
 * events fire no callbacks.
 */
package in.zennobex.android.listener;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.activity.ProductDetailPageActivityNew;
import in.zennobex.android.common.util.StringHelpers;

public final class ItemScrollListener extends RecyclerView.OnScrollListener {

	private static final String TAG = "RecyclerItemScrollListener";

	public interface ScrollCallback {

		void onVisibleRange(int firstVisible, int visibleTotal);

		void onFirstVisible(int firstVisible);

		void onScrollUp();

		void onScrollIdle();

		void setAtTop(boolean atTop);
	}

	public interface ScrollTagMarker {

	}

	public interface ScrollTagTarget {

	}

	private ScrollTagMarker onItemScrollHorizontalWithTag;
	private ScrollCallback mCallback;
	private ScrollTagTarget onItemScrollHorizontal;
	private String recyclerViewTag;

	public ItemScrollListener(ScrollTagTarget onItemScrollHorizontal) {
		this.onItemScrollHorizontal = onItemScrollHorizontal;
	}

	public ItemScrollListener(ScrollTagTarget onItemScroll, String recyclerViewTag) {
		this.onItemScrollHorizontal = onItemScroll;
		this.recyclerViewTag = recyclerViewTag;
	}

	public ItemScrollListener(ScrollCallback scrollCallback) {
		this.mCallback = scrollCallback;
	}

	public ItemScrollListener(ScrollTagMarker scrollTagMarker) {
	}

	public final void clearReferences() {
		this.mCallback = null;
		this.onItemScrollHorizontal = null;
	}

	@Override
	public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		int firstVisiblePosition, childCount, lastVisibleElement;
		RecyclerView.LayoutManager recyclerManager = recyclerView.getLayoutManager();
		// This counts attached child views, not adapter items, and is what onVisibleRange receives
		// as visibleTotal.
		childCount = recyclerView.getChildCount();
		if (recyclerManager instanceof GridLayoutManager) {
			GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerManager;
			firstVisiblePosition = gridLayoutManager.findFirstVisibleItemPosition();
			// Holds the first completely visible position, which both onFirstVisible and the
			// carousel tracking receive.
			lastVisibleElement = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
			int visibleTotal = gridLayoutManager.findLastVisibleItemPosition();
		} else {
			// Any manager that is not a GridLayoutManager must be a LinearLayoutManager, or this
			// cast fails.
			LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerManager;
			firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
			lastVisibleElement = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
			int visibleTotal = linearLayoutManager.findLastVisibleItemPosition();
		}

		if (mCallback != null) {
			if (dy > 0) {
				// Positive dy means content moving toward later items; only then is the first
				// fully visible position reported.
				mCallback.onFirstVisible(lastVisibleElement);
			}
			mCallback.onVisibleRange(firstVisiblePosition, childCount);
			if (dy > 0) {
				mCallback.onScrollUp();
			} else {
				mCallback.onScrollIdle();

				// True only when position 0 is the first visible item and its view's top edge sits
				// at zero pixels, so a row partly scrolled off does not count.
				boolean mAtTop = firstVisiblePosition == 0 && recyclerManager.findViewByPosition(firstVisiblePosition)
						.getTop() == 0;
				mCallback.setAtTop(mAtTop);
			}
		}
		if (onItemScrollHorizontal != null) {

			// A blank tag skips tracking. Tags match ignoring case, so "recocarousel" still
			// selects the recommended-products path. The target must be the product detail
			// activity for the cast to succeed.
			if (!StringHelpers.BlankChecker.isBlank(recyclerViewTag)) {
				if (recyclerViewTag.equalsIgnoreCase("RecoCarousel")) {
					((ProductDetailPageActivityNew) onItemScrollHorizontal).trackRecommendedProductsScroll(lastVisibleElement);
				} else if (recyclerViewTag.equalsIgnoreCase("peopleAlsoLikeCarousel")) {
					((ProductDetailPageActivityNew) onItemScrollHorizontal).trackPeopleAlsoLikeScroll(lastVisibleElement);
				}
			}
		}
	}
}
