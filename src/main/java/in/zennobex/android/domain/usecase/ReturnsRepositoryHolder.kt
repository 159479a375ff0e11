package `in`.zennobex.android.domain.usecase

import `in`.zennobex.android.domain.repository.ReturnsRepository

/**
 * Holds the repository privately and exposes nothing, so the constructor is the only contact point
 * with the returns repository.
 */
class ReturnsRepositoryHolder(private val returnsRepository: ReturnsRepository)
