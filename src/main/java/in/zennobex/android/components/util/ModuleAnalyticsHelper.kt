/*
 * Passes analytics events from send to the callbacks registered through observe, using a channel,
 * with both sides running as coroutines on the IO dispatcher.
 */
package `in`.zennobex.android.components.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ModuleAnalyticsHelper {
    private val scope = CoroutineScope(Dispatchers.IO)

    private val _events = Channel<AnalyticsEvent>()

    /**
     * receiveAsFlow gives each event to only one collector.
     */
    private val events = _events.receiveAsFlow()

    fun observe(onEvent: (AnalyticsEvent) -> Unit) {
        scope.launch { events.collect { onEvent(it) } }
    }

    fun send(event: AnalyticsEvent) {
        scope.launch { _events.send(event) }
    }
}
