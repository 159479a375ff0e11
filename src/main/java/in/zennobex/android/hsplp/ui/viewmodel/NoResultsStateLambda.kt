package `in`.zennobex.android.hsplp.ui.viewmodel

import `in`.zennobex.android.hsplp.StringResources
import `in`.zennobex.android.hsplp.ui.uistates.GenieUiState

/**
 * Replaces the UI state with a fresh one showing the "no results" error.
 */
internal object NoResultsStateLambda : (GenieUiState) -> GenieUiState {
    /**
     * Any earlier state is dropped; only the error message is set.
     */
    override fun invoke(current: GenieUiState): GenieUiState =
        GenieUiState(
            errorMessage = StringResources.no_results_try_later
        )
}
