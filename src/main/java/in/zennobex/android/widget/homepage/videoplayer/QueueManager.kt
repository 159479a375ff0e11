/*
 * Keeps an ordered video queue per screen and decides which in-view, autoplay-enabled video gets
 * the shared ExoPlayerManager player. All state lives in the companion, and switchScreen points
 * queue at that screen's list in screenQueueMap. Views register through addOrUpdateVideo and
 * markOutOfViewport. Then syncPlayback or playVideo picks the next eligible item after a given
 * one, wrapping to the start. Player events return through QueueEventCollector into dispatchEvent,
 * which advances when media ends and keeps the player attached only to the playing item's view.
 */
package `in`.zennobex.android.widget.homepage.videoplayer

import androidx.media3.ui.PlayerView
import `in`.zennobex.android.model.QueueItem
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QueueManager private constructor() {
    companion object {
        val instance = QueueManager()

        private var ownerScreenName: String? = null
        private val screenQueueMap = mutableMapOf<String, MutableList<QueueItem>>()
        /**
         * Until switchScreen runs, this list belongs to no screen, so items added before then are
         * dropped by the first switch.
         */
        private var queue = mutableListOf<QueueItem>()

        init {
            // This runs on first use of the companion, and the scope is not kept, so this
            // Main-thread collection is not cancelled here.
            CoroutineScope(Dispatchers.Main).launch {
                ExoPlayerManager.getPlayerEvents().collect(QueueEventCollector)
            }
        }

        fun dispatchEvent(manager: QueueManager, event: PlayerEvent) {
            when (event) {
                is PlayerEvent.OnMediaItemEnded -> {
                    playVideo(event.videoIdentifier)
                }

                is PlayerEvent.PlaybackStateChanged -> {
                    // Only playWhenReady changes move the playing flags; other state changes are
                    // ignored here.
                    if (event.isPlayWhenReadyChanged) {
                        if (event.isPlaying) {
                            // Example: with queue A, B, C and B starting, B is marked playing and
                            // gets the player if its view has none, while A and C are unmarked and
                            // their views released.
                            queue.forEach { item ->
                                item.isPlaying = item.videoIdentifier == event.videoIdentifier
                                if(item.isPlaying) {
                                    item.playerViewInstance.get()?.let {
                                        if (it.player == null) {
                                            it.player = event.player
                                        }
                                    }
                                } else {
                                    item.playerViewInstance.get()?.player = null
                                }

                            }
                        } else {
                            queue.forEach { item -> item.isPlaying = false }
                        }
                    }
                }

                else -> {}
            }
        }

        // Switch to a screen (ensure queue exists)
        fun switchScreen(screenName: String) {
            ownerScreenName = screenName
            // Use existing queue or create new one
            queue = screenQueueMap.getOrPut(screenName) { mutableListOf() }
        }

        // Add or update a video
        fun addOrUpdateVideo(
            videoIdentifier: String, videoUrl: String, autoPlay: Boolean, playerView: PlayerView
        ) {
            // An existing entry keeps its first URL and autoPlay; only its visibility and view
            // reference are refreshed.
            queue.find { it.videoIdentifier == videoIdentifier }?.also { item ->
                item.inViewPort = true  // Mark as visible
                item.playerViewInstance = WeakReference(playerView)


            } ?: run {
                val newItem = QueueItem(
                    videoIdentifier = videoIdentifier,
                    mediaUrl = videoUrl,
                    autoPlay = autoPlay,
                    isPlaying = false,
                    inViewPort = true, // Mark as visible when first added
                    playerViewInstance = WeakReference(playerView)
                )
                queue.add(newItem)
            }

        }

        /**
         * A playing item that has left the viewport goes to playVideo, which pauses it and starts
         * the next eligible item; with nothing playing, the first in-view autoplay item starts.
         */
        fun syncPlayback() {
            queue.find { it.isPlaying }?.let { currentItem ->
                if(currentItem.inViewPort == false) {
                    playVideo(currentItem.videoIdentifier)
                } else {
                    // Don't do anything. Keep the video playing
                }
            } ?: run (){
                playVideo(null)
            }
        }

        // Check if a video should be the next in queue
        fun isNextVideo(identifier: String?): Boolean {
            // This is true only when the item is the sole in-view autoplay item: with A and B both
            // eligible, A yields B and B wraps to A.
            val currentIndex = queue.indexOfFirst { it.videoIdentifier == identifier }
            if (currentIndex == -1) return false // Not in queue

            // Find the next in-view and autoplay-enabled video after currentIndex, wrapping around
            val nextItem = findNextAutoPlayItem(currentIndex)

            return nextItem?.videoIdentifier == identifier
        }

        // Clear queue without stopping owner
        fun clearQueue() {
            // The list is shared with screenQueueMap, so the current screen's stored queue empties
            // too, while playback and ownerScreenName are untouched.
            queue.clear()
        }

        // Full cleanup (stop owner + drop the screen's queue)
        fun releaseScreen(screenName: String) {
            stopOwnerScreen(screenName)
            // The entry is removed even when the screen is not the owner, and in that case
            // playback keeps running.
            screenQueueMap.remove(screenName)
        }

        // -1 means no current item: pick the first in-view autoplay item
        private fun findNextAutoPlayItem(startIndex: Int): QueueItem? {
            if (startIndex == -1) {
                return queue.firstOrNull { it.inViewPort && it.autoPlay }
            }

            // The search order is the items after startIndex, then the queue from its start, then
            // the start item itself. Example: with A and C eligible, B not, and the start at C,
            // nothing follows, so A is chosen.
            return queue
                .subList(
                    fromIndex = startIndex + 1,
                    toIndex = queue.size
                )
                .firstOrNull { it.inViewPort && it.autoPlay }
                ?: queue.firstOrNull { it.inViewPort && it.autoPlay }
                ?: queue.getOrNull(startIndex)?.takeIf { it.inViewPort && it.autoPlay }
        }

        fun markAllOutOfViewport() {
            queue.forEach { it.inViewPort = false }
        }

        fun markOutOfViewport(identifier: String?) {
            if (identifier.isNullOrEmpty()) return
            queue.find { it.videoIdentifier == identifier }?.inViewPort = false
        }

        fun playVideo(identifier: String?) {
            var currentIndex = -1
            // A null, empty or unknown identifier leaves currentIndex at -1, so nothing is paused
            // and the first eligible item starts.
            if (identifier.isNullOrEmpty().not()) {
            // Find item in queue that would be playing
                currentIndex = queue.indexOfFirst { it.videoIdentifier == identifier }
                queue.getOrNull(currentIndex)?.let { item ->
                    item.isPlaying = false
                    ExoPlayerManager.pausePlayer()
                    item.playerViewInstance.get()?.player = null
                }


            }
            val nextItem = findNextAutoPlayItem(currentIndex)
            nextItem?.let { item ->
                item.isPlaying = true
                item.playerViewInstance.get()?.let {
                    ExoPlayerManager.playMedia(item.mediaUrl, item.videoIdentifier, it)
                }
            }
        }

        fun stopOwnerScreen(screenName: String) {
            if (ownerScreenName == screenName) {
                // This acts only when the screen still owns playback, clearing every item's flag
                // and view before pausing and stopping the player.
                queue.forEach {item ->
                    item.isPlaying = false
                    item.playerViewInstance.get()?.player = null
                }
                ExoPlayerManager.pausePlayer()
                ExoPlayerManager.stopPlayback()


            }

        }

    }
}
