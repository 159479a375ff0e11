package `in`.zennobex.android.hsplp.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import `in`.zennobex.android.hsplp.domain.model.genie.Metadata
import `in`.zennobex.android.hsplp.domain.usecase.GenieMetadataUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class PLPGenieViewModel(
    val genieMetaDataUseCase: GenieMetadataUseCase,
) : ViewModel() {

    /**
     * A channel delivers each event to one collector only, unlike a shared flow.
     */
    val uiEventChannel = Channel<UiEvent>()
    val uiEvents: Flow<UiEvent> = uiEventChannel.receiveAsFlow()

    /** The listing's Genie metadata (eligibility, scrolls before auto-show); null when unavailable. */
    fun getGenieMetadata(requestId: Int): LiveData<Metadata?> = liveData { fetchGenieMetadata(this@PLPGenieViewModel, requestId) }

    sealed class UiEvent {
        data class ProcessFilters(
            val filters: Map<String, Any>,
            val sortParam: Map<String, String>,
        ) : UiEvent()
    }

    interface GenieEvent
}
