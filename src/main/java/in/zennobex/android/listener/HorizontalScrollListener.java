/*
 * The tag is fixed for each listener, so one callback can serve several carousels, each with its
 * own listener and tag, and still tell which carousel moved.
 */
package in.zennobex.android.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of a horizontal product carousel: on every scroll it reports the first
 * completely visible tile, with the carousel tag it was made with, to its callback.
 */
public final class HorizontalScrollListener extends RecyclerView.OnScrollListener {

	public interface HorizontalScrollCallback {

		void onCarouselScrolled(int position, String carouselTag);
	}

	private HorizontalScrollCallback callback;
	private final String carouselTag;

	public HorizontalScrollListener(HorizontalScrollCallback callback, String carouselTag) {
		this.callback = callback;
		this.carouselTag = carouselTag;
	}

	@Override
	public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		// Subclasses such as GridLayoutManager pass this check. Any other layout manager, or a
		// null callback, reports nothing.
		if (callback != null && layoutManager instanceof LinearLayoutManager) {
			// The position is RecyclerView.NO_POSITION (-1) when no tile is fully visible. This
			// also fires with dx and dy of 0 after a layout change, so the same position can be
			// reported many times.
			callback.onCarouselScrolled(((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition(), carouselTag);
		}
	}
}
