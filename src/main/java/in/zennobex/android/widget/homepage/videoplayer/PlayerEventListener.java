package in.zennobex.android.widget.homepage.videoplayer;

import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.d0;
import androidx.media3.common.e0;
import androidx.media3.common.h0;
import androidx.media3.common.j;
import androidx.media3.common.r;
import androidx.media3.common.t;
import androidx.media3.common.v;
import androidx.media3.common.w;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

/**
 * Implements every w.d callback so the player can take this listener, but only f0 and o0 react;
 * all others are empty by design.
 */
public final class PlayerEventListener implements w.d {

    @Override public final void A(int value) {}
    @Override public final void B(int state) { }
    @Override public final void E(boolean value) { }
    @Override public final void F(v playbackParameters) { }
    @Override public final void H(int index, boolean isStop) { }
    @Override public final void I(int repeatMode) { }
    @Override public final void J(t error) {}
    @Override public final void O(d0 videoSize) { }
    @Override public final void X() {}
    @Override public final void Y(r mediaItem, int reason) {}
    @Override public final void Z(int totalPeriods, int totalWindows) {}
    @Override public final void a(h0 tracks) {}
    @Override public final void a0(w.b events) {}
    @Override public final void c0(int reason, w.e oldPosition, w.e newPosition) {}
    @Override public final void d0(w.c command) {}
    @Override public final void e0(boolean isPlaying) {}
    @Override public final void g0(float volume) {}
    @Override public final void h0(androidx.media3.common.d audioAttributes) {}
    @Override public final void i(boolean shuffleModeEnabled) {}
    @Override public final void i0(int playbackState) {}
    @Override public final void j0(e0 mediaMetadata) {}
    @Override public final void k(List cues) {}
    @Override public final void k0(j deviceInfo) {}
    @Override public final void l0(int volume, boolean mute) {}
    @Override public final void m0(PlaybackException error) {}
    @Override public final void p(PlaybackException error) {}
    @Override public final void u(androidx.media3.common.text.b cueGroup) {}
    @Override public final void v(Metadata metadata) {}


    @Override
    public final void f0(int state, boolean isShowController) {
          // State 5 with isShowController false is the only path that checks the queue; every
          // other combination reports a plain state change with the last flag false.
          if (!isShowController && state == 5) {
            // The current media id is read fresh on each call, so it reflects whatever item the
            // manager holds at this moment.
            boolean isNextVideo = QueueManager.isNextVideo(ExoPlayerManager.getCurrentMediaId());
            if (isNextVideo) {
                // Seek the player back to the start when the queue reports a next video
                ExoPlayerManager.sendEvent(new PlayerEvent.VideoAutoPlayed(ExoPlayerManager.getCurrentMediaId()));
                // The player is fetched again before each call and null-checked, so a missing
                // player skips that step without throwing.
                w player = ExoPlayerManager.getOrCreatePlayer();
                if (player != null) {
                    // Seek to position 0 first, then y() is called on the player, in that order.
                    player.v0(0L);
                }
                player = ExoPlayerManager.getOrCreatePlayer();
                if (player != null) {
                    player.y();
                }
            } else {
                // With no next video, a state change flagged true, true goes out first, then the
                // end-of-item event.
                ExoPlayerManager.sendEvent(new PlayerEvent.PlaybackStateChanged(ExoPlayerManager.getCurrentMediaId(), ExoPlayerManager.getExoPlayer(), true, true));
                ExoPlayerManager.sendEvent(new PlayerEvent.MediaItemEnded(ExoPlayerManager.getCurrentMediaId()));
            }
        } else {
            ExoPlayerManager.sendEvent(new PlayerEvent.PlaybackStateChanged(ExoPlayerManager.getCurrentMediaId(), ExoPlayerManager.getExoPlayer(), true, false));
        }
    }

    @Override public final void o0(boolean isLoading) {
        // Loading changes always report both flags false, whatever isLoading holds.
        ExoPlayerManager.sendEvent(new PlayerEvent.PlaybackStateChanged(ExoPlayerManager.getCurrentMediaId(), ExoPlayerManager.getExoPlayer(), false, false));
    }
}
