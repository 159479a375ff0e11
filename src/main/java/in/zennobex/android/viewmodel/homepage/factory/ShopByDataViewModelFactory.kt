/*
 * Builds view models for the saved-state framework, handing each one the SavedStateHandle, the
 * held use case and a new HomeTrackAnalytics.
 */
package `in`.zennobex.android.viewmodel.homepage.factory

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import `in`.zennobex.android.analytics.HomeTrackAnalytics
import `in`.zennobex.android.usecase.GetShopByDataUseCase

class ShopByDataViewModelFactory(
    private val getShopByDataUseCase: GetShopByDataUseCase
): AbstractSavedStateViewModelFactory() {

    public override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Reflection requires a public constructor with exactly these three parameter types;
        // otherwise getConstructor throws NoSuchMethodException.
        return modelClass.getConstructor(SavedStateHandle::class.java, GetShopByDataUseCase::class.java, HomeTrackAnalytics::class.java)
            .newInstance(handle, getShopByDataUseCase, HomeTrackAnalytics())
    }
}
