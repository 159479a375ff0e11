/*
 * Keeps one process-wide ExoPlayer that every video tile shares. getOrCreatePlayer builds it
 * lazily, with a disk media cache in front of a Cronet network stack, or in front of the default
 * stack when Cronet cannot be built. playMedia attaches that player to a caller's PlayerView and
 * either loads a new item or restarts the current one, comparing ids through getCurrentMediaId.
 * Volume is the only mute state: 0f means muted and 1f unmuted, and any item loaded under a new id
 * starts at 0f. Events go out through a shared flow that sendEvent feeds from an IO coroutine
 * scope, and release cancels pending events before it drops the player.
 */
package `in`.zennobex.android.widget.homepage.videoplayer

import android.annotation.SuppressLint
import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.cronet.CronetDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import `in`.zennobex.android.application.HsApplication
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.chromium.net.CronetEngine

object ExoPlayerManager {
    /**
     * Null until the first getOrCreatePlayer call and again after release. getCurrentMediaId and
     * setMuted go through getOrCreatePlayer, so calling either one also builds the player if it is
     * missing.
     */
    private var exoPlayer: ExoPlayer? = null
    @SuppressLint("UnsafeOptInUsageError")
    private var simpleCache: SimpleCache? = null
    private const val MEDIA_CACHE_SIZE = 200L * 1024 * 1024 // 200 MB
    private const val HTTP_CACHE_SIZE = 50L * 1024 * 1024 // 50 MB
    /**
     * release cancels only this scope's child jobs, so the scope itself stays usable for later
     * sendEvent calls.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Built with no replay, so an event emitted while nothing is collecting is dropped rather than
     * kept for later subscribers.
     */
    private val _playerEvents = MutableSharedFlow<PlayerEvent>()
    private val playerEvents: SharedFlow<PlayerEvent> = _playerEvents

    fun getAppContext(): Context = HsApplication.getInstance().applicationContext

    fun getOrCreatePlayer(): ExoPlayer? {
        if (exoPlayer == null) {
            // Checked apart from the player, so after release only the player is rebuilt and the
            // existing cache is reused.
            if (simpleCache == null) {
                val cacheDir = File(getAppContext().cacheDir, "media_cache")
                // Once the cache holds more than MEDIA_CACHE_SIZE bytes, the least recently used
                // cached data is evicted first.
                val evictor = LeastRecentlyUsedCacheEvictor(MEDIA_CACHE_SIZE)

                simpleCache = SimpleCache(
                    cacheDir,
                    evictor,
                    StandaloneDatabaseProvider(getAppContext().applicationContext)
                )
            }

            // Create CacheDataSource Factory
            val cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(simpleCache!!)
                .setUpstreamDataSourceFactory(
                    try {
                        // Try to use Cronet, fall back to the default data source on failure
                        val cronetDir = File(getAppContext().cacheDir, "cronet_cache")
                        // Cronet requires its storage path to exist before build, so the directory
                        // is created first.
                        if (!cronetDir.exists()) {
                            cronetDir.mkdirs()
                        }

                        // Any exception from here to the factory, such as no Cronet provider on
                        // the device, drops to the catch and the default stack.
                        val engine =
                            CronetEngine.Builder(getAppContext())
                                .setStoragePath(cronetDir.absolutePath)
                                .enableQuic(true)
                                .enableHttpCache(
                                    CronetEngine.Builder.HTTP_CACHE_DISK_NO_HTTP,
                                    HTTP_CACHE_SIZE
                                )
                                .build()

                        // CronetDataSource runs its Cronet callbacks on this single thread.
                        val executor: Executor = Executors.newSingleThreadExecutor()

                        // Wrapping Cronet in DefaultDataSource keeps file, asset and content URIs
                        // working, while only network URIs go through Cronet.
                        DefaultDataSource.Factory(
                            getAppContext(),
                            CronetDataSource.Factory(engine, executor)
                        )

                    } catch (e: Exception) {
                        DefaultDataSource.Factory(getAppContext())
                    }
                )
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR) // Ignore cache if it errors

            val mediaSourceFactory = DefaultMediaSourceFactory(cacheDataSourceFactory)

            // The arguments are a 5 s minimum buffer, a 10 s maximum, 1 s buffered before playback
            // starts, and 1 s buffered before it resumes after a rebuffer.
            val loadControl = DefaultLoadControl.Builder()
                .setBufferDurationsMs(5000, 10000, 1000, 1000)
                .build()

            // setHandleAudioBecomingNoisy pauses playback when the audio output goes away, for
            // example when headphones are unplugged.
            exoPlayer = ExoPlayer.Builder(getAppContext())
                .setHandleAudioBecomingNoisy(true)
                .setLoadControl(loadControl)
                .setMediaSourceFactory(mediaSourceFactory)
                .build()

            // The player starts muted. setMuted and the tile icons read 0f as muted and 1f as
            // unmuted.
            exoPlayer?.volume = 0f

            // Configure audio attributes for movie playback
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .build()

            // Passing false means the player neither requests audio focus nor reacts to it.
            exoPlayer?.setAudioAttributes(audioAttributes, false)
            // Fills the surface and crops any overflow instead of letterboxing.
            exoPlayer?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING

            exoPlayer?.addListener(PlayerEventListener())
        }

        return exoPlayer
    }

    fun playMedia(
        mediaUrl: String?,
        mediaIdentifier: String?,
        playerView: PlayerView
    ) {
        val player = getOrCreatePlayer() ?: return
        player.pause()//pause the previous media
        // Whichever view calls last gets the shared player.
        playerView.player = player

        // Two null ids count as equal and take the restart branch. For example, if the player
        // holds "a" and a tile calls with "b", the ids differ, so "b" is loaded, prepared and
        // muted before play().
        if (getCurrentMediaId() != mediaIdentifier) {
            // Load the new media if the media identifier has changed
            val mediaItem = if (!mediaUrl.isNullOrEmpty()
                && !mediaIdentifier.isNullOrEmpty()
            ) {
                MediaItem.Builder()
                    .setUri(mediaUrl)
                    .setMediaId(mediaIdentifier)
                    .build()
            } else {
                null
            }
            mediaItem?.run {
                player.setMediaItem(this)
                player.prepare()
            }

            setMuted(true)
        } else {
            // Same media: restart it from the beginning
            when (player.playbackState) {
                Player.STATE_ENDED -> {
                    player.seekTo(0L)
                }

                Player.STATE_READY -> {
                    player.seekTo(0L)
                }

                Player.STATE_IDLE -> {
                    // Prepare the idle player again before restarting
                    player.prepare()
                    // After stopPlayback the player is idle, so without prepare the seek and play
                    // would have nothing loaded to play.
                    player.seekTo(0L)
                }

                Player.STATE_BUFFERING -> {
                    // Do nothing, continue playing
                }
            }
        }
        // Runs on every path, including the buffering case where playback may already be underway.
        player.play()
    }

    fun stopPlayback() {
        // Returning early means stopping never builds a player just to stop it.
        if (exoPlayer == null) {
            return
        }
        setMuted(true)
        // stop() keeps the current item but moves the player to idle, which is the state
        // playMedia's STATE_IDLE branch handles.
        getOrCreatePlayer()?.stop()
    }

    fun pausePlayer() {
        // The null check keeps this method from creating a player, and pause is called only while
        // the player is actually playing.
        if (exoPlayer != null && getOrCreatePlayer()?.isPlaying == true) {
            getOrCreatePlayer()?.pause()
        }
    }

    /**
     * Returns the id that playMedia set through setMediaId, or null when no item is loaded.
     */
    fun getCurrentMediaId(): String? {
        getOrCreatePlayer()?.run {
            currentMediaItem?.run {
                return mediaId
            }
        }
        return null
    }

    fun setMuted(mute: Boolean?): Boolean {
        // With null the call toggles. A volume of exactly 1f becomes 0f and the call returns true;
        // any other volume, such as the starting 0f, becomes 1f and the call returns false. The
        // result always says whether the player is now muted.
        val shouldMute = mute ?: (getOrCreatePlayer()?.volume == 1f)
        if (shouldMute) {
            getOrCreatePlayer()?.volume = 0f
            return true
        } else {
            getOrCreatePlayer()?.volume = 1f
            return false
        }
    }

    fun getPlayerEvents(): SharedFlow<PlayerEvent> = playerEvents

    fun getMutablePlayerEvents(): MutableSharedFlow<PlayerEvent> = _playerEvents

    fun getExoPlayer(): ExoPlayer? {
        return exoPlayer
    }

    fun sendEvent(event: PlayerEvent) {
        // Launched on an IO scope; emit suspends until subscribers take the event, since the flow
        // has no buffer. release() cancels any events that are still pending.
        scope.launch {
            getMutablePlayerEvents().emit(event)
        }
    }

    fun release() {
        // Pending emits are cancelled first, so no queued event reaches collectors after the
        // player is gone.
        scope.coroutineContext.cancelChildren()
        stopPlayback()
        getOrCreatePlayer()?.release()
        // Clearing the reference lets the next getOrCreatePlayer call build a fresh player that
        // uses the kept cache.
        exoPlayer = null
    }
}
