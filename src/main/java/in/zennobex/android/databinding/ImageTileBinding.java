/*
 * Abstract data binding for an image tile. It keeps the tile's LinearLayout container and
 * TransformImageView as final fields, passing the binding component, root and observed-field count
 * to ViewDataBinding.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.widget.TransformImageView;

public abstract class ImageTileBinding extends androidx.databinding.ViewDataBinding {

    public static final int defaultIndex = 0;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TransformImageView image;


    public ImageTileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container , TransformImageView image ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.image = image;
    }
}
