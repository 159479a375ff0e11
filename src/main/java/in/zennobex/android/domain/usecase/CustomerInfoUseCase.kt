/*
 * Holds an account repository but exposes no operations of its own.
 */
package `in`.zennobex.android.domain.usecase

import `in`.zennobex.android.domain.repository.AccountRepository

class CustomerInfoUseCase(private val customerInfoRepository: AccountRepository) {
}
