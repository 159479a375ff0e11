/*
 * Creates ViewModels by reflection, handing each one the single ShopfloDoneUseCase held here.
 */
package `in`.zennobex.android.hscheckout.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import `in`.zennobex.android.hscheckout.domain.usecase.ShopfloDoneUseCase

class ShopFloDoneViewModelFactory(
    private val shopFloDoneUseCase: ShopfloDoneUseCase
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Needs a public constructor whose one parameter is the use case's runtime class; otherwise
     * getConstructor throws NoSuchMethodException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass
            .getConstructor(shopFloDoneUseCase::class.java)
            .newInstance(shopFloDoneUseCase)
    }
}
