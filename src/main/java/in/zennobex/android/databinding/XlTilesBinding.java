/*
 * Abstract binding that exposes the one XLTileCarouselView of its layout. The constructor forwards
 * the binding component, root and local field count to the superclass and keeps the view.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.components.XLTileCarouselView;

public abstract class XlTilesBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final XLTileCarouselView xlTileView;

    public XlTilesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , XLTileCarouselView xlTileView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.xlTileView = xlTileView;
    }
}
