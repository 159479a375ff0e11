/*
 * Builds analytics property maps for a product detail screen and sends them as named events
 * through EventHub.analyticsHelper. readFromBundle reads the navigation context once from an
 * incoming Bundle. Product data is read from the view model's productDetail each time it is
 * needed. Each track method merges the shared product properties from getPdpProperties with its
 * own event values and then calls trackEvent. Fields hold the last selected sku, the deepest image
 * and recently-viewed scroll positions, and whether the colour widget event was sent, so repeated
 * UI callbacks send nothing new until reset clears them.
 */
package `in`.zennobex.android.hspdp.analytics

import android.os.Build
import android.os.Bundle
import `in`.zennobex.android.common.helper.FlowTracker
import `in`.zennobex.android.common.helper.putIfNotEmpty
import `in`.zennobex.android.common.media.MediaType
import `in`.zennobex.android.common.model.carousel.ProductItem
import `in`.zennobex.android.common.util.StringUtils2
import `in`.zennobex.android.components.observers.EventHub
import `in`.zennobex.android.components.util.AnalyticsEvent
import `in`.zennobex.android.components.util.DoorwayData
import `in`.zennobex.android.hspdp.domain.model.productdetail.Product
import `in`.zennobex.android.hspdp.domain.model.productdetail.ProductTrackingMeta
import `in`.zennobex.android.hspdp.domain.model.productdetail.Sku
import `in`.zennobex.android.hspdp.ui.viewmodel.ProductDetailViewModel

class PdpAnalytics(
    private val viewModel: ProductDetailViewModel,
) {
    /**
     * Mostly event property keys and event names. PRICE_TYPE_RANGE is different: it is a price
     * type value, and when a product's price has this type, getPdpProperties uses per-sku pricing.
     */
    companion object {
        // PDP Keys
        private const val PRODUCT_ID = "product_id"
        private const val BRAND = "brand"
        private const val COUNTRY_OF_ORIGIN = "country_of_origin"
        private const val CATEGORY = "category"
        private const val SUB_CATEGORY = "subcategory"
        private const val PRODUCT_TYPE = "product_type"
        private const val SUBPRODUCT_TYPE = "subproduct_type"
        private const val PRICE = "price"
        private const val MRP = "mrp"
        private const val DISCOUNT_PERCENTAGE = "discount_percentage"
        private const val GENDER = "gender"
        private const val FROM_AGE = "from_age"
        private const val TO_AGE = "to_age"
        private const val IMAGE_URL = "image_url"
        private const val PRICE_TYPE_RANGE = "range"
        const val TAB_NAME = "tab_name"

        // Click PDP keys
        const val SOURCE_TILE_TYPE_KEY = "source_tile_type"
        const val SOURCE_OTHER_TILE = "other"

        // Product viewed keys
        private const val FROM_SCREEN = "from_screen"
        private const val FROM_PAGE = "from_page"
        private const val FROM_FEED_SIZE = "from_feed_size"
        private const val PLP_CLICKED_TILE_POSITION = "position"
        private const val NO_OF_SIZES = "sizes"
        private const val PRODUCT_NAME = "name"
        private const val IS_ON_SALE = "sale"
        private const val IMAGE_COUNT = "image_count"
        private const val SKU_LIST = "sku"
        private const val DELIVERY_DAYS = "delivery_days"
        private const val PINCODE = "from_pincode"
        private const val ADD_FROM_DETAILS = "add_from_details"
        private const val STANDARD_PINCODE = "standard"
        private const val COUPON_APPLICABLE = "coupon_applicable"
        private const val REDIRECTED_FROM_DOORWAY = "redirected_from_doorway"

        // PDP events
        private const val SEND_PRODUCT_VIEWED = "product_viewed"
        private const val SEND_PDP_IMAGES_SCROLLED = "pdp_images_scrolled"
        private const val SEND_SIZE_SELECTED = "size_selected"
        private const val SEND_RECENTLY_VIEWED_PRODUCTS_SCROLLED = "recently_viewed_products_scrolled"
        private const val SEND_PRODUCT_DETAILS_TAB_CLICKED = "product_details_tab_clicked"
        private const val SEND_PINCODE_CHANGE = "pincode_change"
        private const val SEND_COUPON_CODE_CLICKED = "coupon_code_clicked"
        const val DOOR_WAY_ID = "doorway_id"
        const val DOOR_WAY_SLICE_ID = "doorway_slice_id"
        const val DOOR_WAY_SLICES = "doorway_slice_count"
        const val COLLECTION_ID = "collection_id"
        const val COLLECTION_NAME = "collection_name"
        const val DOOR_WAY_NAME = "doorway_name"
        const val DOMINANT_PT = "dominant_pt"
        const val UNIQUE_IMAGES_SCROLLED = "unique_images_scrolled"

        const val COUPON_CODE_ENTRY_POINT = "call_to_action"
    }

    private var doorwayData: DoorwayData? = null

    private var fromFeedSize: Int? = null
    private var plpClickedTilePosition: Int? = null
    private var fromScreen: String? = null
    /**
     * Stays "other" unless the bundle's IS_XL_TILE string gives another value.
     */
    private var sourceTileType = SOURCE_OTHER_TILE

    private var fromPage: String? = null

    private var currentSkuId: String? = null
    /**
     * Starts at 1, so the first image, shown when the screen opens, never counts as a scroll. Only
     * trackImagesScrolled raises it, and reset puts it back to 1.
     */
    private var pdpImagesMaxViewCount = 1
    /**
     * Deepest recently-viewed scroll position already reported. Only a deeper position sends
     * another event.
     */
    private var recentlyViewedMaxScrollCount = 0
    /**
     * When this map is non-empty, getPdpProperties returns it unchanged instead of building a new
     * map. reset sets it back to null.
     */
    internal var pdpProperties: MutableMap<String, Any>? = null
    private var colorVariantsTrackingMeta: MutableMap<String, Any?>? = null
    /**
     * Makes color_widget_expanded go out at most once between resets.
     */
    private var sentColorEventExpandedEvent = false
    /**
     * Written into the colour variant meta as a "true"/"false" string when
     * setColorVariantsTrackingMeta runs. It is false until the first reset and true after any
     * reset.
     */
    private var redirectedFromColorWidget = false

    /**
     * Clears per-product counters, caches and colour meta so the next product starts fresh. The
     * navigation fields from readFromBundle and doorwayData are kept.
     */
    fun reset() {
        sentColorEventExpandedEvent = false
        redirectedFromColorWidget = true
        colorVariantsTrackingMeta = null
        pdpProperties = null
        currentSkuId = null
        recentlyViewedMaxScrollCount = 0
        pdpImagesMaxViewCount = 1
    }

    fun readFromBundle(bundle: Bundle?) {
        bundle ?: return
        // getInt returns 0 for a missing key. Zero and negative sizes are stored as null, so no
        // feed size is reported.
        fromFeedSize = bundle.getInt("FROM_FEED_SIZE")
            .let { if (it <= 0) null else it }
        // Only negative values become null. A missing key reads as 0 and is kept as position 0.
        plpClickedTilePosition = bundle.getInt(PLP_CLICKED_TILE_POSITION)
            .let { if (it < 0) null else it }
        fromScreen = bundle.getString("FROM_SCREEN")
        sourceTileType = bundle.getString("IS_XL_TILE", SOURCE_OTHER_TILE)
        // From API 33 the typed getSerializable overload is used. Older versions use the untyped
        // call with a safe cast, which gives null for a value of another type.
        doorwayData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable("doorway_data", DoorwayData::class.java)
        } else {
            bundle.getSerializable("doorway_data") as? DoorwayData
        }
        fromPage = bundle.getString("FROM_PAGE")
    }

    /**
     * Read from the view model on every access, so each event reflects the product currently held
     * there.
     */
    val pdpProduct: Product?
        get() = viewModel.productDetail.value as Product?

    fun trackEvent(eventName: String, properties: Map<String, Any?>) {
        // The unchecked cast only changes the static type. Entries, null values included, pass
        // through unchanged.
        @Suppress("UNCHECKED_CAST")
        EventHub.analyticsHelper.send(AnalyticsEvent.SendEvent(eventName, properties as Map<String, Any>, true, true))
    }

    /**
     * With doorway data, each doorway and collection field is added under its key, then
     * redirected_from_doorway is set to true. Without it, the map holds only
     * redirected_from_doorway = false. Callers merge this map into event properties.
     */
    fun getDoorwayProperties(): LinkedHashMap<String, Any> {
        doorwayData?.let {
            return linkedMapOf<String, Any>().apply {
                putIfNotEmpty(DOOR_WAY_ID, it.doorwayId)
                putIfNotEmpty(DOOR_WAY_NAME, it.doorwayName)
                putIfNotEmpty(DOOR_WAY_SLICES, it.doorWaySlices)
                putIfNotEmpty(DOOR_WAY_SLICE_ID, it.doorWaySliceId)
                putIfNotEmpty(COLLECTION_NAME, it.collectionName)
                putIfNotEmpty(COLLECTION_ID, it.collectionId)
                putIfNotEmpty(DOMINANT_PT, it.dominantPT)
                putIfNotEmpty(REDIRECTED_FROM_DOORWAY, true)
            }
        }
        return linkedMapOf<String, Any>().apply {
            putIfNotEmpty(REDIRECTED_FROM_DOORWAY, false)
        }
    }

    /**
     * A null meta clears the stored colour meta. The pid count is turned into a string before it
     * is stored.
     */
    fun setColorVariantsTrackingMeta(meta: ProductTrackingMeta?) {
        colorVariantsTrackingMeta = meta?.let {
            linkedMapOf<String, Any?>().apply {
                putIfNotEmpty("style_code", it.styleCode)
                putIfNotEmpty("count_of_pids_in_style_code",
                    it.styleCodePidCount?.toString())
                putIfNotEmpty("redirected_from_colour_widget",
                    redirectedFromColorWidget.toString())
            }
        }
    }

    fun addColorVariantsMeta(properties: MutableMap<String, Any?>) {
        // putAll replaces any same-named keys already in properties with the colour variant
        // values.
        colorVariantsTrackingMeta?.takeIf { it.isNotEmpty() }?.let { properties.putAll(it) }
    }

    fun addAplusProperties(map: MutableMap<String, in Any>) {
        val product = pdpProduct ?: return
        val productTrackingMeta = product.trackingMeta
        // Only an explicit false gives "No". A null trackingMeta or a null isPidAplus falls
        // through to "Yes" and also adds the group name.
        if (productTrackingMeta?.isPidAplus == false) {
            map.putIfNotEmpty("is_pid_aplus", "No")
        } else {
            map.putIfNotEmpty("is_pid_aplus", "Yes")
            val visualProductInfo = product.visualProductInfo
            map.putIfNotEmpty("aplus_virtual_group_name",
                visualProductInfo?.groupName)
        }

        val uspList = ArrayList<String>()
        val contentType = mutableSetOf<String>()
        // Type matching ignores case. The set drops repeats and keeps first-seen order, so items
        // IMAGE, image, VIDEO give two types joined with "_". USP names are kept in item order,
        // repeats included.
        product.visualProductInfo?.items?.forEach { item ->
            val type = when {
                item.type.equals("IMAGE_CONTENT", true) -> MediaType.IMAGE.value
                item.type.equals("GIF_CONTENT", true) -> MediaType.GIF.value
                item.type.equals("VIDEO_CONTENT", true) -> MediaType.VIDEO.value
                else -> null
            }
            if (!item.name.isNullOrEmpty()) {
                uspList.add(item.name)
            }
            if (!type.isNullOrEmpty()) {
                contentType.add(type)
            }
        }
        map.putIfNotEmpty("aplus_usp_list", uspList)
        map.putIfNotEmpty("aplus_content_type", contentType.joinToString("_"))
    }

    fun getPdpProperties(): Map<String, Any> {
        // Returns the cached map only when it has entries. An empty or null cache falls through
        // and a new map is built on each call.
        if (pdpProperties != null && pdpProperties?.isNotEmpty() == true) {
            return pdpProperties ?: linkedMapOf()
        }

        // With no product loaded, the result is an empty map, so events carry only their own
        // fields.
        val product = pdpProduct ?: return linkedMapOf()
        return linkedMapOf<String, Any>().apply {
            putIfNotEmpty(PRODUCT_ID, product.id)
            putIfNotEmpty(IMAGE_URL, product.media?.getOrNull(0)?.url)
            putIfNotEmpty(CATEGORY, product.trackingMeta?.categoryName)
            putIfNotEmpty(SUB_CATEGORY, product.trackingMeta?.subcategoryName)
            putIfNotEmpty(PRODUCT_TYPE, product.trackingMeta?.productTypeName)
            putIfNotEmpty(SUBPRODUCT_TYPE, product.trackingMeta?.subProductTypeName)
            putIfNotEmpty(COUNTRY_OF_ORIGIN, product.trackingMeta?.countryOfOrigin)
            putIfNotEmpty(BRAND, product.trackingMeta?.brandName)
            putIfNotEmpty(GENDER, product.trackingMeta?.gender)
            putIfNotEmpty(FROM_AGE, product.trackingMeta?.fromAge)
            putIfNotEmpty(TO_AGE, product.trackingMeta?.toAge)

            // For a price range, report the cheapest sku
            if (product.price?.type == PRICE_TYPE_RANGE) {
                (pdpProduct?.skus?.minBy { sku: Sku ->
                    sku.price?.absoluteValue ?: Integer.MAX_VALUE
                })?.let {
                    putIfNotEmpty(MRP, it.price?.mrp?.let(StringUtils2::parseDouble))
                    putIfNotEmpty(PRICE, it.price?.absoluteValue)
                    putIfNotEmpty(DISCOUNT_PERCENTAGE, it.price?.discount?.let(StringUtils2::parseDouble))
                }
            } else {
                putIfNotEmpty(MRP, product.price?.mrp?.let(StringUtils2::parseDouble))
                putIfNotEmpty(PRICE, product.price?.absoluteValue)
                putIfNotEmpty(DISCOUNT_PERCENTAGE, product.price?.discount?.let(StringUtils2::parseDouble))
            }

            // Extras are merged after the price keys, so an extra with the same name replaces the
            // value already there.
            if (!product.trackingMeta?.extras.isNullOrEmpty()) {
                putAll(product.trackingMeta?.extras ?: emptyMap())
            }

            // A-plus fields are added last and can replace any same-named key set above.
            addAplusProperties(this)
        }
    }

    fun getProductAttrProperties(): LinkedHashMap<String, Any> {
        val product = pdpProduct
        val map = linkedMapOf<String, Any>()

        // Each attribute name becomes a map key. When two attributes share a name, the later value
        // wins. An entry is used only if both its name and its value are non-empty.
        product?.trackingMeta?.productAttrs?.forEach {
            if (!it.name.isNullOrEmpty() && !it.value.isNullOrEmpty()) {
                val attributeKey = it.name
                val attributeValue = it.value
                map.putIfNotEmpty(attributeKey, attributeValue)
            }
        }

        return map
    }

    /**
     * Sends only when the sku id differs from the last one sent, so tapping the same size twice
     * sends one event. reset clears the stored id.
     */
    fun trackSizeSelected(fromLocation: String, sku: Sku?) {
        if (sku == null) return
        // When both the stored id and the sku's id are null, they compare equal and no event is
        // sent.
        if (currentSkuId != sku.skuId) {
            currentSkuId = sku.skuId
            val attributes = linkedMapOf<String, Any>()

            attributes.putIfNotEmpty("from_location", fromLocation)
            attributes.putIfNotEmpty("sku", currentSkuId)
            attributes.putIfNotEmpty("sku_size", sku.size)
            attributes.putAll(getPdpProperties())
            trackEvent(SEND_SIZE_SELECTED, attributes)
        }
    }

    /**
     * Merge order matters. Navigation fields come first, then attributes, doorway, product
     * properties and colour meta, and each later map replaces same-named keys from the ones before
     * it.
     */
    fun trackProductViewed() {
        val props = linkedMapOf<String, Any?>()
        val product = pdpProduct ?: return

        props.putIfNotEmpty(FROM_SCREEN, fromScreen)
        props.putIfNotEmpty(FROM_PAGE, fromPage)
        props.putIfNotEmpty(FROM_FEED_SIZE, fromFeedSize)
        props.putIfNotEmpty(PLP_CLICKED_TILE_POSITION, plpClickedTilePosition)
        props.putIfNotEmpty(SOURCE_TILE_TYPE_KEY, sourceTileType)
        props.putIfNotEmpty(NO_OF_SIZES, product.skus?.size)
        props.putIfNotEmpty(PRODUCT_NAME, product.productName)
        // A missing onSale flag is reported as false rather than left out.
        props.putIfNotEmpty(IS_ON_SALE, product.trackingMeta?.onSale ?: false)
        props.putIfNotEmpty(IMAGE_COUNT, product.media?.size)
        props.putIfNotEmpty(SKU_LIST, product.skus?.mapNotNull { it.skuId })
        props.putIfNotEmpty(DELIVERY_DAYS, product.trackingMeta?.maxDeliveryDays)
        // With no entered pincode, the value "standard" is reported.
        props.putIfNotEmpty(PINCODE, viewModel.enteredPinCode ?: STANDARD_PINCODE)
        props.putIfNotEmpty(ADD_FROM_DETAILS, FlowTracker.resolveNavigationSource())
        // Assigned directly rather than through putIfNotEmpty, so coupon_applicable is present
        // even when it is 0 or when promos are missing.
        val applicableCount = viewModel.promos.value?.trackingMeta?.applicableCount ?: 0
        props[COUPON_APPLICABLE] = applicableCount
        props.putAll(getProductAttrProperties())
        props.putAll(getDoorwayProperties())
        props.putAll(getPdpProperties())
        addColorVariantsMeta(props)
        trackEvent(SEND_PRODUCT_VIEWED, props)
    }

    /**
     * position is zero-based and reported as a count. Starting from 1, the positions 1, 0, 3, 2
     * send events only for 1 (count 2) and 3 (count 4).
     */
    fun trackImagesScrolled(position: Int) {
        val lastIndex = position + 1
        if (lastIndex > 1 && lastIndex > pdpImagesMaxViewCount) {
            pdpImagesMaxViewCount = lastIndex
            val props = linkedMapOf<String, Any?>()
            props.putAll(getPdpProperties())
            props[UNIQUE_IMAGES_SCROLLED] = lastIndex
            trackEvent(SEND_PDP_IMAGES_SCROLLED, props)
        }

    }

    /**
     * The event needs a non-empty recently-viewed list and a positive position deeper than any
     * already reported. Positions 2, 1, 5 send events for 2 and 5 only.
     */
    fun trackRecentlyViewedScrolled(scrollPosition: Int?) {
        val cardCount = viewModel.recentlyViewedProducts.value?.items?.size
        if (cardCount != null && cardCount > 0 &&
            scrollPosition != null && scrollPosition > 0 &&
            scrollPosition > recentlyViewedMaxScrollCount
        ) {
            recentlyViewedMaxScrollCount = scrollPosition
            val props = linkedMapOf<String, Any?>()
            props.putIfNotEmpty("feed_size", cardCount)
            // Set directly, so scroll_depth is always present when the event is sent.
            props["scroll_depth"] = scrollPosition
            props.putAll(getPdpProperties())
            trackEvent(SEND_RECENTLY_VIEWED_PRODUCTS_SCROLLED, props)
        }
    }

    /**
     * A null position or a missing product sends nothing. The position indexes the product's
     * details to find the tab name.
     */
    fun trackProductDetailsTabClicked(tabPosition: Int?) {
        val product = pdpProduct ?: return
        if (tabPosition == null) return
        val tabName = product.details?.get(tabPosition)?.tabName

        val props = linkedMapOf<String, Any?>()
        props.putIfNotEmpty(TAB_NAME, tabName)
        props.putAll(getPdpProperties())

        trackEvent(SEND_PRODUCT_DETAILS_TAB_CLICKED, props)
    }

    fun trackPincodeChange(isSuccess: Boolean) {
        val props = linkedMapOf<String, Any?>().apply {
            // Records whether the pincode check succeeded, alongside the shared product
            // properties.
            putIfNotEmpty("pincode_check_status", if (isSuccess) "success" else "failure")
            putAll(getPdpProperties())
        }
        trackEvent(SEND_PINCODE_CHANGE, props)
    }

    fun trackCouponCodeClicked(entryPoint: String?, couponCode: String?) {
        val props = linkedMapOf<String, Any?>().apply {
            // The entry point is stored under the call_to_action key.
            putIfNotEmpty(COUPON_CODE_ENTRY_POINT, entryPoint)
            putIfNotEmpty("coupon_code", couponCode)
            putAll(getPdpProperties())
        }
        trackEvent(SEND_COUPON_CODE_CLICKED, props)
    }

    /**
     * Returns the tile type read from the bundle, or "other".
     */
    fun getSourceTileType() = sourceTileType


    /**
     * The flag is set only after the event is sent, and only reset clears it. Later calls for the
     * same product return at once.
     */
    fun trackColorWidgetExpanded() {
        if (sentColorEventExpandedEvent) return
        val props = linkedMapOf<String, Any?>()
        props.putAll(getProductAttrProperties())
        props.putAll(getDoorwayProperties())
        props.putAll(getPdpProperties())
        addColorVariantsMeta(props)
        trackEvent("color_widget_expanded", props)
        sentColorEventExpandedEvent = true
    }

    fun trackNewColorSelected(productId: String?) {
        val props = linkedMapOf<String, Any?>()
        // The selected colour's product id is added before the shared product properties are
        // merged.
        props.putIfNotEmpty(PRODUCT_ID, productId)
        props.putAll(getPdpProperties())
        trackEvent("new_color_selected", props)
    }

    fun trackSizeChartClicked() {
        // This event and the three below send only the shared product properties.
        trackEvent("size_chart_clicked", getPdpProperties())
    }

    fun trackProductDetailsExpanded() {
        trackEvent("product_details_expanded", getPdpProperties())
    }

    fun trackProductDetailsCollapsed() {
        trackEvent("product_details_collapsed", getPdpProperties())
    }

    fun trackAddProductToWishList() {
        trackEvent("product_added_to_wishlist", getPdpProperties())
    }

    fun trackRecoProductClicked(product: ProductItem) {
        val props = linkedMapOf<String, Any?>()
        // Records the id of the recommended product that was tapped.
        props.putIfNotEmpty("clicked_product_pid", product.id)
        props.putAll(getPdpProperties())
        trackEvent("reco_product_clicked", props)
    }

    fun trackParentCollectionViewed(collectionId: String?, collectionName: String?) {
        trackEvent("parent_collection_viewed", getParentCollectionProperties(collectionId, collectionName))
    }

    fun trackParentCollectionClicked(collectionId: String?, collectionName: String?) {
        trackEvent("parent_collection_clicked", getParentCollectionProperties(collectionId, collectionName))
    }

    /**
     * Shared by the viewed and clicked events. The collection fields go in first, and the product
     * properties merged after them can replace same-named keys.
     */
    private fun getParentCollectionProperties(collectionId: String?, collectionName: String?): Map<String, Any?> {
        val props = linkedMapOf<String, Any?>()
        props.putIfNotEmpty(COLLECTION_ID, collectionId)
        props.putIfNotEmpty(COLLECTION_NAME, collectionName)
        props.putAll(getPdpProperties())
        return props
    }
}
