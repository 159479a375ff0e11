/*
 * Builds the query map for one home page request and hands the use case's result to a callback.
 * Entries are added in layers: the paging defaults first, then ITC params from ItcUtil, then sort
 * params, then filter params. Each putAll overwrites matching keys, so if the converted sort map
 * held pageSize it would replace the default "20".
 */
package `in`.zennobex.android.viewmodel.homepage

import `in`.zennobex.android.api.response.HomePageResponse
import `in`.zennobex.android.common.helper.toStringMap
import `in`.zennobex.android.components.base.UiResult
import `in`.zennobex.android.util.ItcUtil

@Suppress("UNCHECKED_CAST")
class HomePageFetcher(
    private val pageName: String,
    private val pageNo: Int,
    private val sortParams: Map<String?, Any?>?,
    private val filterParams: Map<String?, Any?>?,
    private val viewModel: CollectionViewModel,
    private val callback: CollectionViewModel.ResultCallback<HomePageResponse>) {

    suspend fun run() {
        val map = mutableMapOf<String, Any>("pageName" to pageName, "pageSize" to "20", "pageNo" to pageNo.toString())
        if (!ItcUtil.getInstance().getItcParams().isNullOrEmpty())
        {
            // The ITC params are copied before clear() is called on the instance, so this request
            // still carries them.
            map.putAll(ItcUtil.getInstance().getItcParams().toStringMap())
            ItcUtil.getInstance().clear();
        }

        if (!sortParams.isNullOrEmpty())
        {
            // The cast is unchecked, which is why the class suppresses UNCHECKED_CAST.
            map.putAll((sortParams as Map<String, Any?>).toStringMap())
        }

        if (!filterParams.isNullOrEmpty())
        {
            map.putAll((filterParams as Map<String, Any?>).toStringMap())
        }

        // Success always reports allPagesCollected as true, and an error always reports code 0,
        // whatever the use case returned.
        when (val result = viewModel.getComponentsUseCase.invoke(map)) {
            is UiResult.Success -> {
                callback.onSuccess(result.data, result.message, true)
            }
            is UiResult.Error -> {
                callback.onError(0, result.message)
            }
        }
    }
}
