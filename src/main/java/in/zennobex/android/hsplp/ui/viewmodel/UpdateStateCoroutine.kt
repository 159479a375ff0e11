/*
 * Applies transform to the current value and emits the result.
 */
package `in`.zennobex.android.hsplp.ui.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun <T> MutableStateFlow<T>.updateState(transform: (T) -> T) {
    emit(transform(this.value))
}
