/*
 * Adapts the page carousel's tile click callback to a static handler on
 * SearchAutocompleteActivity's companion. Both captured objects are stored once at construction,
 * and every click forwards them together with the clicked tile.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.ui.PlayerView;

import in.zennobex.android.components.carousel.PageCarouselClickListener;
import in.zennobex.android.domain.model.pagecarousel.PageCarousel;
import in.zennobex.android.domain.model.tile.PageCarouselTile;
import in.zennobex.android.ui.autocomplete.SearchAutocompleteActivity;

/**
 * The carousel tile click listener of the search autocomplete screen: owner is cast to the
 * SearchAutocompleteActivity and carousel to its PageCarousel, so other types throw ClassCastException.
 */
public final class SearchCarouselTileClickListener implements PageCarouselClickListener {
    public final Object owner;

    public final Object carousel;

    public SearchCarouselTileClickListener(Object owner, Object carousel) {
        this.owner = owner;

        this.carousel = carousel;

    }


    @Override
    public void onPageCarouselTileClick(PageCarousel pageCarousel, PageCarouselTile pageCarouselTile, int actionType, PlayerView playerView) {
        // Both the captured carousel and the pageCarousel argument are passed on, so the handler
        // sees the carousel known when the listener was built as well as the one reporting the
        // click. actionType and playerView are not forwarded.
        SearchAutocompleteActivity.Companion.onCarouselTileClicked((SearchAutocompleteActivity) owner, (PageCarousel) carousel, pageCarousel, pageCarouselTile);
    }
}
