package `in`.zennobex.android.viewmodel.homepage

import androidx.lifecycle.ViewModel
import `in`.zennobex.android.domain.usecase.GetComponentsUseCase

class CollectionViewModel(
    internal val getComponentsUseCase: GetComponentsUseCase
) : ViewModel() {

    /**
     * Results of one page request go to onSuccess or onError.
     */
    interface ResultCallback<T> {
        fun onSuccess(data: T?, messages: String?, allPagesCollected: Boolean?)
        fun onError(errorCode: Int, errorMsg: String?)
    }
}
