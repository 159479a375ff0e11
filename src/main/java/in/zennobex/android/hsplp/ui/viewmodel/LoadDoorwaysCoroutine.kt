/*
 * Requests the V3 doorways carousel for the current listing on the IO dispatcher. Only when the
 * carousel has items does it store it on the view model as a list item and record a doorway-loaded
 * analytics event.
 */
package `in`.zennobex.android.hsplp.ui.viewmodel

import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.doorways.domain.usecase.GetDoorwaysUseCase.DoorwaysVersion
import `in`.zennobex.android.doorways.helper.DoorWaysHelper
import `in`.zennobex.android.doorways.ui.model.DoorWaysCarousel
import `in`.zennobex.android.hsplp.domain.model.main.ListItemDoorways
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProductListViewModel.loadDoorways() {
  val response = withContext(Dispatchers.IO) {
    doorwaysUseCase(
      DoorwaysVersion.V3,
      plpId.toString(),
      pageType.name,
    )
  }
  val doorWaysCarousel: DoorWaysCarousel? = when (response) {
    is UiResult.Success<DoorWaysCarousel> -> response.data
    else -> null
  }
  // A failed request, a null carousel or an empty item list leaves doorways unchanged and skips
  // tracking.
  if (doorWaysCarousel == null || doorWaysCarousel.carousel?.items.isNullOrEmpty()) {
    return
  }

  // A null page name becomes an empty string in both name fields.
  doorways = ListItemDoorways(
    doorways = doorWaysCarousel,
    plpId = plpId.toString(),
    name = plpAnalytics.pageName ?: "",
    fromScreen = plpAnalytics.pageName ?: "",
  )

  DoorWaysHelper.instance.trackDoorwayLoadedEvent(
    doorWaysCarousel,
    plpId.toString(),
    plpAnalytics.pageName,
  )
}
