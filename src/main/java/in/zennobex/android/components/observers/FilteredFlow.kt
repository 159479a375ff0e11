/*
 * Wraps an event flow and passes on only events whose runtime class is listed, checking each event
 * as it arrives from upstream.
 */
package `in`.zennobex.android.components.observers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class FilteredFlow(
    private val upstream: Flow<EventBus.Event>,
    private val eventClasses: List<Class<out EventBus.Event>>
) : Flow<EventBus.Event> {

    override suspend fun collect(collector: FlowCollector<EventBus.Event>) {
        upstream.collect { event ->
            // An empty class list lets every event through.
            if (eventClasses.isEmpty() || eventClasses.contains(event::class.java)) {
                collector.emit(event)
            }
        }
    }
}
