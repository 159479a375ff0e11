/*
 * Abstract binding that keeps a tile's RelativeLayout container and its HSImageView image.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.view.HSImageView;

public abstract class ItemXlTileCarouselBinding extends ViewDataBinding {

    /**
     * The container argument becomes tileContainer and image becomes imageView.
     */
    public ItemXlTileCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container, HSImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tileContainer = container;
        this.imageView = image;
    }

    public static final int NO_ID = 0;

    @NonNull
    public final RelativeLayout tileContainer;

    @NonNull
    public final HSImageView imageView;
}
