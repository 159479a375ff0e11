/*
 * Wraps a GetComponentsUseCase in a ViewModel and declares an empty generic Callback2 interface.
 */
package `in`.zennobex.android.viewmodel

import androidx.lifecycle.ViewModel
import `in`.zennobex.android.domain.usecase.GetComponentsUseCase

class GetComponentsViewModel(private val getComponentsUseCase: GetComponentsUseCase) : ViewModel() {

    interface Callback2<T> {

    }
}
