/*
 * Holds the metadata use case and a channel of UI events for its screen. A ProcessFilters event
 * sent into uiEventChannel reaches the screen by way of uiEvents.
 */
package `in`.zennobex.android.hsplp.ui.viewmodel

import androidx.lifecycle.ViewModel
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
    /**
     * Channel() with no capacity is a rendezvous channel, so a send suspends until a collector of
     * this flow takes the event.
     */
    val uiEvents: Flow<UiEvent> = uiEventChannel.receiveAsFlow()

    sealed class UiEvent {
        data class ProcessFilters(
            val filters: Map<String, Any>,
            val sortParam: Map<String, String>,
        ) : UiEvent()
    }

    interface GenieEvent
}
