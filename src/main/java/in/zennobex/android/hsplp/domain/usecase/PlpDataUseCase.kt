/*
 * Holds the ListingRepository that PlpDataFetcher reads for its search.
 */
package `in`.zennobex.android.hsplp.domain.usecase

import `in`.zennobex.android.hsplp.domain.repository.ListingRepository

class PlpDataUseCase(val listingRepository: ListingRepository)
