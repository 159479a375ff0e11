/*
 * Fetches page components with string parameters and returns that same result object. On success
 * with a non-empty component list, it first runs the product-grid transformation coroutine on the
 * response. Because that runs inside coroutineScope, the result is returned only after the
 * transform and any children it starts have completed.
 */
package `in`.zennobex.android.domain.usecase

import `in`.zennobex.android.api.response.HomePageResponse
import `in`.zennobex.android.components.base.UiResult
import kotlinx.coroutines.coroutineScope

internal class GetComponentsInvokeContinuation(
    private val useCase: GetComponentsUseCase,
    private val params: Map<String, String>
) {

    suspend operator fun invoke(): UiResult<HomePageResponse?> =
        useCase.homeRepository.getComponents(params).also { result ->
            if (result is UiResult.Success) {
                val response = result.data
                if (!response?.pageComponents.isNullOrEmpty()) {
                    coroutineScope { TransformProductGridCoroutine(response, useCase)() }
                }
            }
        }
}
