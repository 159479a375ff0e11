/*
 * Serializable holder for a carousel's settings, where every field, including the query parameter
 * map, may be null.
 */
package `in`.zennobex.android.model

import java.io.Serializable

data class HeroCarousel(
    val queryParams: Map<String, Any>?,
    val title: String?,
    val sectionName: String?,
    val scrollDuration: Int?,
    val transitionType: String?,
    val useCase: String?,
) : Serializable
