/*
 * Describes one sale plan or boutique entry with its dates, discount, several image variants with
 * their sizes, a tile grid and display flags, all set field by field. Because it is Serializable
 * and Cloneable, it can be passed around or copied, and the copy's primitive and String fields can
 * then be reassigned without touching the original.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SalePlanDetail implements Serializable, Cloneable {

    public int id;

    public String name;

    public String pageName;

    public Date startDate;

    public Date endDate;

    public String status;

    public String description;

    public double percentOff;

    public String tag;

    public String tagline;

    public String tileType;

    public int brandId;

    public String action_type;

    public String imageUrl;

    public String squareImageUrl;

    public int squareImageHeight;

    public int squareImageWidth;

    public String flexiImageUrl;

    public int flexiImageWidth;

    public int flexiImageHeight;

    public String bannerImageUrl;

    public int bannerImageWidth;

    public int bannerImageHeight;

    public boolean isImportant;

    public String homepageImageUrl;

    public int homepageImageWidth;

    public int homepageImageHeight;

    public String url;

    /**
     * Each entry describes one image of the plan's tile grid with its own action and size, as laid
     * out in TileImage.
     */
    public List<TileImage> tileGrid;

    public int isTile;

    public int underRupees;

    public boolean salePlanInventory;

    public boolean bestSeller;

    public int storePosition;

    public long restTime;

    public boolean isSale;

    public String saleType;

    public String tagType;

    public String edd;

    public int deliveryDays;

    public boolean isUpcoming;

    public boolean showInBoutiqueSetting;

    public boolean preOrder;

    public String useCase;

    public int startsAt;

    public String tileAction;

    public boolean showPadding;

    public int customTilesId;

    public boolean showTileName;

    public int pageId;

    public String boutiqueFeature;

    public int daysSinceBoutiqueStart;

    public boolean isNew;

    public int itemImageSize;

    public int deviceFlexiHeight;

    public int deviceFlexiWidth;

    public int itemBottomPadding;

    public String region;

    public boolean isDynamicCustomTile;

    public boolean trackChildrenGroupSortAction;

    public boolean isVirtualLabelsBrandBoutique;

    public String sectionTrackingName;

    public String priceDetail;

    public String brandLogo;

    public boolean showFeatureVideo;

    public boolean isRemind;

    public boolean collectionTagOnTop;

    /**
     * Uses Object.clone, so the copy is shallow: primitives are copied, but startDate, endDate and
     * tileGrid still point at the same Date and List objects as the original, and a change made to
     * those through one object shows up in the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    public boolean isPopularBrand;
}
