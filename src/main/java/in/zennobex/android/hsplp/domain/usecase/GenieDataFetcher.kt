/*
 * Loads Genie data by handing its stored GenieRequest to the repository's getGenieData.
 */
package `in`.zennobex.android.hsplp.domain.usecase

import `in`.zennobex.android.hsplp.data.model.GenieRequest

class GenieDataFetcher(private val useCase: GenieDataUseCase, private val request: GenieRequest) {

    suspend fun fetch() = useCase.genieRepository.getGenieData(request)
}
