/*
 * Holds one testimonial block: id, use case, heading image and testimonial entries, all nullable.
 */
package `in`.zennobex.android.model

import `in`.zennobex.android.domain.model.pagecarousel.TitleImage

data class TestimonialData(
    val id: Int?,
    val useCase: String?,
    val titleImage: TitleImage?,
    val testimonials: List<Testimonial>?
)
