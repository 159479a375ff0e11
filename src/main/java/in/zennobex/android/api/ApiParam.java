/*
 * Groups fixed string names into nested static holder classes, one for each area of use, with
 * three int constants at the end. Each holder is only a namespace, with no state or behavior. The
 * same literal can appear in several holders, so two constants with different Java names can hold
 * equal strings. Every String and int here is a compile-time constant, so the Java compiler copies
 * its value into each class that reads it. After a value is edited, code that refers to it must be
 * recompiled to see the change.
 */
package in.zennobex.android.api;

/**
 * Top-level names sit directly on the outer class. The nested classes are static, so code reaches
 * them as ApiParam.Holder.NAME without creating an ApiParam.
 */
public class ApiParam {
    public static final String TYPE = "type";
    public static final String VALUE = "value";
    public static final String PROFILE_IMAGE_URL = "profileImageUrl";
    public static final String LOG_NUMBER = "logNumber";
    public static final String LOG_STRING = "logString";
    public static final String SUB_ISSUE = "subIssue";
    public static final String TEMPLATE_TYPE = "templateType";
    public static final String ISSUE = "issue";
    /**
     * The value is the single lower-case word "pincode", while the address holders below use the
     * camel-case "zipCode". The two strings are not equal.
     */
    public static final String PIN_CODE = "pincode";
    public static final String SOURCE = "source";
    public static final String FIRST_LAUNCH = "firstLaunch";
    /**
     * The Java name and the value differ. IS_LOGGED_IN holds "isLogged", so any comparison against
     * the string must use the shorter form.
     */
    public static final String IS_LOGGED_IN = "isLogged";
    /**
     * Unlike the camel-case names around it, this value is upper case. String.equals is
     * case-sensitive, so "UPI" and "upi" do not match.
     */
    public static final String INSTRUMENT_TYPE_UPI = "UPI";
    public static final String BANK_DETAILS = "bankDetails";




    /**
     * Its two fields break the upper-case style of the other holders. They are read as
     * VerifyPhone.phoneNumber and VerifyPhone.verifyCode, and each value equals its field name.
     */
    public static class VerifyPhone {
        public static final String phoneNumber = "phoneNumber";
        public static final String verifyCode = "verifyCode";
    }

    public static class AccountMobileParams {
        public static final String ACCOUNT_MOBILE = "accountMobile";
        public static final String SAVE_ME_ON_DEVICE = "saveMeOnDevice";
    }

    /**
     * This single name has the same value, "email", as LoginParam.EMAIL, MomentUploadParam.EMAIL
     * and AddressParam.Email, so all four compare equal.
     */
    public static class CustomerExistsParam {
        public static final String EMAIL = "email";
    }

    public static class LoginParam {
        public static final String USERID = "userId";
        public static final String PASSWORD = "password";
        /**
         * The Java name TICKET does not match its value "persistentTicket". Code matching the
         * string must use the full value.
         */
        public static final String TICKET = "persistentTicket";
        public static final String LOGIN_ID = "loginId";
        public static final String PROFILEPHOTO = "profilePhoto";
        public static final String NAME = "name";
        /**
         * REGISTER_NAME ("registerName") is a separate key from NAME ("name") in the same holder.
         * The two are not interchangeable.
         */
        public static final String REGISTER_NAME = "registerName";
        public static final String EMAIL = "email";
        public static final String GENDER = "gender";
        public static final String PHONENO = "phoneNo";
        public static final String OTP = "otp";
        public static final String FIRSTNAME = "firstName";
        public static final String LASTNAME = "lastName";
        public static final String ACCESSTOKEN = "accessToken";
        public static final String OTP_REASON = "otpReason";
    }

    public static class KidsParam {
        public static final String NAME = "name";
        public static final String GENDER = "gender";
        /**
         * The date is split across three separate names, DAY, MONTH and YEAR. Each part is carried
         * under its own key.
         */
        public static final String DAY = "day";
        public static final String MONTH = "month";
        public static final String YEAR = "year";
        public static final String ID = "id";
        /**
         * The value is the capitalized word "Android", unlike the camel-case keys beside it. Case
         * matters in any equals check.
         */
        public static final String ANDROID = "Android";
        public static final String COLLECTFROM = "collectFrom";
    }

    public static class PdpParam {
        public static final String SKU = "sku";
        /**
         * This value uses the underscore form "atc_user", not camel case, so it must be typed
         * exactly as written.
         */
        public static final String ATC_USER = "atc_user";
        /**
         * QTY holds "quantity", the same string as CartParam.CartUpDateParam.QUANTITY, although
         * the Java names differ.
         */
        public static final String QTY = "quantity";
        public static final String PRODUCT_ID = "productId";
        public static final String PRODUCT_NAME = "productName";
        public static final String BOUTIQUE_ID = "boutiqueId";
        public static final String BUY_NOW = "buyNow";
        public static final String SKU_NAME = "skuName";
        public static final String ADDFROM = "addFrom";
        public static final String ADDFROMDETAILS = "addFromDetails";
        public static final String WISH_COUNT = "wishCount";
        /**
         * The value "PDP" is upper case and matches the holder's short name rather than a
         * camel-case key.
         */
        public static final String PDP = "PDP";
    }
    public static class NextHigherSize {
        public static final String SKU = "sku";
        /**
         * Pairs with SKU above. "sku" names the chosen item and "higherSizeSku" names a second
         * item.
         */
        public static final String HIGHER_SIZE_SKU = "higherSizeSku";
    }


    public static class RecentlyViewed {
        /**
         * The value here is "pageIndex". By contrast, AllBrandsParam.PAGE_INDEX and
         * MyOrders.PAGE_INDEX both hold "pageNo", so three constants named PAGE_INDEX resolve to
         * two different strings.
         */
        public static final String PAGE_INDEX = "pageIndex";
        public static final String PAGE_SIZE = "pageSize";
    }

    public static class FilterParam {
        public static final String PAGE_NO = "pageNo";
        public static final String PAGE_SIZE = "pageSize";
        public static final String BROWSE_TYPE = "browseType";
        public static final String BROWSE_CATEGORY = "browseCategory";
        /**
         * BOUTIQUE_TYPES and SUB_CATEGORY_IDS repeat, with the same values, the two names held by
         * BrowseFilter.
         */
        public static final String BOUTIQUE_TYPES = "boutiqueTypes";
        public static final String SUB_CATEGORY_IDS = "subCategoryIds";
        /**
         * The Java name AGE_GROUP maps to the longer value "browseAgeGroup".
         */
        public static final String AGE_GROUP = "browseAgeGroup";
    }

    /**
     * Holds two generic names, "command" and "param", with no domain prefix. They can collide with
     * same-valued keys from other holders if both are used together.
     */
    public static class PayURequestParam {
        public static final String COMMAND = "command";
        public static final String PARAM = "param";
    }

    public static class AllBrandsParam {
        /**
         * Despite the INDEX in its Java name, the value is "pageNo", the same string as
         * FilterParam.PAGE_NO.
         */
        public static final String PAGE_INDEX = "pageNo";
        public static final String PAGE_SIZE = "pageSize";
    }

    public static class CheckParam {

        /**
         * Nested two levels deep, so it is reached as ApiParam.CheckParam.Address.CITY. It shares
         * most values with AddressParam. Here DEFAULT holds "defaultAddress", which AddressParam
         * names DEFAULT_ADDRESS. This holder has ADDRESS_ID but no country or email key, while
         * AddressParam has COUNTRY and Email but no ADDRESS_ID.
         */
        public static class Address {
            public static final String SHIP_TO_NAME = "shipToName";
            public static final String CELL_PHONE = "cellPhone";
            public static final String ZIP_CODE = "zipCode";
            public static final String STREET_ADDRESS = "streetAddress";
            public static final String LAND_MARK = "landmark";
            public static final String CITY = "city";
            public static final String STATE = "state";
            public static final String DEFAULT = "defaultAddress";
            public static final String ADDRESS_ID = "addressId";
        }

    }

    public static class MyOrders {
        public static final String PAGE_INDEX = "pageNo";
        public static final String PAGE_SIZE = "pageSize";
    }

    public static class Search {
        public static final String PAGE_NO = "pageNo";
        public static final String PAGE_SIZE = "pageSize";
        /**
         * The value "keyWord" has a capital W, and PLpParam.KEYWORD holds the same string.
         * "keyword" would not match it.
         */
        public static final String KEYWORD = "keyWord";
        public static final String UPDATE_DATE = "updateDate";
        public static final String INSTALL = "install";
        /**
         * The utm_ values here and below are snake case, unlike the camel-case keys earlier in
         * this holder.
         */
        public static final String UTM_CAMPAIGN = "utm_campaign";
        public static final String UTM_SOURCE = "utm_source";
        public static final String UTM_MEDIUM = "utm_medium";
        public static final String UTM_TERM = "utm_term";
        public static final String UTM_CONTENT = "utm_content";
        public static final String UTM_PROMO = "utm_promo";
        public static final String UTM_PRODUCT = "utm_product";
        public static final String UTM_GENDER = "utm_gender";
        public static final String UTM_SECTION = "utm_section";
        public static final String DEEPLINK = "deeplink";
        /**
         * ORDER_RULE and SALE_PLAN_ID hold the same strings as the identically named constants in
         * PLpParam.
         */
        public static final String ORDER_RULE = "orderRule";
        public static final String SALE_PLAN_ID = "salePlanId";
    }

    public static class CartParam {
        public static final String SKU_NAME = "skuName";
        public static final String COMPARE = "compare";
        public static final String REMOVED_ITEM_COUNT = "removedItemCount";
        public static final String DISMISS = "dismiss";
        public static final String INSTANT_CHECKOUT = "instantCheckout";
        public static final String PROMO_CODE = "promoCode";
        public static final String REFRESH_CART_FOR_REMOVED_ITEM = "refreshCartForRemovedItem";
        public static final String IS_MERGE_CALL = "isMergeCall";

        /**
         * Nested inside CartParam, so it is reached as ApiParam.CartParam.CartUpDateParam.SKU. It
         * groups the three names tied to a single update.
         */
        public static class CartUpDateParam {
            public static final String UPDATE_TYPE = "updateType";
            public static final String QUANTITY = "quantity";
            public static final String SKU = "sku";
        }
    }

    public static class PLpParam {
        public static final String FILTER_QUERY = "filterQuery";
        public static final String SALE_PLAN_ID = "salePlanId";
        public static final String KEYWORD = "keyWord";
        public static final String PAGE_SIZE = "pageSize";
        public static final String PAGE_NO = "pageNo";
        public static final String BRAND_ID = "brandId";
        public static final String BRAND_IDS = "brandIds";
        public static final String ORDER_RULE = "orderRule";
        public static final String SIZE_LIST = "sizeList";
        public static final String AGE_LIST = "ageList";
        /**
         * The value is spelled "subCategorys". Any code that compares against it must use this
         * exact spelling.
         */
        public static final String SUB_CATEGORIES = "subCategorys";
        public static final String COLOUR = "colour";
        public static final String MIN_PRICE = "minPrice";
        public static final String MAX_PRICE = "maxPrice";
        public static final String AUTOCORRECT = "autocorrect";

        /**
         * The four smart-filter names share the camel-case prefix "smartFilter". The first one,
         * "smartFiltersApplied", is plural and the other three are singular.
         */
        public static final String SMARTFILTERSAPPLIED = "smartFiltersApplied";
        public static final String SMARTFILTERVALUE = "smartFilterValue";
        public static final String SMARTFILTERTYPE = "smartFilterType";
        public static final String SMARTFILTERSEQUENCE = "smartFilterSequence";

        public static final String EXCLUDE_PRE_ORDER ="excludePreOrder";
        public static final String PRODUCT_TYPE_ID = "productTypeId";
        public static final String SHOP_FOR_GENDER = "shopForGender";
        public static final String SHOP_FOR_CATEGORY = "shopForCategory";
        public static final String SHOP_FOR_SUBCATEGORY = "shopForSubCategory";
        public static final String SHOP_FOR_BRAND = "shopForBrand";
        public static final String SHOP_FOR_PRODUCT = "shopForProduct";
        public static final String FROM_SMART_FILTER = "fromSmartFilter";
        public static final String SEARCH_PARAMS = "searchParams";
        /**
         * The Java names carry an SF_ prefix that the values here and in the next two lines drop,
         * for example "sectionIndex". SF_NAME below is the exception, and its value "sfName" keeps
         * the prefix.
         */
        public static final String SF_SECTION_INDEX = "sectionIndex";
        public static final String SF_OPTION_INDEX = "optionIndex";
        public static final String SF_LISTING_INDEX = "listingIndex";
        public static final String SF_NAME = "sfName";
        public static final String IS_FROM_REFINE_FILTER = "isFromRefineFilter";
        public static final String SUGGESTED_SEARCH_TEXT = "suggestedSearchText";
        public static final String PROMOTION_ID = "promotionId";
    }

    public static class HomePageParam {
        public static final String PAGE_NO = "pageNo";
        public static final String PAGE_SIZE = "pageSize";
        public static final String PAGE_NAME = "pageName";
        public static final String CAROUSEL_TYPE = "carouselType";
        public static final String CAROUSEL_DATA_VALUE = "carouselDataValue";
        /**
         * The Java name GENDER_SEGMENT maps to the longer value "genderAgeSegment".
         */
        public static final String GENDER_SEGMENT = "genderAgeSegment";
        public static final String FIRST_CALL = "firstCall";
    }

    public static class PlaceOrderParams {
        /**
         * Three gateway names in this holder are distinct strings: PG_NAME is "paymentGateway", PG
         * is "pg" and PAYU_PAYMENT_GATEWAY is "payuPaymentGateway".
         */
        public static final String PG_NAME = "paymentGateway";
        public static final String RECORD_ID = "recordId";
        public static final String PAYMENT_CODE = "paymentCode";
        public static final String VPA = "vpa";
        public static final String PG = "pg";
        /**
         * The card fields here and in the lines below, apart from CARD_TOKEN, use all-lower-case
         * values such as "ccnum" and "ccexpmon", not camel case.
         */
        public static final String CCNUM = "ccnum";
        public static final String CCNAME = "ccname";
        public static final String CCVV = "ccvv";
        public static final String CARD_TOKEN = "cardToken";
        public static final String BANK_CODE = "bankcode";
        public static final String CCEXPYR = "ccexpyr";
        public static final String CCEXPMON = "ccexpmon";
        public static final String STORE_CARD = "storeCard";
        /**
         * This value is snake case ("enforce_paymethod"), unlike the camel-case keys around it.
         */
        public static final String ENFORCE_PAYMETHOD = "enforce_paymethod";
        public static final String PAYMENT_TYPE = "paymentType";
        public static final String ORDER_ID = "orderId";
        public static final String ACTION = "paymentAction";
        public static final String PAYU_PAYMENT_GATEWAY = "payuPaymentGateway";
        /**
         * PAY_U_STORE_CARD and STORE_CARD both hold "storeCard", so either constant yields the
         * same key.
         */
        public static final String PAY_U_STORE_CARD = "storeCard";
        public static final String QUICK_PAY_ENABLED = "quickPayEnabled";
        public static final String ORDER_TEMP_ID = "orderTempId";
        public static final String DISCOUNT_APPLY_MODE = "discountApplyMode";
        public static final String IS_PAY_NOW_ORDER = "isPayNowOrder";
        /**
         * The value drops the "is" prefix ("creditsApplied"), while IS_PAY_NOW_ORDER just above
         * keeps it ("isPayNowOrder").
         */
        public static final String IS_CREDITS_APPLIED = "creditsApplied";
        public static final String PROMO = "promo";
    }

    public static class RegisterParam {
        /**
         * DEVICE_TOKEN holds the same "deviceToken" string as PushParam.DEVICE_TOKEN.
         */
        public static final String DEVICE_TOKEN = "deviceToken";
        public static final String DEVICE_TYPE = "deviceType";
    }

    public static class BrowseFilter {
        public static final String BOUTIQUE_TYPES = "boutiqueTypes";
        public static final String SUB_CATEGORY_IDS = "subCategoryIds";
    }

    /**
     * This holder mixes snake-case values, such as "cancel_reason_id", with camel-case values,
     * such as "reasonComment". REASON_COMMENT and CANCEL_ORDER_COMMENT are two different keys.
     */
    public static class OrderCancel {
        public static final String REASON = "reason";
        public static final String CANCEL_REASON_ID = "cancel_reason_id";
        public static final String REASON_COMMENT = "reasonComment";
        public static final String CANCEL_ORDER_REQUEST_ITEMS = "cancel_order_request_items";
        public static final String REFUND_TYPE = "refund_type";
        public static final String CANCEL_ORDER_COMMENT = "cancel_comment";
        public static final String MASTER_ORDER_ID = "master_order_id";
        public static final String QTY = "qty";
    }

    public static class PushParam {
        public static final String ID = "id";
        public static final String STATUS = "status";
        public static final String DEVICE_TOKEN = "deviceToken";
        public static final String TIMESTAMP = "timestamp";
    }

    public static class OrderReturnParam {
        public static final String ITEMS = "items";
        public static final String CUSTOMER_BANK_INFO = "customerBankInfo";
        public static final String IS_POL = "isPol";
        public static final String IS_COD = "isCod";
        public static final String IS_NEW_ADDRESS = "isNewAddress";
        public static final String IS_SELF_COURIER = "isSelfCourier";
        public static final String ADDRESS = "address";
        public static final String IS_RETURN = "isReturn";
        public static final String REFUND_INFO = "refundInfo";
        /**
         * The Java name SCHEDULED_PICKUP maps to the longer value "scheduledPickupDate".
         */
        public static final String SCHEDULED_PICKUP = "scheduledPickupDate";
        public static final String ORDER_NO = "orderNo";
    }


    public static class MomentUploadParam {
        public static final String COMMENTS = "comments";
        public static final String CUSTOMER_NAME = "customerName";
        public static final String EMAIL = "email";
        public static final String IMAGE_URL = "imageUrl";
        public static final String NAME = "name";
        /**
         * The spellings differ between these two lines. TAGGED_KIDS_NAMES holds "taggedKidNames",
         * while TAGGED_KIDS_IDS holds "taggedKidsIds".
         */
        public static final String TAGGED_KIDS_NAMES = "taggedKidNames";
        public static final String TAGGED_KIDS_IDS = "taggedKidsIds";
        public static final String TAGGED_PRODUCTS_IDS = "taggedProductIds";
        public static final String DESCRIPTION = "description";
        public static final String WIDTH = "width";
        public static final String HEIGHT = "height";
        /**
         * These two paging names hold the same "pageSize" and "pageNo" strings as the paging names
         * in the other holders.
         */
        public static final String PAGE_SIZE = "pageSize";
        public static final String PAGE_NO = "pageNo";
        public static final String OPTION_SELECTED = "optionSelected";
    }

    public static class OrderAttributionParam {
        /**
         * The values here are mostly snake case, such as "funnel_row", but SUB_SECTION, SORTBAR
         * and SORTBAR_GROUP use camel case ("subSection", "sortBar"). Each key must be matched
         * exactly as written.
         */
        public static final String FUNNEL = "funnel";
        public static final String FUNNEL_ROW = "funnel_row";
        public static final String FUNNEL_SECTION = "funnel_section";
        public static final String FUNNEL_TILE = "funnel_tile";
        public static final String SECTION = "section";
        public static final String PROPERTY_TYPE = "property_type";
        public static final String SLICE_ID = "slice_id";
        public static final String SUB_SECTION = "subSection";
        public static final String BANNER_NAME = "banner_name";
        public static final String SORTBAR = "sortBar";
        public static final String SORTBAR_GROUP = "sortBarGroup";
        public static final String SORT_BY = "sortBy";
        public static final String CTA = "cta";
        public static final String PLP = "plp";
    }

    public static class AddressParam {
        public static final String CELL_PHONE = "cellPhone";
        public static final String STATE = "state";
        public static final String ZIP_CODE = "zipCode";
        public static final String STREET_ADDRESS = "streetAddress";
        public static final String CITY = "city";
        public static final String COUNTRY = "country";
        public static final String SHIP_TO_NAME = "shipToName";
        public static final String DEFAULT_ADDRESS = "defaultAddress";
        /**
         * The field name Email is mixed case, unlike its neighbours. Its value is the same
         * lower-case "email" used by the other email constants.
         */
        public static final String Email = "email";
        public static final String LANDMARK = "landmark";
    }

    public static class AccountCardParam {
        /**
         * FETCH_SIZE, LAST_CARD_ID and CARD_IDS are three distinct names in this holder, and none
         * of them repeats a key from another holder.
         */
        public static final String FETCH_SIZE = "fetchSize";
        public static final String LAST_CARD_ID = "lastCardId";
        public static final String CARD_IDS = "cardIds";
    }

    public static class NewAddressParam {
        public static final String DELIVERY_ACTION = "deliveryAction";
    }

    public static class WishListParam {
        public static final String PRICE = "price";
        /**
         * PRODUCT_ID and SKU hold the same strings as PdpParam.PRODUCT_ID and PdpParam.SKU.
         */
        public static final String PRODUCT_ID = "productId";
        public static final String SKU = "sku";
    }

    public static class PaymentGatewayParams {
        /**
         * RECORD_ID, PAYMENT_CODE and ORDER_ID repeat the values of the same-named fields in
         * PlaceOrderParams.
         */
        public static final String RECORD_ID = "recordId";
        public static final String PAYMENT_CODE = "paymentCode";
        public static final String ORDER_ID = "orderId";
        public static final String ADDRESS_TYPE = "addressType";
        public static final String PAYMENT_SYSTEM_TYPE = "paymentSystemType";
    }


    /**
     * These three constants sit on the outer class and hold ints rather than names.
     * DEFAULT_PAGE_SIZE is 20.
     */
    public static final int DEFAULT_PAGE_SIZE=20;
    /**
     * DEFAULT_SEARCH_RULE (-1) and KEYWORD_SEARCH_RULE (3) hold distinct values, so an equality
     * test tells the two rules apart.
     */
    public static final int DEFAULT_SEARCH_RULE=-1;
    public static final int KEYWORD_SEARCH_RULE=3;
}
