/*
 * Collects each CommonEvent from the given CommonEvents and passes it to the listener, in the
 * caller's coroutine context.
 */
package `in`.zennobex.android.components.observers

import kotlinx.coroutines.flow.collect

suspend fun observeOnMain(commonEvents: CommonEvents, listener: (CommonEvents.CommonEvent) -> Unit) {
    commonEvents.eventFlow.collect {
        listener(it)
    }
}
