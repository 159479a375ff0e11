/*
 * Holder pairing a list of tiles with title, display and tracking fields.
 */
package in.zennobex.android.model;

import java.util.List;

public class ShopBy {
    public List<ShopByTile> tiles;
    public String title;
    public boolean showTitle;
    public String sectionTrackingName;
}
