/*
 * Function object that gives callers the activity view model's current carousel info, which may be
 * null.
 */
package `in`.zennobex.android.hspdp.ui.activity

import `in`.zennobex.android.hspdp.ui.model.DoorWaysCarousel

internal class DoorWaysCarouselSupplier(private val activity: ProductDetailActivity) :
  () -> DoorWaysCarousel? {
  /**
   * Reads the info on every call rather than caching it.
   */
  override fun invoke(): DoorWaysCarousel? {
    return activity.viewModel.getPdpInfo()
  }
}
