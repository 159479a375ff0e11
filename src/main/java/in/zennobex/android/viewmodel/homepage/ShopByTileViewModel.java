/*
 * Wraps one ShopByTile for data binding: the getters read its fields directly, and openShopByTile
 * starts the tile's deep link.
 */
package in.zennobex.android.viewmodel.homepage;

import android.view.View;

import androidx.databinding.BaseObservable;

import in.zennobex.android.model.ShopByTile;
import in.zennobex.android.util.DeepLinkHelper;

/**
 * Item model of one shop-by tile (layout_shopby_tile): its name and sub text, shown only when
 * the tile asks for its name, and a tap that opens the tile's action link.
 */
public class ShopByTileViewModel extends BaseObservable {
    /**
     * Must not be null, since every getter reads it without a check.
     */
    private final ShopByTile tile;

    public ShopByTileViewModel(ShopByTile tile) {
        this.tile = tile;
    }

    public String getName() {
        return tile.name;
    }

    public String getSubText() {
        return tile.subText;
    }

    public boolean isShowTileName() {
        return tile.showTileName;
    }

    public void openShopByTile(View view) {
        // Uses the tapped view's context and passes only the tile's action URI and name; the
        // remaining arguments are null or 0.
        DeepLinkHelper.startDeepLink(view.getContext(), tile.actionUri, tile.name, null, null, null,
                null, null, 0, null, null);
    }
}
