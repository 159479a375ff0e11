/*
 * Holds the GenieRepository that GenieMetadataFetcher calls with its id.
 */
package `in`.zennobex.android.hsplp.domain.usecase

import `in`.zennobex.android.hsplp.domain.repository.GenieRepository

class GenieMetadataUseCase(val genieRepository: GenieRepository)
