/*
 * Click listener that stores a CustomTileHelper and the tile's image, data, store details,
 * position, column count and label, then on each click forwards all seven to the static
 * CustomTileHelper.onTileDetailClicked.
 */
package in.zennobex.android.viewholders.homepage;

import android.view.View;

import in.zennobex.android.api.model.StoreTileDetails;
import in.zennobex.android.api.model.TileImage;
import in.zennobex.android.model.CustomTiles;

public final class TileDetailClickListener implements View.OnClickListener {

    public final CustomTileHelper owner;
    public final TileImage tileImage;
    public final CustomTiles customTile;
    public final StoreTileDetails details;
    /**
     * Like the other fields, captured once; a tile moved after binding still reports this value
     * until a new listener is set.
     */
    public final int position;
    public final int columns;
    public final String label;

    public TileDetailClickListener(CustomTileHelper owner, TileImage tileImage, CustomTiles customTile, StoreTileDetails details, int position, int columns, String label) {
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
        CustomTileHelper.onTileDetailClicked(this.owner, this.tileImage, this.customTile, this.details, this.position, this.columns, this.label);
    }
}
