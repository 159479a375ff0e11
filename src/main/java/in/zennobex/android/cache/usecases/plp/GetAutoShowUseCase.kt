/*
 * Reads the plp enabled state from PlpRepository on the IO dispatcher and hands the result of
 * isPlpEnabled back to the suspended caller.
 */
package `in`.zennobex.android.cache.usecases.plp

import `in`.zennobex.android.data.repository.plp.PlpRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAutoShowUseCase(private val genieCache: PlpRepository) {
  suspend operator fun invoke() = withContext(Dispatchers.IO) { genieCache.isPlpEnabled() }
}
