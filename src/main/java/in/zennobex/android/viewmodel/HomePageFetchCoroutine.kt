/*
 * Fetches homepage components for the given params through the view model's use case and reports
 * the outcome to the callback: true with data on Success, false with only the message on Error.
 */
package `in`.zennobex.android.viewmodel

import `in`.zennobex.android.api.response.HomePageResponse
import `in`.zennobex.android.common.helper.toStringMap
import `in`.zennobex.android.components.base.UiResult

class HomePageFetchCoroutine(
    private val viewModel:SearchResultViewModel,
    private val params:Map<String,Any>,
    private val callback: SearchResultViewModel.Callback2<HomePageResponse>
) {

    suspend fun fetch(){
        val result = viewModel.getComponentsUseCase.invoke(params.toStringMap())
        when (val cartResult = result) {
            is UiResult.Success -> {
                callback.onResult(true,cartResult.data,cartResult.message)
            }
            is UiResult.Error -> {

                callback.onResult(false,null,cartResult.message)

            }
            else -> {
            }
        }
    }

}
