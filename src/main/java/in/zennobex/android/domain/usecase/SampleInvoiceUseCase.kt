package `in`.zennobex.android.domain.usecase

import `in`.zennobex.android.domain.repository.ReturnsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Use case for fetching a sample invoice from the returns repository.
 */
class SampleInvoiceUseCase(
    private val returnsRepository: ReturnsRepository,
) {
    /**
     * Switches to the IO dispatcher so the invoice request never blocks the caller's thread; the
     * repository result is returned as is.
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        returnsRepository.getSampleInvoice()
    }
}
