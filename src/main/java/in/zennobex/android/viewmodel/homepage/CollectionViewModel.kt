package `in`.zennobex.android.viewmodel.homepage

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import `in`.zennobex.android.analytics.HomeTrackAnalytics
import `in`.zennobex.android.api.response.HomePageResponse
import `in`.zennobex.android.domain.usecase.GetComponentsUseCase
import kotlinx.coroutines.launch

class CollectionViewModel(
    internal val getComponentsUseCase: GetComponentsUseCase
) : ViewModel() {

    /**
     * Shared with the page's adapter for impression and click tracking.
     */
    val homeTrackAnalyticManager = HomeTrackAnalytics()

    /**
     * Results of one page request go to onSuccess or onError.
     */
    interface ResultCallback<T> {
        fun onSuccess(data: T?, messages: String?, allPagesCollected: Boolean?)
        fun onError(errorCode: Int, errorMsg: String?)
    }

    /**
     * Loads one page of the home components; later params of the same key win (filters over
     * sorts over the defaults), see HomePageFetcher.
     */
    fun getCollections(
        pageName: String,
        pageNo: Int,
        sortParams: Map<String?, Any?>?,
        filterParams: Map<String?, Any?>?,
        callback: ResultCallback<HomePageResponse>
    ) {
        viewModelScope.launch {
            HomePageFetcher(pageName, pageNo, sortParams, filterParams, this@CollectionViewModel, callback).run()
        }
    }

    /**
     * Runs action each time the owner is resumed, until it is destroyed, so a change that arrives
     * in the background is applied once the page is back in front.
     */
    fun runWithLifecycle(lifecycleOwner: LifecycleOwner, action: () -> Unit) {
        lifecycleOwner.lifecycleScope.launch {
            SortFilterChangedJob(lifecycleOwner, action).run()
        }
    }
}
