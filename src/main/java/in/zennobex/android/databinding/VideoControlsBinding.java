/*
 * View binding for video player controls, built over a view that is already inflated. bind() looks
 * up a buffering progress bar and three buttons by id under the given root and passes them to a
 * private constructor. The first missing child ends the lookups with a NullPointerException
 * carrying its resource name. The root must be a ConstraintLayout and is kept both as the root
 * view and as tileClick.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.R;

public final class VideoControlsBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar bufferingProgress;

    @NonNull
    public final ConstraintLayout tileClick;

    @NonNull
    public final ImageView volume;

    @NonNull
    public final ImageButton exoPlay;

    /**
     * playerLayout is the same object as rootView, so tileClick and the root are one view.
     */
    private VideoControlsBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ProgressBar bufferingProgress,
                                @NonNull ImageButton buttonPlay,
                                @NonNull ConstraintLayout playerLayout,
                                @NonNull ImageView muteButton,
                                @NonNull ImageButton playerControl) {
        this.rootView = rootView;
        this.bufferingProgress = bufferingProgress;
        this.tileClick = playerLayout;
        this.volume = muteButton;
        this.exoPlay = playerControl;
    }

    @NonNull
    public static VideoControlsBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id of that view when leaving the block.
        int id;
        // id is set before each lookup, so breaking out leaves it on the view that was missing.
        missingId: {
            id = R.id.buffering_progress;
            ProgressBar bufferingProgress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bufferingProgress == null) {
                break missingId;
            }

            // The fullscreen button must be present for bind() to succeed.
            id = R.id.exo_fullscreen;
            ImageButton buttonPlay = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (buttonPlay == null) {
                break missingId;
            }

            // The root is reused as the player layout; a root of another type throws
            // ClassCastException.
            ConstraintLayout playerLayout = (ConstraintLayout) rootView;

            id = R.id.exo_mute;
            ImageView muteButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (muteButton == null) {
                break missingId;
            }

            id = R.id.exo_play;
            ImageButton playerControl = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (playerControl == null) {
                break missingId;
            }

            return new VideoControlsBinding((ConstraintLayout) rootView, bufferingProgress,
                    buttonPlay, playerLayout, muteButton,
                    playerControl);
        }
        // Reached only after a break; getResourceName() turns the id into a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
