package androidx.media3.exoplayer.analytics;

import androidx.media3.ui.PlayerView;

import in.zennobex.android.components.carousel.PageCarouselClickListener;
import in.zennobex.android.domain.model.pagecarousel.PageCarousel;
import in.zennobex.android.domain.model.tile.PageCarouselTile;
import in.zennobex.android.ui.autocomplete.SearchAutocompleteActivity;

/**
 * Each callback casts a_4 and b_3 to its own types. A pair created for one callback throws
 * ClassCastException if a different callback runs.
 */
public final class g implements PageCarouselClickListener {
    public final Object a_4;

    public final Object b_3;

    public g(Object owner, Object argument) {
        this.a_4 = owner;

        this.b_3 = argument;

    }


    // The other callbacks were library internals (the served libraries hold that code) or served
    // screens that now pass their own listeners.
    @Override
    public void onPageCarouselTileClick(PageCarousel pageCarousel, PageCarouselTile pageCarouselTile, int actionType, PlayerView playerView) {
        SearchAutocompleteActivity.Companion.onCarouselTileClicked((SearchAutocompleteActivity) a_4, (PageCarousel) b_3, pageCarousel, pageCarouselTile);
    }
}
