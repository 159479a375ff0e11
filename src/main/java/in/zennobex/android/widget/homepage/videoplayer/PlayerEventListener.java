package in.zennobex.android.widget.homepage.videoplayer;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;


/**
 * Only onPlayWhenReadyChanged and onIsLoadingChanged react; the other Player.Listener callbacks
 * keep their empty defaults.
 */
public final class PlayerEventListener implements Player.Listener {



    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
          // The end of a media item with playWhenReady false is the only path that checks the queue; every
          // other combination reports a plain state change with the last flag false.
          if (!playWhenReady && reason == Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM) {
            // The current media id is read fresh on each call, so it reflects whatever item the
            // manager holds at this moment.
            boolean isNextVideo = QueueManager.Companion.isNextVideo(ExoPlayerManager.INSTANCE.getCurrentMediaId());
            if (isNextVideo) {
                // Seek the player back to the start when the queue reports a next video
                ExoPlayerManager.INSTANCE.sendEvent(new PlayerEvent.VideoAutoPlayed(ExoPlayerManager.INSTANCE.getCurrentMediaId()));
                // The player is fetched again before each call and null-checked, so a missing
                // player skips that step without throwing.
                Player player = ExoPlayerManager.INSTANCE.getOrCreatePlayer();
                if (player != null) {
                    // Seek to position 0 first, then play() is called on the player, in that order.
                    player.seekTo(0L);
                }
                player = ExoPlayerManager.INSTANCE.getOrCreatePlayer();
                if (player != null) {
                    player.play();
                }
            } else {
                // With no next video, a state change flagged true, true goes out first, then the
                // end-of-item event.
                ExoPlayerManager.INSTANCE.sendEvent(new PlayerEvent.PlaybackStateChanged(ExoPlayerManager.INSTANCE.getCurrentMediaId(), ExoPlayerManager.INSTANCE.getExoPlayer(), true, true));
                ExoPlayerManager.INSTANCE.sendEvent(new PlayerEvent.OnMediaItemEnded(ExoPlayerManager.INSTANCE.getCurrentMediaId()));
            }
        } else {
            ExoPlayerManager.INSTANCE.sendEvent(new PlayerEvent.PlaybackStateChanged(ExoPlayerManager.INSTANCE.getCurrentMediaId(), ExoPlayerManager.INSTANCE.getExoPlayer(), true, false));
        }
    }

    @Override public final void onIsLoadingChanged(boolean isLoading) {
        // Loading changes always report both flags false, whatever isLoading holds.
        ExoPlayerManager.INSTANCE.sendEvent(new PlayerEvent.PlaybackStateChanged(ExoPlayerManager.INSTANCE.getCurrentMediaId(), ExoPlayerManager.INSTANCE.getExoPlayer(), false, false));
    }
}
