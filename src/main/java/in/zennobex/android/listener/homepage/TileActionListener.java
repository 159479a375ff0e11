package in.zennobex.android.listener.homepage;

import in.zennobex.android.api.model.TileImage;
import in.zennobex.android.model.CustomTiles;

/**
 * Implement this listener to handle user action on a tile
 */
public interface TileActionListener {
  /**
   * Removes the tile at the given adapter position from the list.
   */
  void removeItem(int position);

  /**
   * Called after a tile at the given adapter position has been dismissed.
   */
  void onTileDismissed(int position);

  /**
   * Reports a tile tap together with its parent custom tiles, screen name, position and section.
   */
  void onTileClicked(TileImage tileImage, CustomTiles customTiles, String sourceScreenName, int position,
      String section);
}
