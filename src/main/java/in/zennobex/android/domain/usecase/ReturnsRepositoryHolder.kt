package `in`.zennobex.android.domain.usecase

import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.domain.model.VerifyReturn
import `in`.zennobex.android.domain.repository.ReturnsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the repository privately; its one use is verifying invoice codes, which runs on the IO
 * dispatcher.
 */
class ReturnsRepositoryHolder(private val returnsRepository: ReturnsRepository) {

    suspend operator fun invoke(invoiceCodes: Map<String, String>): UiResult<VerifyReturn> =
        withContext(Dispatchers.IO) { returnsRepository.verifyInvoiceCode(invoiceCodes) }
}
