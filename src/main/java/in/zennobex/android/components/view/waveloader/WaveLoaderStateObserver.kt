/*
 * Maps each AddressUiState to the loader's visibility and animation. This runs either in a
 * coroutine launched in the owner's lifecycle scope or inside one the caller already runs.
 */
package `in`.zennobex.android.components.view.waveloader

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import `in`.zennobex.android.ui.customeinfo.AddressUiState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The address screens' wave loader follows their state: shown and animating while a request
 * runs (loading or the list shimmer), hidden otherwise.
 */
private fun WaveLoader.showFor(state: AddressUiState) {
    if (state.loading || state.isShimmer) {
        visibility = View.VISIBLE
        // StateFlow skips values equal to the last one, but a new loading state that differs in
        // another field restarts the wave from rest.
        startAnimation()
    } else {
        stopAnimation()
        visibility = View.GONE
    }
}

/** Follows the state for as long as the owner's lifecycle scope lives. */
fun WaveLoader.observeUiState(owner: LifecycleOwner, uiState: StateFlow<AddressUiState>) {
    owner.lifecycleScope.launch {
        uiState.collect { showFor(it) }
    }
}

/** The same, run inside a coroutine the caller launched. */
class ObserverCoroutine(
    private val uiState: StateFlow<AddressUiState>,
    private val waveLoader: WaveLoader
) {
    suspend operator fun invoke() {
        // Collecting a StateFlow never completes, so this suspends until the caller cancels its
        // coroutine.
        uiState.collect { waveLoader.showFor(it) }
    }
}
