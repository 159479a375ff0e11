/*
 * Immutable data holder for a tracking name and tile list; either may be null.
 */
package `in`.zennobex.android.domain.response.carousel

import `in`.zennobex.android.domain.model.tile.Tile

data class HeroCarouselResponse(val sectionTrackingName: String?, val tiles: List<Tile>?)
