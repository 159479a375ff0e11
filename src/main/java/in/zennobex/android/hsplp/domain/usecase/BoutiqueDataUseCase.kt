/*
 * Holds the ListingRepository that BoutiqueDataFetcher reads when it fetches.
 */
package `in`.zennobex.android.hsplp.domain.usecase

import `in`.zennobex.android.hsplp.domain.repository.ListingRepository

class BoutiqueDataUseCase(val listingRepository: ListingRepository)
