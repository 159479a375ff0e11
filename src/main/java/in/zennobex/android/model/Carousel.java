/*
 * Plain serializable data holder for one carousel section: display flags, title and colors, tile
 * sizing ratios, background image size, action link, query parameters and tracking names. Callers
 * set these as public fields directly. Only loadAgain is private and goes through its getter and
 * setter. Three string constants hold fixed type labels.
 */
package in.zennobex.android.model;

import java.io.Serializable;
import java.util.HashMap;

public class Carousel implements Serializable {
    public boolean showTitle;
    public boolean showTileName;
    public boolean isReloadable;
    public String title;
    public String backgroundImageUrl;
    public double tileImageAspectRatio;
    public double tileWidthFactor;
    public String carouselData;
    public String actionUri;
    public long id;
    public String textColor;
    /**
     * Declared with Object values, so serializing a Carousel throws NotSerializableException if
     * any stored value is not Serializable.
     */
    public HashMap<String, Object> queryParams;
    public String sectionName;
    public String sectionTrackingName;
    public String pageId;
    public boolean hasDynamicUI;
    public String type;
    public String titleColor;
    public int backgroundImageHeight;
    public int backgroundImageWidth;
    /**
     * Unlike the other fields, this is private and starts false.
     */
    private boolean loadAgain;
    public String segmentEventName;

    public final static String PRODUCT_CAROUSEL = "Product";
    public final static String RECENT_PRODUCTS_CAROUSEL = "RecentlyViewedProducts";
    public final static String COLLECTION_CAROUSEL = "Collection";

    public Carousel() {
    }


    public boolean isLoadAgain() {
        return loadAgain;
    }

    public void setLoadAgain(boolean loadAgain) {
        this.loadAgain = loadAgain;
    }
}
