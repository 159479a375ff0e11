/*
 * Holds six nullable view settings, so every one of them may be absent.
 */
package `in`.zennobex.android.common.model.carousel

data class ViewConfig(
  val minTilesToShow: Int?,
  val peepingFactor: Float?,
  val snapping: Boolean?,
  val showPageIndicators: Boolean?,
  val itemAspectRatio: String?,
  val itemCornerRadius: Int?
)
