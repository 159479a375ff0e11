/*
 * Ties a tile detail id to the list of images that form its tile grid.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;
import java.util.List;

public class StoreTileDetails implements Serializable{
    public int tile_detail_id;

    public List<TileImage> tileGrid;
}
