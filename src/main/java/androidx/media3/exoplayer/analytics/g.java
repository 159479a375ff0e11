package androidx.media3.exoplayer.analytics;

import androidx.media3.ui.PlayerView;

import in.zennobex.android.components.carousel.PageCarouselClickListener;
import in.zennobex.android.domain.model.pagecarousel.PageCarousel;
import in.zennobex.android.domain.model.tile.PageCarouselTile;
import in.zennobex.android.ui.autocomplete.SearchAutocompleteActivity;

/**
 * The carousel tile click listener of the search autocomplete screen: a_4 is cast to the
 * SearchAutocompleteActivity and b_3 to its PageCarousel, so other types throw ClassCastException.
 */
public final class g implements PageCarouselClickListener {
    public final Object a_4;

    public final Object b_3;

    public g(Object owner, Object argument) {
        this.a_4 = owner;

        this.b_3 = argument;

    }


    @Override
    public void onPageCarouselTileClick(PageCarousel pageCarousel, PageCarouselTile pageCarouselTile, int actionType, PlayerView playerView) {
        SearchAutocompleteActivity.Companion.onCarouselTileClicked((SearchAutocompleteActivity) a_4, (PageCarousel) b_3, pageCarousel, pageCarouselTile);
    }
}
