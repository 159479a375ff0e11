/*
 * Passes the auto-show flag to its setter use case on the IO dispatcher and discards any result.
 */
package `in`.zennobex.android.hsplp.ui.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProductListViewModel.setAutoShowEnabledInCache(autoShowEnabled: Boolean) {
  withContext(Dispatchers.IO) {
    setAutoShowUseCase(autoShowEnabled)
  }
}
