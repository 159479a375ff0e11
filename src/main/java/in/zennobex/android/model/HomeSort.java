/*
 * Serializable wrapper for a list of sorting tiles, which starts null.
 */
package in.zennobex.android.model;

import java.io.Serializable;
import java.util.List;

public class HomeSort implements Serializable {
  public List<SortingTile> sortingTiles;

  public HomeSort() {

  }
}
