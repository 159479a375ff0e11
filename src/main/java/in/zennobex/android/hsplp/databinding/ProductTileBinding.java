/*
 * Inflates the XL tile item layout, whose root element is itself the XlTileViewNew, and exposes
 * that one view both as the root and as the xlTile field.
 */
package in.zennobex.android.hsplp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import in.zennobex.android.hsplp.LayoutIds;
import in.zennobex.android.hsplp.ui.xltile.XlTileViewNew;

public final class ProductTileBinding {
    @NonNull
    private final XlTileViewNew rootView;

    @NonNull
    public final XlTileViewNew xlTile;

    private ProductTileBinding(@NonNull XlTileViewNew rootView, @NonNull XlTileViewNew xlTile) {
        this.rootView = rootView;
        this.xlTile = xlTile;
    }

    @NonNull
    public final XlTileViewNew getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductTileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(LayoutIds.item_xl_tile_view, parent, false);
        // This guards against a null inflation result before the casts below, which also require
        // the layout root to be an XlTileViewNew.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        XlTileViewNew xlTile1 = (XlTileViewNew) view;
        return new ProductTileBinding((XlTileViewNew) view, xlTile1);
    }

}
