/*
 * Describes a queued video with its URL and mutable play and viewport flags, holding its
 * PlayerView only through a WeakReference.
 */
package `in`.zennobex.android.model

import androidx.media3.ui.PlayerView

import java.lang.ref.WeakReference

data class QueueItem(
    val videoIdentifier: String,
    val mediaUrl: String,
    val autoPlay: Boolean,
    var isPlaying: Boolean,
    var inViewPort: Boolean,
    var playerViewInstance: WeakReference<PlayerView>
)
