/*
 * Holds the string values written into attribution fields: section and sub-section names, funnel
 * names, funnel tiles and funnel sections. Several constants in different groups share one value,
 * such as SECTION_WISHLIST, FUNNEL_WISHLIST, FUNNEL_SECTION_WISHLIST and PLP_WISHLIST, which are
 * all "Wishlist". The same holds for "RecentProduct", "Keyword", "RFYC", "SBA" and others. So a
 * stored string alone cannot show which group it came from; only the field it sits in tells them
 * apart.
 */
package in.zennobex.android.attribution;

public class AttributionConstants {
    /**
     * Section names; a few values contain a space ("Similar Reco", "Product Attribute"), so code
     * that parses these must not split on whitespace.
     */
    public static final String SECTION_DEFAULT = "Default";
    public static final String SECTION_RECOMMENDATIONS = "UserRecoPDP";
    public static final String SECTION_PLP_COLLECTION = "FromCollection";
    public static final String SECTION_KEYWORD = "Keyword";
    public static final String SECTION_SUGGESTED_CATEGORY = "CategorySuggestion";
    public static final String SECTION_SUGGESTED_BRAND = "BrandSuggestion";
    public static final String SECTION_PROFILE_SUGGESTION = "ProfileSuggestion";
    public static final String SECTION_SIMILAR_RECO = "Similar Reco";
    public static final String SECTION_SHOP_THE_LOOK = "ShopLook";
    public static final String SECTION_RECENT_PRODUCT = "RecentProduct";
    public static final String SECTION_PRODUCT_ATTRIBUTE = "Product Attribute";
    public static final String SECTION_RFYP = "RFYP";
    public static final String SECTION_RECENT_SEARCH = "RecentSearch";
    public static final String SECTION_RECENT_COLLECTION = "RecentCollection";
    public static final String SECTION_NEW = "New";
    public static final String SECTION_WISHLIST = "Wishlist";
    public static final String SECTION_RFYC = "RFYC";
    public static final String SECTION_SHOP_BY_AGE = "SBA";
    public static final String SECTION_SHOP_BY_CATEGORY = "SBC";

    /**
     * Sub-section names; OrderAttributionHelper joins the sub-section list with "~" into one
     * parameter, so no value here may contain that character or the joined string could not be
     * split back.
     */
    public static final String SUB_SECTION_CAROUSEL = "Carousel";
    public static final String SUB_SECTION_SIMILAR_PRODUCTS = "SimilarProducts";

    //FUNNEL
    public static final String FUNNEL_SEARCH = "Search";
    public static final String FUNNEL_CATEGORIES = "Categories";
    public static final String FUNNEL_WISHLIST = "Wishlist";
    public static final String FUNNEL_CART = "Cart";
    public static final String FUNNEL_ACCOUNT = "Account";
    public static final String FUNNEL_DISCOVER = "Discover";
    public static final String FUNNEL_MOMENTS = "Moments";

    //FUNNEL TILE
    public static final String FUNNEL_TILE_SEE_SUGGESTIONS = "see_suggestions";
    public static final String FUNNEL_TILE_PRODUCT = "Product";
    public static final String FUNNEL_TILE_PHOTO = "Photo";
    /**
     * Unlike the other tile values, this one has a space and capitals, and "see_suggestions" is
     * lower case with an underscore, so compare these exactly rather than after changing case.
     */
    public static final String FUNNEL_TILE_SEE_ALL = "See all";

    //FUNNEL SECTION
    public static final String FUNNEL_SECTION_RECENT_PRODUCT = "RecentProduct";
    public static final String FUNNEL_SECTION_RECENT_SEARCH = "RecentSearch";
    public static final String FUNNEL_SECTION_RECENT_COLLECTION = "RecentCollection";
    public static final String FUNNEL_SECTION_NAVIGATION_SEARCH = "NS";
    public static final String FUNNEL_SECTION_CATEGORY_SUGGESTION = "CategorySuggestion";
    public static final String FUNNEL_SECTION_BRAND_SUGGESTION = "BrandSuggestion";
    public static final String FUNNEL_SECTION_PROFILE_SUGGESTION = "ProfileSuggestion";
    public static final String FUNNEL_SECTION_KEYWORD = "Keyword";
    public static final String FUNNEL_SECTION_RFYC = "RFYC";
    public static final String FUNNEL_SECTION_NEW = "New";
    public static final String FUNNEL_SECTION_WISHLIST = "Wishlist";
    public static final String FUNNEL_SECTION_SHOP_BY_AGE = "SBA";
    public static final String FUNNEL_SECTION_SHOP_BY_CATEGORY = "SBC";
    /**
     * This funnel section value contains a space.
     */
    public static final String FUNNEL_SECTION_SPECIAL_PAGE = "Special page";

    /**
     * Same value as SECTION_WISHLIST and FUNNEL_WISHLIST; a PLP field holding "Wishlist" cannot be
     * told apart from them by value.
     */
    public static final String PLP_WISHLIST = "Wishlist";

    // SUB SECTION NAMES
    public static final String SUB_SECTION_PRODUCT = "Product";
    /**
     * Both values are short codes that differ only in the middle letter, so a typo silently yields
     * the other sub-section.
     */
    public static final String SUB_SECTION_CUSTOM_TILE = "CT";
    public static final String SUB_SECTION_CUSTOM_PRODUCT_TILE = "CPT";
    public static final String SUB_SECTION_COLLECTION = "Collection";
    public static final String SUB_SECTION_HERO_CAROUSEL = "Hero";
}
