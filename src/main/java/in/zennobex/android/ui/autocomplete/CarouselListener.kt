package `in`.zennobex.android.ui.autocomplete

import `in`.zennobex.android.domain.model.pagecarousel.PageCarousel

/**
 * Forwards each emitted carousel to the activity for display.
 */
class CarouselListener(private val activity: SearchAutocompleteActivity) : (PageCarousel) -> Unit {
    override fun invoke(carousel: PageCarousel) {
        activity.showCarousel(carousel)
    }

}
