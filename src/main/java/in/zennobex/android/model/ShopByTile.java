package in.zennobex.android.model;

/**
 * Contains Data for displaying single tile image
 */
public class ShopByTile {

    /**
     * Text, image size and tap target of one shop-by tile.
     */
    public String name;
    public String imageUrl;
    public String subText;
    public String actionUri;
    public int imageHeight;
    public int imageWidth;
    public boolean showTileName;
    public boolean isHighlight;
}
