/*
 * Picks the listing call by page type and runs it on the IO dispatcher. PLP pages use
 * searchListing, while boutique and search pages use fetchListing, all with the same params.
 */
package `in`.zennobex.android.hsplp.domain.usecase

import `in`.zennobex.android.hsplp.ui.enums.ListingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductListDataFetcher(
    private val pageType: ListingSource,
    private val useCase: PlpAndBoutiqueUseCases,
    private val params: Map<String, @JvmSuppressWildcards Any>
) {

    suspend fun fetch() = when (pageType) {
        ListingSource.PLP -> withContext(Dispatchers.IO) {
            PlpDataFetcher(useCase.plpDataUseCase, params).fetch()
        }
        // SEARCH shares the boutique fetchListing path, not the PLP searchListing path.
        ListingSource.BOUTIQUE,
        ListingSource.SEARCH -> {
            withContext(Dispatchers.IO) {
                BoutiqueDataFetcher(useCase.boutiqueDataUseCase, params).fetch()
            }
        }
    }
}
