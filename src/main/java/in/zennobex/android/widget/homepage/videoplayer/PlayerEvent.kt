/*
 * Player events, each tagged with the identifier of the video it concerns so that collectors can
 * match it to their own view or queue item.
 */
package `in`.zennobex.android.widget.homepage.videoplayer

import androidx.media3.common.Player

sealed class PlayerEvent(val videoIdentifier: String?) {
    data class OnMediaItemEnded(val identifier: String?) : PlayerEvent(identifier)

    data class PlaybackStateChanged(
        val identifier: String?,
        val player: Player?,
        val isPlayWhenReadyChanged: Boolean,
        val mediaItemEnded: Boolean
    ) : PlayerEvent(identifier) {

        /**
         * Both flags are read from the player on each access rather than stored, and are false
         * when player is null.
         */
        val isPlaying: Boolean
            get() = player?.isPlaying ?: false

        val isBuffering: Boolean
            get() = player?.isLoading ?: false

    }

    data class VideoAutoPlayed(val identifier: String?) : PlayerEvent(identifier)
}
