/*
 * Forwards a user id and pin code to the repository's pin code check through a suspend invoke
 * call.
 */
package `in`.zennobex.android.hspdp.domain.usecases

import `in`.zennobex.android.hspdp.data.repository.ProductRepository

class VerifyPinCodeUseCase(private val repository: ProductRepository) {

    suspend operator fun invoke(userId: String, pinCode: String) =
        repository.verifyPinCode(userId, pinCode)
}
