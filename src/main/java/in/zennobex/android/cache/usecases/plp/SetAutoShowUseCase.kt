/*
 * Passes the given flag to PlpRepository.updatePlp on the IO dispatcher, suspending the caller
 * until that call finishes, and returns nothing.
 */
package `in`.zennobex.android.cache.usecases.plp

import `in`.zennobex.android.data.repository.plp.PlpRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetAutoShowUseCase(private val genieCache: PlpRepository) {
  suspend operator fun invoke(useNewImplementation: Boolean) {
    withContext(Dispatchers.IO) { genieCache.updatePlp(useNewImplementation) }
  }
}
