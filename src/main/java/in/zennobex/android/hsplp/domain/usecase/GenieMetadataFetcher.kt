/*
 * Loads metadata for one genieId through the repository's getGenieMetadata.
 */
package `in`.zennobex.android.hsplp.domain.usecase

class GenieMetadataFetcher(private val useCase: GenieMetadataUseCase, private val genieId: Int) {

    suspend fun fetch() = useCase.genieRepository.getGenieMetadata(genieId)
}
