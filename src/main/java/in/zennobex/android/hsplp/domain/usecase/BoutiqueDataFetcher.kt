/*
 * Runs the boutique listing request by passing its stored params to the repository's fetchListing.
 */
package `in`.zennobex.android.hsplp.domain.usecase

class BoutiqueDataFetcher(
    private val useCase: BoutiqueDataUseCase,
    private val params: Map<String, @JvmSuppressWildcards Any>
){

    suspend fun fetch() = useCase.listingRepository.fetchListing(params)
}
