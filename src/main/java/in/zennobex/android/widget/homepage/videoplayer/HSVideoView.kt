/*
 * A video tile that inflates VideoViewBinding and plays through the single player owned by
 * ExoPlayerManager. Callers configure it through setMedia and the thumbnail, CTA, size and
 * analytics setters. Nothing is loaded until the play control calls startPlayback, which hands
 * this tile's URL, identifier and PlayerView to playMedia. Whether this tile owns playback is
 * decided by comparing its identifier with the player's current media id, and that check gates the
 * volume toggle, the tile click and thumbnail visibility. The behaviour functions sit in the
 * companion as extensions on HSVideoView, which lets them read the private binding, identifier and
 * analytics fields.
 */
package `in`.zennobex.android.widget.homepage.videoplayer

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.media3.ui.PlayerView
import `in`.zennobex.android.R
import `in`.zennobex.android.core.util.ViewUtils
import `in`.zennobex.android.databinding.VideoViewBinding

class HSVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        fun HSVideoView.getBinding(): VideoViewBinding {
            return binding
        }

        fun HSVideoView.getAnalyticsData(): Bundle {
            return analyticsData
        }

        fun HSVideoView.getIdentifier(): String? {
            return identifier
        }

        /**
         * Puts the tile in its resting state: the thumbnail and play button are visible, the
         * spinner is hidden, and the volume icon is reset to the drawable shown after a mute.
         */
        fun HSVideoView.showVideoLayer() {
            setVolumeDrawable(true)
            ViewUtils.show(binding.thumbnail)
            ViewUtils.show(binding.controls.exoPlay)
            ViewUtils.hide(binding.controls.bufferingProgress)
        }

        /**
         * Removes the cover so the video surface shows through. The volume icon is left as it is.
         */
        fun HSVideoView.hideVideoLayer() {
            ViewUtils.hide(binding.thumbnail)
            ViewUtils.hide(binding.controls.exoPlay)
            ViewUtils.hide(binding.controls.bufferingProgress)
        }

        fun HSVideoView.onVolumeButtonClick() {
            // A click on a tile that does not own the current media does nothing, so one tile
            // cannot change another tile's sound.
            if (ExoPlayerManager.getCurrentMediaId() == getIdentifier()) {
                // setMuted(null) toggles and returns true when the player is now muted. For
                // example, a volume of 1f becomes 0f, returns true, shows the unmute drawable and
                // logs Mute.
                if (ExoPlayerManager.setMuted(null)) { //player set to muted, show unmute option
                    setVolumeDrawable(true)
                    VideoAnalytics.sendActionEvent(getAnalyticsData(), "Mute", false)
                } else { // player volume set to non muted, show mute option
                    setVolumeDrawable(false)
                    VideoAnalytics.sendActionEvent(getAnalyticsData(), "Unmute", false)
                }
            }
        }

        fun HSVideoView.onVideoTileClick(onTileClick: () -> Unit) {
            // If this tile is the one playing, the click goes to the caller's handler. Otherwise
            // it acts as a press of the play button, so a first tap starts playback and a second
            // tap reaches onTileClick.
            if (ExoPlayerManager.getCurrentMediaId() == getIdentifier() && ExoPlayerManager.getOrCreatePlayer()?.isPlaying == true) {
                onTileClick.invoke()
            } else {
                this.binding.controls.exoPlay.performClick()
            }
        }

        fun HSVideoView.startPlayback() {
            // playMedia either loads this tile's media muted or, if that media is already current,
            // restarts it from the beginning. The played event is sent in both cases.
            ExoPlayerManager.playMedia(mediaUrl, identifier, this.binding.playerView)
            VideoAnalytics.sendActionEvent(getAnalyticsData(), "played", true)
        }
    }

    private var autoPlay: Boolean = false
    private var mediaUrl: String? = null
    private var identifier: String? = null
    private val binding: VideoViewBinding
    private var enlargeButton: Boolean = false
    private var analyticsData: Bundle = Bundle()

    init {
        // Inflated with this view as the parent, so the layout's views become children of this
        // FrameLayout. The post that follows moves player creation to the UI thread's queue
        // instead of running it inside the constructor.
        binding = VideoViewBinding.inflate(LayoutInflater.from(context), this)
        // Initialize the shared player
        post { ExoPlayerManager.getOrCreatePlayer() }

        // The default icon shows until setThumbnailUrl supplies an image.
        val whiteDrawable = ContextCompat.getDrawable(context, R.drawable.default_icon)
        binding.thumbnail.setPlaceHolder(whiteDrawable)
        // set play buffer progress
        ViewUtils.hide(binding.controls.bufferingProgress)

        // Both listeners call the companion extensions, which read this tile's fields at click
        // time, so a later setMedia call takes effect without new listeners.
        binding.controls.exoPlay.setOnClickListener {
            startPlayback()
        }

        binding.controls.volume.setOnClickListener {
            onVolumeButtonClick()
        }
    }

    fun setAnalyticsData(analyticsData: Bundle) {
        this.analyticsData = analyticsData
    }

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    /**
     * Takes a size in dp. For example, 8f on a screen with density 2.0 gives a 16 px radius, and
     * zero or a negative size removes the rounding.
     */
    fun setRoundedCorners(size: Float) = run {
        if (size > 0f) {
            val radiusInPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, size,
                context.resources.displayMetrics
            )
            binding.card.radius = radiusInPx
        } else {
            binding.card.radius = 0f
        }
    }

    fun setLayoutSize(viewWidth: Int, viewHeight: Int) {
        val parentLayout = this.parent
        // The params must match the parent's type for its layout to read them. With no parent, or
        // a parent of another type, FrameLayout params are used. The new params carry over no
        // earlier margins or constraints.
        var params: ViewGroup.MarginLayoutParams = when (parentLayout) {
            is LinearLayout -> LinearLayout.LayoutParams(viewWidth, viewHeight)
            is ConstraintLayout -> ConstraintLayout.LayoutParams(viewWidth, viewHeight)
            is FrameLayout -> FrameLayout.LayoutParams(viewWidth, viewHeight)
            else -> FrameLayout.LayoutParams(viewWidth, viewHeight)
        }
        layoutParams = params
    }

    /**
     * Only stores the values; the player reads them when startPlayback runs.
     */
    fun setMedia(mediaUrl: String?, identifier: String?) {
        this.mediaUrl = mediaUrl
        this.identifier = identifier
    }

    fun setThumbnailUrl(thumbnailUrl: String?) {
        // A null or empty URL leaves both the image and its visibility unchanged.
        if (!thumbnailUrl.isNullOrEmpty()) {
            // This check compares against the identifier, which the player's media id is set
            // from.
            if (ExoPlayerManager.getCurrentMediaId() == identifier) {
                // Hidden when this tile's media is already in the player, so the thumbnail does
                // not cover the video.
                ViewUtils.hide(binding.thumbnail)
            } else {
                ViewUtils.show(binding.thumbnail)
            }
            binding.thumbnail.setImageResource(thumbnailUrl)
        }
    }

    fun setViewViewClick(onTileClick: () -> Unit) {
        // The click target is tileClick inside the controls, not the whole view.
        binding.controls.tileClick.setOnClickListener {
            onVideoTileClick(onTileClick)
        }
    }

    fun setCtaText(text: String?, listener: () -> Unit) {
        if (text.isNullOrEmpty().not()) {
            ViewUtils.show(binding.ctaText)
            binding.ctaText.text = text
        } else {
            ViewUtils.hide(binding.ctaText)
        }

        // The listener is set even when the text is hidden.
        binding.ctaText.setOnClickListener {
            listener()
        }
    }

    fun getPlayerView(): PlayerView {
        return binding.playerView
    }

    /**
     * The flag is kept so that later setVolumeDrawable calls pick the matching icon size.
     */
    fun setEnlargeButton(enlarge: Boolean) {
        this.enlargeButton = enlarge
        if (enlarge) {
            binding.controls.exoPlay.setImageResource(R.drawable.ic_video_play_large)
            // A volume of 0f selects the mute drawable. With no player attached the comparison is
            // false, so the unmute drawable is used. Both branches set the same sp13 text size.
            binding.controls.volume.setImageResource(if (binding.playerView.player?.volume == 0F)
                R.drawable.ic_video_mute_large else R.drawable.ic_video_unmute_large)
            val fontSizeInPx = context.resources.getDimension(R.dimen.sp13)
            binding.ctaText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeInPx)
        } else {
            binding.controls.exoPlay.setImageResource(R.drawable.ic_video_play)
            binding.controls.volume.setImageResource(if (binding.playerView.player?.volume == 0F)
                R.drawable.ic_video_mute else R.drawable.ic_video_unmute)
            val fontSizeInPx = context.resources.getDimension(R.dimen.sp13)
            binding.ctaText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeInPx)
        }
    }

    /**
     * Chooses one of four drawables from the requested state and the enlarge flag that
     * setEnlargeButton stored.
     */
    private fun setVolumeDrawable(unmute: Boolean) {
        if (unmute) {
            if (this.enlargeButton) {
                binding.controls.volume.setImageResource(R.drawable.ic_video_unmute_large)
            } else {
                binding.controls.volume.setImageResource(R.drawable.ic_video_unmute)
            }
        } else {
            if (this.enlargeButton) {
                binding.controls.volume.setImageResource(R.drawable.ic_video_mute_large)
            } else {
                binding.controls.volume.setImageResource(R.drawable.ic_video_mute)
            }
        }
    }
}
