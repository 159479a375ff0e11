/*
 * Callback fired when a sorting tile is tapped, with the tapped view.
 */
package in.zennobex.android.listener.homepage;

import android.view.View;

import in.zennobex.android.model.SortingTile;

public interface SortingTileClickListener {
  public void onSortingTileClicked(SortingTile sortingTile, View imageView);
}
