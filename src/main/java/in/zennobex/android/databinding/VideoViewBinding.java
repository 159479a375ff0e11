/*
 * Inflates the hs_video_view layout into a caller's parent and collects its CTA text, card, player
 * controls, PlayerView and thumbnail from it. Lookups run in a fixed order, and the first missing
 * view ends inflate() with a NullPointerException naming that id.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBindings;

import in.zennobex.android.R;
import in.zennobex.android.components.view.HSImageView;

public final class VideoViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView ctaText;

    @NonNull
    public final CardView card;

    @NonNull
    public final VideoControlsBinding controls;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final HSImageView thumbnail;

    private VideoViewBinding(@NonNull View rootView, @NonNull TextView ctaText,
                             @NonNull CardView parentCard, @NonNull VideoControlsBinding playerControls,
                             @NonNull PlayerView playerView, @NonNull HSImageView thumbnail) {
        // rootView is the parent passed to inflate(), not a view from the layout itself.
        this.rootView = rootView;
        this.ctaText = ctaText;
        this.card = parentCard;
        this.controls = playerControls;
        this.playerView = playerView;
        this.thumbnail = thumbnail;
    }

    // inflates the layout straight into parent, which becomes the root
    @NonNull
    public static VideoViewBinding inflate(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup parent) {
        // The @NonNull annotation is not checked at run time, so a null parent fails here with the
        // message parent before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, inflate() adds the layout's views to parent.
        inflater.inflate(R.layout.hs_video_view, parent);
        int i = R.id.ctaText;
        // Searches all of parent's children, including any views parent held before this call, so
        // an existing view with the same id can be found instead of the new one.
        TextView ctaText = (TextView) ViewBindings.findChildViewById(parent, R.id.ctaText);
        if (ctaText != null) {
            i = R.id.parentCard;
            CardView parentCard = (CardView) ViewBindings.findChildViewById(parent, R.id.parentCard);
            if (parentCard != null) {
                i = R.id.playerControls;
                View playerControls = ViewBindings.findChildViewById(parent, R.id.playerControls);
                if (playerControls != null) {
                    // The controls view is wrapped in its own binding before the remaining
                    // lookups.
                    VideoControlsBinding videoControlsBinding = VideoControlsBinding.bind(playerControls);
                    i = R.id.playerView;
                    PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(parent, R.id.playerView);
                    if (playerView != null) {
                        i = R.id.thumbnail;
                        HSImageView thumbnail = (HSImageView) ViewBindings.findChildViewById(parent, R.id.thumbnail);
                        if (thumbnail != null) {
                            return new VideoViewBinding((View) parent, ctaText, parentCard, videoControlsBinding, playerView, thumbnail);
                        }
                    }
                }
            }
        }
        // i holds the id of the lookup that failed; for example, a missing thumbnail leaves i at
        // R.id.thumbnail.
        String missingId = parent.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
