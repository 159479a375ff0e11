/*
 * Fetches the auto-show flag on the IO dispatcher, then stores the result on the view model.
 */
package `in`.zennobex.android.hsplp.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProductListViewModel.loadAutoShowEnabled() {
  val autoShowEnabled = withContext(Dispatchers.IO) {
    getAutoShowUseCase()
  }
  this.autoShowEnabled = autoShowEnabled
}
