/*
 * A single lazily created instance holds the last HomeSort data and a selected index that starts
 * at -1. Both are plain unlocked fields that nothing here resets, so clearing them means setting
 * null and -1 again.
 */
package in.zennobex.android.util;

import in.zennobex.android.model.HomeSort;

/**
 * Process-wide holder of the home page's sorting tiles and the tile the user picked (-1 for none).
 * Cleared on sign-out.
 */
public final class SortingTileUtil {
    private static SortingTileUtil instance;

    private HomeSort sortingTileData;
    private int selectedTile = -1;

    private SortingTileUtil() {
    }

    public static synchronized SortingTileUtil getInstance() {
        if (instance == null) {
            instance = new SortingTileUtil();
        }
        return instance;
    }

    public HomeSort getSortingTileData() {
        return sortingTileData;
    }

    public void setSortingTileData(HomeSort sortingTileData) {
        this.sortingTileData = sortingTileData;
    }

    public int getSelectedTile() {
        return selectedTile;
    }

    public void setSelectedTile(int selectedTile) {
        this.selectedTile = selectedTile;
    }
}
