/*
 * Runs the PLP search by passing its stored params to the repository's searchListing.
 */
package `in`.zennobex.android.hsplp.domain.usecase

class PlpDataFetcher(
    private val useCase: PlpDataUseCase,
    private val params: Map<String, @JvmSuppressWildcards Any>
) {
    suspend fun fetch() = useCase.listingRepository.searchListing(params)
}
