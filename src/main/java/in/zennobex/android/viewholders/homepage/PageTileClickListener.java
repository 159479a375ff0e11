/*
 * Click listener for a custom tile: it captures the owning CustomTilesViewHolder, the tile image,
 * tile, store details, position and page component when built, and each click passes them in that
 * order to the static CustomTilesViewHolder.onTileClicked.
 */
package in.zennobex.android.viewholders.homepage;

import android.view.View;

import in.zennobex.android.api.model.StoreTileDetails;
import in.zennobex.android.api.model.TileImage;
import in.zennobex.android.model.CustomTiles;
import in.zennobex.android.model.PageComponent;

public final class PageTileClickListener implements View.OnClickListener {

    public final CustomTilesViewHolder owner;
    public final TileImage tileImage;

    public final CustomTiles customTile;
    public final StoreTileDetails details;
    /**
     * Fixed at construction, so clicks report the position the tile had when this listener was
     * created.
     */
    public final int position;
    public final PageComponent component;

    public PageTileClickListener(CustomTilesViewHolder owner, TileImage tileImage, CustomTiles customTile, StoreTileDetails details, int position, PageComponent component) {
        this.owner = owner;
        this.tileImage = tileImage;
        this.customTile = customTile;
        this.details = details;
        this.position = position;
        this.component = component;
    }

    @Override
    public void onClick(View v) {
        CustomTilesViewHolder.onTileClicked(this.owner, this.tileImage, this.customTile, this.details, this.position, this.component);
    }
}
