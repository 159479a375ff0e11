/*
 * Inflates the custom tile tip layout and holds its close icon and network image, with getRoot()
 * returning the root RelativeLayout. inflate() looks up the close icon, casts the root, then looks
 * up the tip image. The first missing child ends the labeled block, and its id is reported in a
 * NullPointerException.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.network.widget.NetworkImageView;

/**
 * 定制卡片
 */
public final class CustomTilesBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final NetworkImageView tipImage;

    /**
     * Parameters are assigned by position: tileImage becomes closeIcon and tip becomes tipImage,
     * while rootView already holds the root that close also receives.
     */
    private CustomTilesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tileImage,
        @NonNull RelativeLayout close, @NonNull NetworkImageView tip) {
        this.rootView = rootView;
        this.closeIcon = tileImage;
        this.tipImage= tip;
    }

    @NonNull
    public final RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomTilesBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup parent) {
        // The layout is not attached to parent; the caller adds getRoot() to a view tree itself.
        View root = inflater.inflate(R.layout.custom_tile_tip, parent, false);
        int id;
        missingId: {
            id = R.id.closeTileIcon;
            ImageView tileImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (tileImage == null) {
                break missingId;
            }

            RelativeLayout close = (RelativeLayout) root;

            id = R.id.tip_image;
            NetworkImageView tip = (NetworkImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (tip == null) {
                break missingId;
            }

            return new CustomTilesBinding((RelativeLayout) root, tileImage, close, tip);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
