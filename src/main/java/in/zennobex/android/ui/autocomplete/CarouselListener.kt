/*
 * Callback that passes each PageCarousel it receives to the showCarousel extension on the held
 * activity.
 */
package `in`.zennobex.android.ui.autocomplete

import `in`.zennobex.android.domain.model.pagecarousel.PageCarousel
import `in`.zennobex.android.ui.autocomplete.SearchAutocompleteActivity.Companion.showCarousel

class CarouselListener(private val activity: SearchAutocompleteActivity) : (PageCarousel) -> Unit {
    override fun invoke(carousel: PageCarousel) {
        activity.showCarousel(carousel)
    }

}
