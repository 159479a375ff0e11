/*
 * Click listener that keeps a CustomTileHelper plus a tile's image, data, store details, position,
 * columns and label from bind time, and on each click hands all seven to the static
 * CustomTileHelper.onTileTapped.
 */
package in.zennobex.android.viewholders.homepage;

import android.view.View;

import in.zennobex.android.api.model.StoreTileDetails;
import in.zennobex.android.api.model.TileImage;
import in.zennobex.android.model.CustomTiles;

public final class TileTapListener implements View.OnClickListener {

    public final CustomTileHelper owner;
    public final TileImage tileImage;
    public final CustomTiles customTile;
    public final StoreTileDetails details;
    /**
     * Frozen when the listener is built; it is not refreshed if the adapter later moves the tile.
     */
    public final int position;
    public final int columns;
    public final String label;

    public TileTapListener(CustomTileHelper owner, TileImage tileImage, CustomTiles customTile, StoreTileDetails details, int position, int columns, String label) {
        this.owner = owner;
        this.tileImage = tileImage;
        this.customTile = customTile;
        this.details = details;
        this.position = position;
        this.columns = columns;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        CustomTileHelper.onTileTapped(this.owner, this.tileImage, this.customTile, this.details, this.position, this.columns, this.label);
    }
}
