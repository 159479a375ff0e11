/*
 * Passes each carousel emitted by a collected flow directly to the section's bindCarousel, with no
 * filtering or transformation.
 */
package `in`.zennobex.android.hspdp.ui.views

import `in`.zennobex.android.common.model.carousel.Carousel
import kotlinx.coroutines.flow.FlowCollector

class CarouselCollector(private val section: RecentlyViewedSection) : FlowCollector<Carousel> {
    override suspend fun emit(value: Carousel) {
        section.bindCarousel(value)
    }
}
