/*
 * Reacts to shared player events for one HSVideoView. Events for another video only call
 * showVideoLayer on this view. Events for its own video drive the play button, the buffering
 * indicator and the video layer. An autoplay event sends a "played" analytics action.
 */
package `in`.zennobex.android.widget.homepage.videoplayer

import `in`.zennobex.android.core.util.ViewUtils
import `in`.zennobex.android.widget.homepage.videoplayer.HSVideoView.Companion.getAnalyticsData
import `in`.zennobex.android.widget.homepage.videoplayer.HSVideoView.Companion.getBinding
import `in`.zennobex.android.widget.homepage.videoplayer.HSVideoView.Companion.getIdentifier
import `in`.zennobex.android.widget.homepage.videoplayer.HSVideoView.Companion.hideVideoLayer
import `in`.zennobex.android.widget.homepage.videoplayer.HSVideoView.Companion.showVideoLayer
import kotlinx.coroutines.flow.FlowCollector

class PlaybackStateCollector(val view: HSVideoView) : FlowCollector<PlayerEvent> {

    override suspend fun emit(event: PlayerEvent) {

        val identifier = event.videoIdentifier
        // Every view collects the same event stream, so a mismatched identifier means another
        // video is active, and the early return skips all control updates.
        if (identifier != view.getIdentifier()) {
            view.showVideoLayer()
            return
        }

        when (event) {
            is PlayerEvent.OnMediaItemEnded -> {
            }

            is PlayerEvent.PlaybackStateChanged -> {
                if (event.isPlaying && event.isBuffering) {
                    view.hideVideoLayer()
                }

                if (event.isPlaying) {
                    ViewUtils.hide(view.getBinding().controls.exoPlay)
                }

                // Example: when the player is playing and isBuffering is false, bufferingProgress
                // is shown; when it is paused, or playing while the player reports loading,
                // bufferingProgress is hidden.
                if (event.isPlaying && event.isBuffering == false) {
                    ViewUtils.show(view.getBinding().controls.bufferingProgress)
                } else {
                    ViewUtils.hide(view.getBinding().controls.bufferingProgress)
                }

                if(event.isPlaying.not()) {
                    view.showVideoLayer()
                }
            }

            is PlayerEvent.VideoAutoPlayed -> {
                VideoAnalytics.sendActionEvent(view.getAnalyticsData(), "played", false)
            }

            else -> {}
        }
    }
}
