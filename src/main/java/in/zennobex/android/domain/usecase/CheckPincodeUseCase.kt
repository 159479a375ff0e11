/*
 * Suspending wrapper that runs the repository's pincode check on the IO dispatcher and returns its
 * result.
 */
package `in`.zennobex.android.domain.usecase

import `in`.zennobex.android.domain.repository.AccountRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckPincodeUseCase(private val customerInfoRepository: AccountRepository) {
    suspend operator fun invoke(pincode:String) =
        withContext(Dispatchers.IO) { customerInfoRepository.checkPinCode(pincode) }
}
