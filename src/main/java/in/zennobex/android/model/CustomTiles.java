/*
 * Holds one custom-tile component's settings and its list of tile details. It can stamp every tile
 * image with a slice id built from its 1-based detail and tile index. PageComponent parses it from
 * JSON and calls that stamping step before caching it.
 */
package in.zennobex.android.model;

import in.zennobex.android.api.model.Margins;
import in.zennobex.android.api.model.StoreTileDetails;
import in.zennobex.android.api.model.TileImage;
import in.zennobex.android.util.AppUtils;

import java.util.Date;
import java.util.List;

public class CustomTiles {

  public static final String SUBTYPE_COLLECTION = "Collection";
  public static final String SUBTYPE_TIP = "TIP";
  public int position;
  public boolean show_name;
  public Date start_date;
  public Date end_date;
  public int priority;
  public String type;
  public List<StoreTileDetails> tile_details;
  public int id;
  public String name;
  public Margins margins;
  public String page_name;
  public String trigger_type;
  private boolean isTileImagePositionsAssigned;

  public String useCase;
  public String sectionTrackingName;

  /**
   * Update {@link TileImage#sliceId} for all tiles in this custom tile. Once positions have been assigned, later calls
   * do nothing.
   */
  public void injectTilePositionIntoTileImage(boolean isTabbed) {
    if (isTileImagePositionsAssigned || tile_details == null || tile_details.isEmpty()) {
      return;
    }
    for (int i = 0; i < tile_details.size(); i++) {
      if (tile_details.get(i).tileGrid == null || tile_details.get(i).tileGrid.isEmpty()) {
        continue;
      }
      for (int j = 0; j < tile_details.get(i).tileGrid.size(); j++) {
        // The flag is set only once a tile is actually reached, so a component whose grids are all
        // empty stays unassigned and is scanned again on a later call.
        isTileImagePositionsAssigned = true;
        // Indices are shifted to 1-based: the third tile of the second detail gets
        // AppUtils.getSliceId(2, 3).
        tile_details.get(i).tileGrid.get(j).sliceId = AppUtils.getSliceId(i + 1, j + 1);
      }
    }
  }
}
