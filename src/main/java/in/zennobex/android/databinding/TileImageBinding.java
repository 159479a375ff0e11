/*
 * Inflates the single-video item layout and wraps it with typed references to its image and video
 * views. inflate is the only way to build one: it inflates the layout, looks up each required
 * child by id and passes the results to the private constructor. getRoot returns the FrameLayout
 * for adding to a parent.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.widget.homepage.videoplayer.HSVideoView;

/**
 * View binding for a single video item: a still image and a video view inside a frame.
 */
public final class TileImageBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HSImageView hsImageView;

    @NonNull
    public final HSVideoView hsVideoView;

    private TileImageBinding(@NonNull FrameLayout rootView, @NonNull HSImageView image,
                                   @NonNull HSVideoView video) {
        this.rootView = rootView;
        this.hsImageView = image;
        this.hsVideoView = video;
    }

    @NonNull
    public final FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TileImageBinding inflate(@NonNull LayoutInflater inflater,
                                                ViewGroup root) {
        // The row is not attached to root. Root may be null and only supplies layout params.
        View rootView = inflater.inflate(R.layout.item_single_video, root, false);
        // On a missing view, id holds the id of that view when leaving the block.
        int id;
        // The labeled block lets each failed lookup jump straight to the shared error path below,
        // with id naming the view that was absent. The return inside the block is reached only
        // when both views exist.
        missingId: {
            id = R.id.hs_image_view;
            HSImageView image = (HSImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.hs_video_view;
            HSVideoView video = (HSVideoView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws ClassCastException. The cast is
            // reached only after both lookups succeed.
            return new TileImageBinding((FrameLayout) rootView, image, video);
        }
        // getResourceName gives the full name in package:type/entry form, so an absent video view
        // is reported by its hs_video_view name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null makes a layout that lacks either view fail at
        // inflation rather than later, when the view is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
