package `in`.zennobex.android.domain.usecase

import `in`.zennobex.android.domain.repository.HomeRepository

internal class GetComponentsUseCase(internal val homeRepository: HomeRepository) {
}
