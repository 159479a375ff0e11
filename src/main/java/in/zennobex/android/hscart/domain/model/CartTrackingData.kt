/*
 * Pairs an atcUser value with per-item TrackingData keyed by nullable strings.
 */
package `in`.zennobex.android.hscart.domain.model

data class CartTrackingData(
    val atcUser: String?,
    val itemLevelTrackingData: Map<String?, TrackingData>?
)
