/*
 * Pipes ExoPlayerManager's player events into a PlaybackStateCollector bound to this view.
 */
package `in`.zennobex.android.widget.homepage.videoplayer

class PlayerListenerCollector(private val view: HSVideoView) {

    suspend fun collectEvents() {
        ExoPlayerManager.getPlayerEvents().collect(
            PlaybackStateCollector(view)
        )
    }
}
