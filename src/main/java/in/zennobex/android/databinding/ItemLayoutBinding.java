package in.zennobex.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.HSImageView;

/**
 * Exposes the item row's views as non-null fields for direct access.
 */
public abstract class ItemLayoutBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_FLAG = 0;

    @NonNull
    public final View divider;
    @NonNull
    public final HSImageView badgeImage;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final CustomTextView priceText;
    @NonNull
    public final RelativeLayout container;

    /**
     * Arguments bind by position. titleText, subtitleText and priceText share a type, so swapping
     * any two compiles but points fields at the wrong views.
     */
    public ItemLayoutBinding(Object obj, View view, int i, View divider, HSImageView badgeImage, RelativeLayout badgeContainer, CustomTextView titleText, CustomTextView subtitleText, CustomTextView priceText, RelativeLayout container) {
        super(obj, view, i);
        this.divider = divider;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.container = container;
    }
}
