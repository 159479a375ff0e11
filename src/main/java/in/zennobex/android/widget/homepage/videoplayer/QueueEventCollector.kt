/*
 * Forwards every received player event to QueueManager.dispatchEvent, along with the shared
 * QueueManager instance.
 */
package `in`.zennobex.android.widget.homepage.videoplayer

import kotlinx.coroutines.flow.FlowCollector

object QueueEventCollector : FlowCollector<PlayerEvent> {
        override suspend fun emit(event: PlayerEvent) {

            QueueManager.dispatchEvent(QueueManager.instance, event)
        }
    }
