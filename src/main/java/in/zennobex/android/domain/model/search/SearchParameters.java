/*
 * Holds the public, mutable state of one search: its kind as a TYPE value, plus the text, filters,
 * ids and tracking data that go with it. Instances can be serialized and copied with clone.
 */
package in.zennobex.android.domain.model.search;

import java.io.Serializable;
import java.util.Map;

public class SearchParameters implements Serializable, Cloneable {

    public static enum TYPE {
        CATEGORIES,
        BRANDS,
        SUBCATEGORIES,
        PROFILES,
        KEYWORDS,
        BROWSE_CATEGORIES,
        PRODUCT,
        APP_LINK,
        PRODUCT_TYPE_ID,
        RECENT_SEARCH
    }

    public String name;
    public String displayName;
    public String shopForGender;
    public String shopForCategory;
    public String shopForSubCategory;
    public String shopForProduct;
    public String shopForBrand;
    public Map<String, Object> trackingData;
    public String ageList;
    public String colour;
    public TYPE type;
    public String params;
    public String keyword;
    public String applink;
    public String actionURI;
    public int id;
    /**
     * Starts at -1, while id starts at the int default of 0.
     */
    public int brandId = -1;
    public String searchType;
    public boolean isNewAutocomplete;
    public boolean isRecentSearch;

    /**
     * Object.clone copies field by field, so a copy shares the same trackingData map. It cannot
     * throw here, because the class implements Cloneable.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
