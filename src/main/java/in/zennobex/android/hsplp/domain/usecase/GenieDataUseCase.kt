/*
 * Holds the GenieRepository that GenieDataFetcher calls for its request.
 */
package `in`.zennobex.android.hsplp.domain.usecase

import `in`.zennobex.android.hsplp.domain.repository.GenieRepository

class GenieDataUseCase(val genieRepository: GenieRepository)
