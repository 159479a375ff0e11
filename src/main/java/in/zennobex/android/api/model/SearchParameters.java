/*
 * Serializable, cloneable description of one search request: an id, a name, a TYPE, a display
 * name, and optional filters, deep-link fields, shop-for fields and a tracking map. The TYPE value
 * selects which kind of search the other fields belong to, and the two booleans mark recent-search
 * and autocomplete origins.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;
import java.util.Map;

public class SearchParameters implements Serializable, Cloneable {

    public int id;
    public String name;
    public TYPE type;
    public String displayName;
    public String params;
    /**
     * Starts at -1 instead of Java's default 0, so an instance that never had a brand set holds -1
     * here.
     */
    public int brandId = -1;
    public String keyword;
    public String colour;
    public String ageList;
    public String actionURI;
    public String applink;
    public String shopForCategory;
    public String shopForSubCategory;
    public String shopForProduct;
    public String shopForBrand;
    public String searchType;
    public String shopForGender;
    public Map<String, Object> trackingData;
    public boolean isRecentSearch;
    public boolean isNewAutocomplete;

    public enum TYPE {
        CATEGORIES,
        BRANDS,
        SUBCATEGORIES,
        PROFILES,
        KEYWORDS,
        BROWSE_CATEGORIES,
        PRODUCT,
        APP_LINK,
        PRODUCT_TYPE_ID,
        RECENT_SEARCH,
    }

    /**
     * Object.clone makes a shallow copy: the clone shares the same trackingData map, so changing
     * map entries through one instance is visible through the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
