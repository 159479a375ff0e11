/*
 * Checks an invoice code by passing a string map straight to the returns repository from a suspend
 * call.
 */
package `in`.zennobex.android.domain.usecase

import `in`.zennobex.android.domain.repository.ReturnsRepository
import kotlinx.coroutines.coroutineScope

class VerifyReturnUseCase(private val returnsRepository: ReturnsRepository) {

    /**
     * The caller gets back whatever verifyInvoiceCode returns, unchanged.
     */
    suspend operator fun invoke(map: Map<String, String>) = coroutineScope {
        returnsRepository.verifyInvoiceCode(map)
    }
}
