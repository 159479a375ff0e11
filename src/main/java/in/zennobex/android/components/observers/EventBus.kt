/*
 * A publish/subscribe hub built on one shared flow. sendEvent emits from a new coroutine, and each
 * observe call starts its own collector that filters by event class and then calls the listener.
 * The flow keeps no replay, so an event reaches only the collectors already subscribed when it is
 * emitted.
 */
package `in`.zennobex.android.components.observers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import `in`.zennobex.android.common.helper.logException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class EventBus {

    interface Event
    fun interface Listener {
        fun onEvent(event: Event)
    }

    /**
     * With default settings there is no replay and no buffer, so emit suspends until every current
     * subscriber has taken the event.
     */
    private val eventFlow = MutableSharedFlow<Event>()

    /**
     * Collection stops when the owner's lifecycleScope is cancelled on destroy.
     */
    fun observeLifecycle(lifecycleOwner: LifecycleOwner, filters: List<Class<out Event>>, listener: Listener) {
        observe(lifecycleOwner.lifecycleScope, filters, listener)
    }

    /**
     * The listener runs on the scope's dispatcher, and an empty filter list delivers every event.
     */
    fun observe(scope: CoroutineScope, filters: List<Class<out Event>>, listener: Listener) {
        scope.launch {
            FilteredFlow(eventFlow, filters)
                .catch {
                    logException(it)
                }
                .collect {
                    listener.onEvent(it)
                }
        }
    }

    fun sendEvent(event: Event) {
        sendEvent(GlobalScope, event)
    }

    /**
     * Each call launches its own IO coroutine, so two events sent back to back may arrive in
     * either order.
     */
    fun sendEvent(receivedScope: CoroutineScope, event: Event) {
        receivedScope.launch(Dispatchers.IO) { eventFlow.emit(event) }
    }
}
