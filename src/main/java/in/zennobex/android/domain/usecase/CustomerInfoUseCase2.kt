/*
 * Holds an AccountRepository in a private property and declares no members or body.
 */
package `in`.zennobex.android.domain.usecase

import `in`.zennobex.android.domain.repository.AccountRepository

class CustomerInfoUseCase2 (private val customerInfoRepository: AccountRepository)
