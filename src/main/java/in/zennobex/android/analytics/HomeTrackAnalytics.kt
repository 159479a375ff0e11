/*
 * Builds and sends home page and landing page analytics events for tab clicks, tile clicks, banner
 * impressions, tile impressions and carousel scrolling. The screen feeds an instance with its
 * component list, hero and page carousel tiles, and per-carousel scroll depth. pushScrollData
 * later flushes the scroll events, then on a background coroutine walks the component positions
 * named by each journey event through buildComponentImpressions to emit banner and tile
 * impressions. buildFunnelParams supplies the funnel keys that impression and scroll events share,
 * and addSortBarParams adds the current sort bar values to every event sent. reset cancels a
 * running impression pass and empties the collected state so the instance can be reused.
 */
package `in`.zennobex.android.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import `in`.zennobex.android.abtest.AbTestHelper
import `in`.zennobex.android.attribution.OrderAttributionHelper
import `in`.zennobex.android.common.helper.putIfNotEmpty
import `in`.zennobex.android.common.util.AppPreferences
import `in`.zennobex.android.attribution.LPAttributionHelper
import `in`.zennobex.android.core.model.HPAttributionData
import `in`.zennobex.android.domain.model.tile.PageCarouselTile
import `in`.zennobex.android.domain.model.tile.Tile
import `in`.zennobex.android.model.PageComponent
import `in`.zennobex.android.model.homepage.ExtraData
import `in`.zennobex.android.model.homepage.JourneyEvent
import `in`.zennobex.android.model.homepage.TabBase
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.util.CrashLogger

import java.util.Date

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * One instance holds the tracking state of one screen: sort bar values, the component list,
 * collected tiles and scroll depth. reset empties the collections so the instance can be reused.
 */
class HomeTrackAnalytics {
    /**
     * The caller sets these sort bar values, and addSortBarParams copies them into every event
     * this class sends. reset does not clear them.
     */
    var sortBarName = ""
    var sortBarGroupName = ""
    var isSystemSelectedSort = ""

    /**
     * Records any exception that escapes a coroutine launched in scope. pushScrollData also
     * records failures in its invokeOnCompletion callback.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    /**
     * A var because reset cancels it, and pushScrollData builds a fresh scope whenever the current
     * one is no longer active.
     */
    private var scope = CoroutineScope(Dispatchers.Default + coroutineExceptionHandler)

    /**
     * Hero tiles gathered through addHeroTile. The Hero branch of buildComponentImpressions reads
     * them in insertion order, since mutableSetOf keeps that order, and pushScrollData clears them
     * after each impression pass.
     */
    private val heroTiles = mutableSetOf<Tile>()
    /**
     * Page carousel tiles grouped by carousel id, where null is a valid key. addCarouselTile fills
     * this map, and the PageCarousel branch reads it through pageCarousel.id.
     */
    private val carouselTiles = mutableMapOf<Int?, MutableSet<PageCarouselTile>>()
    /**
     * The latest attribution per carousel id. pushScrollData turns each entry into one scroll
     * event and then empties the map.
     */
    private val carouselScrollDepth = mutableMapOf<Int?, HPAttributionData>()
    /**
     * Backing list for pageComponents. A component's index in this list is the position that
     * journey events refer to.
     */
    private val pageComponentList = mutableListOf<PageComponent>()

    //This flag will turn on if ab test flag is set 'trackhomepage_track1'
    val isHomepageAnalyticsEnabled =
        if (!AppPreferences.featureFlagHomeAnalytics) {
            // When the feature flag is off, the experiment store is never read.
            false
        } else {
            // The value is computed once, when the instance is created, so later changes to the
            // flag or the store do not reach this instance. It gates the impression stage of
            // pushScrollData.
            val store = `in`.zennobex.android.db.AppPreferences.getAbTestStore()
            val expMap = store?.experimentMap
            // A null store and an empty experiment map both give false.
            !expMap.isNullOrEmpty() && expMap.containsKey("trackhomepage_track1")
        }

    /**
     * Screen context. Its fromHomePage flag picks event names and the extra keys added in
     * buildFunnelParams, independently of the fromHomePage arguments the methods take.
     */
    var extraData: ExtraData? = null
    /**
     * Reading returns the backing list itself. Assigning copies the given items into that list,
     * replacing its previous contents.
     */
    var pageComponents: List<PageComponent>
        get() = pageComponentList
        set(value) {
            pageComponentList.clear()
            pageComponentList.addAll(value)
        }

    /**
     * Each sort bar value is written twice, once under a selected_ key and once under a plain key.
     * For example, sortBarName goes to both selected_sortbar and sortbar.
     */
    fun addSortBarParams(properties: HashMap<String, Any?>) {
        properties.putIfNotEmpty("selected_sortbar", sortBarName)
        properties.putIfNotEmpty("selected_sortbar_group", sortBarGroupName)
        properties.putIfNotEmpty("selected_sort_by", isSystemSelectedSort)
        properties.putIfNotEmpty("sortbar", sortBarName)
        properties.putIfNotEmpty("sortbar_group", sortBarGroupName)
        properties.putIfNotEmpty("sort_by", isSystemSelectedSort)
    }

    /**
     * Tiles for the same carousel id accumulate in one set, so a tile equal to one already present
     * adds nothing.
     */
    fun addCarouselTile(carouselId: Int?, pageCarouselTile: PageCarouselTile) {
        if (carouselTiles.containsKey(carouselId)) {
            carouselTiles[carouselId]?.add(pageCarouselTile)
        } else {
            carouselTiles[carouselId] = mutableSetOf(pageCarouselTile)
        }
    }

    /**
     * A null tile is ignored.
     */
    fun addHeroTile(pageCarouselTile: Tile?) {
        pageCarouselTile?.let {
            heroTiles.add(pageCarouselTile)
        }
    }
    /**
     * Cancels any impression pass still running; that pass's completion callback then records the
     * cancellation instead of calling back. Then empties the collected tiles, components and
     * scroll depth. Sort bar values and extraData are kept.
     */
    fun reset(){
        scope.cancel()
        pageComponentList.clear()
        carouselTiles.clear()
        carouselScrollDepth.clear()
        heroTiles.clear()
    }

    /**
     * Builds the funnel keys shared by banner, tile and scroll events. With fromHomePage false,
     * each of the five keys gets an lp_ prefix, so funnel_row becomes lp_funnel_row. The returned
     * map keeps insertion order.
     */
    fun buildFunnelParams(
        funnelRow:String?,
        funnelTile:String?,
        bannerName:String?,
        propertyType: String?,
        sliceId:String?,
        fromHomePage:Boolean,
        ): LinkedHashMap<String, Any?> {
        val properties = linkedMapOf<String, Any?>()
        properties.putIfNotEmpty("${if(fromHomePage) "" else "lp_"}funnel_row", funnelRow)
        properties.putIfNotEmpty(
            "${if(fromHomePage) "" else "lp_"}funnel_tile",
            if (funnelTile?.startsWith("CT", true) == true) {
                funnelTile
            } else {
                "CT$funnelTile"
            }
        )
        properties.putIfNotEmpty("${if(fromHomePage) "" else "lp_"}banner_name", bannerName)
        properties.putIfNotEmpty("${if(fromHomePage) "" else "lp_"}property_type", propertyType)
        properties.putIfNotEmpty("${if(fromHomePage) "" else "lp_"}slice_id", sliceId)
        // This branch follows extraData, not the fromHomePage argument. A caller can therefore get
        // unprefixed funnel keys together with lp_id and lp_name, or prefixed keys together with
        // funnel.
        if (extraData?.fromHomePage == true) {
            properties.putIfNotEmpty("funnel","Discover")
        } else {
            properties.putIfNotEmpty("lp_id", extraData?.landingPageId)
            properties.putIfNotEmpty("lp_name", extraData?.landingPageName)
            val orderAttributionParams =
                OrderAttributionHelper.getInstance().orderAttributionSegmentParams
            // Order attribution segment params are added last, so they replace any earlier key
            // with the same name.
            properties.putAll(orderAttributionParams)
        }
        return properties
    }

    /**
     * Adds the sort bar and funnel params into the caller's own map before sending. The
     * buildComponentImpressions branches then copy that same map, now carrying those keys, into
     * each tile entry.
     */
    fun sendBannerImpression(
        properties: HashMap<String, Any?>,
        fromHomePage:Boolean,
        funnelRow:String?,
        funnelTile:String?,
        bannerName:String?,
        propertyType: String?,
    ) {
        addSortBarParams(properties)
        properties.putAll(
            buildFunnelParams(
            funnelRow,
            funnelTile,
            bannerName,
            propertyType,
            null,
            fromHomePage
            )
        )
        // The event name comes from extraData, while the funnel key prefix came from the
        // fromHomePage argument.
        AnalyticsHelper.trackEvent(
            if(extraData?.fromHomePage == true) "banner_impression" else "lp_banner_impression",
            properties,
            false,
            false
        )
    }
    /**
     * Turns the component at one position into a list of tile impression property maps, sending
     * banner impressions along the way. A position outside pageComponents, or a component with a
     * null or empty type, yields an empty list. Each tile entry copies the component's base map
     * and then adds its own funnel params, which replace the ones the banner call put in.
     */
    private fun buildComponentImpressions(
        position: Int,
        event: JourneyEvent,
        fromHomePage: Boolean
    ): ArrayList<HashMap<String, Any?>> {
        val list = arrayListOf<HashMap<String, Any?>>()
        pageComponents.getOrNull(position)?.let { component ->
            component.type?.takeIf { it.isNotEmpty() }?.let { type ->
                val properties = hashMapOf<String, Any?>()
                // Base keys for every branch. For a type not listed below, this map is still
                // built, but nothing is added to the list.
                properties.putIfNotEmpty("type", component.type)
                properties.putIfNotEmpty("position", component.position)
                when (type) {
                    "PRODUCT_GRID_ROW" -> {
                        // The grid row's own type replaces the component type set above.
                        component.productGridRow?.let { productGridRow ->
                            properties.putIfNotEmpty(
                                "type",
                                component.productGridRow?.type
                            )
                            properties.putIfNotEmpty("position", component.position)
                            properties.putIfNotEmpty("name", productGridRow.name)
                            properties.putIfNotEmpty("cbt_id", productGridRow.id)
                            sendBannerImpression(
                                properties,
                                fromHomePage,
                                component.position?.toString(),
                                productGridRow.id?.toString(),
                                productGridRow.name,
                                component.productGridRow?.useCase
                            )
                            // One entry per item. The slice id combines rowPosition + 1 with the
                            // 1-based item index; for example, the third item of row position 0
                            // uses getSliceId(1, 3).
                            productGridRow.items?.forEachIndexed { index, item ->
                                val tileProperties = linkedMapOf<String, Any?>()
                                tileProperties.putAll(properties)
                                tileProperties.putIfNotEmpty("tile_detail_id", item.id)
                                tileProperties.putIfNotEmpty("slice_id", item.slicePosition)
                                tileProperties.putIfNotEmpty("image_url", item.image)
                                tileProperties.putIfNotEmpty("action", item.action?.type)
                                tileProperties.putIfNotEmpty("action_uri", item.action?.uri)
                                tileProperties.putIfNotEmpty("tile_grid_id", item.action?.value)
                                tileProperties.putAll(
                                    buildFunnelParams(
                                        component.position?.toString(),
                                        productGridRow.id?.toString(),
                                        productGridRow.name,
                                        component.productGridRow?.useCase,
                                        AppUtils.getSliceId(
                                            productGridRow.rowPosition + 1,
                                            index + 1
                                        ),
                                        fromHomePage
                                    )
                                )
                                list.add(tileProperties)
                            }
                        }
                    }

                    "Collection" -> {
                        component.salePlanDetail?.let { salePlanDetail ->
                            properties.putIfNotEmpty(
                                "name",
                                salePlanDetail.sectionTrackingName
                            )
                            properties.putIfNotEmpty("cbt_id", salePlanDetail.id)
                            properties.putIfNotEmpty("tile_name", salePlanDetail.name)
                            sendBannerImpression(
                                properties,
                                fromHomePage,
                                component.position?.toString(),
                                salePlanDetail.id?.toString(),
                                salePlanDetail.name,
                                salePlanDetail.useCase
                            )
                            // Collection tiles carry their 0-based tile_grid_position and no slice
                            // id.
                            salePlanDetail.tileGrid?.forEachIndexed { index, tileImage ->
                                val tileProperties = linkedMapOf<String, Any?>()
                                tileProperties.putAll(properties)
                                tileProperties.putIfNotEmpty("banner_name", salePlanDetail.name)
                                tileProperties.putIfNotEmpty("tile_grid_position", index)
                                tileProperties.putIfNotEmpty("image_url", tileImage.imageUrl)
                                tileProperties.putIfNotEmpty("width", tileImage.width)
                                tileProperties.putIfNotEmpty("height", tileImage.height)
                                tileProperties.putIfNotEmpty("action", tileImage.action_type)
                                tileProperties.putIfNotEmpty("action_uri", tileImage.actionUri)
                                tileProperties.putIfNotEmpty("tile_grid_id", tileImage.action_value)
                                tileProperties.putAll(
                                    buildFunnelParams(
                                        component.position?.toString(),
                                        salePlanDetail.id?.toString(),
                                        salePlanDetail.name,
                                        salePlanDetail.useCase,
                                        null,
                                        fromHomePage
                                    )
                                )
                                list.add(tileProperties)
                            }
                        }
                    }

                    "Hero" -> {
                        // Hero impressions come from heroTiles, not from the component, so only
                        // tiles previously passed to addHeroTile are reported.
                        component.heroCarousel?.let { carousel ->
                            properties.putIfNotEmpty(
                                "carousel_id",
                                carousel.queryParams?.get("carouselId")
                            )
                            properties.putIfNotEmpty(
                                "carousel_type",
                                carousel.queryParams?.get("carouselType")
                            )
                            properties.putIfNotEmpty("transition_type", carousel.transitionType)
                            properties.putIfNotEmpty("scroll_duration", carousel.scrollDuration)
                            // Three nested levels: hero tile, then its tile details, then each
                            // grid image. There is one entry per grid image, and a tile without
                            // details or grids adds nothing.
                            heroTiles.forEachIndexed { index, tile ->
                                val tileProperties = linkedMapOf<String, Any?>()
                                tileProperties.putAll(properties)
                                tileProperties.putIfNotEmpty("cbt_id", tile.id)
                                tileProperties.putIfNotEmpty("tile_name", tile.name)
                                tileProperties.putIfNotEmpty("start_date", tile.start_date)
                                tileProperties.putIfNotEmpty("end_date", tile.end_date)
                                tile.tile_details?.forEachIndexed { _, tileDetail ->
                                    val tileDetailProperties = linkedMapOf<String, Any?>()
                                    tileDetailProperties.putAll(tileProperties)
                                    tileDetailProperties.putIfNotEmpty(
                                        "tile_detail_id",
                                        tileDetail.tile_detail_id
                                    )
                                    tileDetail.tileGrid?.forEachIndexed { tileIndex, tileImage ->
                                        val detailProperties = linkedMapOf<String, Any?>()
                                        detailProperties.putAll(tileDetailProperties)
                                        detailProperties.putIfNotEmpty("tile_grid_position", tileIndex)
                                        detailProperties.putIfNotEmpty("image_url", tileImage.imageUrl)
                                        detailProperties.putIfNotEmpty("width", tileImage.width)
                                        detailProperties.putIfNotEmpty("height", tileImage.height)
                                        detailProperties.putIfNotEmpty("action", tileImage.action_type)
                                        detailProperties.putIfNotEmpty("action_uri", tileImage.actionUri)
                                        detailProperties.putIfNotEmpty(
                                            "tile_grid_id",
                                            tileImage.action_value
                                        )
                                        // The slice id uses row 1 and the hero tile's 1-based
                                        // index, so every grid image of the same hero tile shares
                                        // one slice id.
                                        detailProperties.putAll(
                                            buildFunnelParams(
                                                component.position?.toString(),
                                                tile.id?.toString(),
                                                tile.name,
                                                carousel.useCase,
                                                AppUtils.getSliceId(
                                                    1, index + 1
                                                ),
                                                fromHomePage
                                            )
                                        )
                                        addSortBarParams(detailProperties)
                                        // For Hero, this branch sends a banner impression per grid
                                        // image itself instead of going through
                                        // sendBannerImpression. The same map is also returned, so
                                        // pushScrollData sends it again as a tile impression.
                                        AnalyticsHelper.trackEvent(
                                            if (extraData?.fromHomePage == true) "banner_impression"
                                            else "lp_banner_impression",
                                            detailProperties,
                                            false,
                                            false
                                        )
                                        list.add(detailProperties)
                                    }
                                }
                            }
                        }
                    }

                    "TABBED_CUSTOM_TILES" -> {
                        // Only the first tab whose isSelected is true is reported. With no tab
                        // selected, the banner impression is still sent, but no tile entries are
                        // built.
                        component.tabbedData?.let { tabbedData ->
                            val selectedTabItem =
                                tabbedData.tabs?.find { it.isSelected == true }
                            // event type 1 is a tab click
                            if (event.eventType == 1 && selectedTabItem != null) {
                                sendTabClick(selectedTabItem, tabbedData.name, component.position, extraData)
                            }
                            properties.putIfNotEmpty("name", tabbedData.name)
                            properties.putIfNotEmpty("tab_id", selectedTabItem?.id)
                            properties.putIfNotEmpty(
                                "tab_name",
                                selectedTabItem?.title
                            )
                            sendBannerImpression(
                                properties = properties,
                                fromHomePage = fromHomePage,
                                funnelRow = component.position.toString(),
                                funnelTile = selectedTabItem?.customTiles?.id.toString(),
                                bannerName = selectedTabItem?.customTiles?.name,
                                propertyType = selectedTabItem?.customTiles?.useCase
                            )
                            selectedTabItem?.customTiles?.let { tileData ->
                                tileData.tile_details?.forEachIndexed { index, tileDetail ->
                                    val detailProperty = linkedMapOf<String, Any?>()
                                    detailProperty.putAll(properties)
                                    detailProperty.putIfNotEmpty(
                                        "tile_detail_id",
                                        tileDetail.tile_detail_id
                                    )
                                    // Entries here are plain HashMaps, so, unlike the other
                                    // branches, their key order is not kept.
                                    tileDetail.tileGrid.forEachIndexed { tileGridIndex, tileImage ->
                                        val tgProperty = HashMap<String, Any?>()
                                        tgProperty.putAll(detailProperty)
                                        tgProperty.putIfNotEmpty(
                                            "tile_grid_position",
                                            tileGridIndex
                                        )
                                        tgProperty.putIfNotEmpty(
                                            "image_url",
                                            tileImage.imageUrl
                                        )
                                        tgProperty.putIfNotEmpty("width", tileImage.width)
                                        tgProperty.putIfNotEmpty("height", tileImage.height)
                                        tgProperty.putIfNotEmpty(
                                            "action",
                                            tileImage.action_type
                                        )
                                        tgProperty.putIfNotEmpty(
                                            "action_uri",
                                            tileImage.actionUri
                                        )
                                        tgProperty.putIfNotEmpty(
                                            "tile_grid_id",
                                            tileImage.action_value
                                        )
                                        // The slice id pairs the 1-based tile detail index with
                                        // the 1-based grid index; for example, the second detail's
                                        // first image gives getSliceId(2, 1).
                                        tgProperty.putAll(
                                            buildFunnelParams(
                                                component.position.toString(),
                                                selectedTabItem.customTiles?.id.toString(),
                                                selectedTabItem.customTiles?.name,
                                                selectedTabItem.customTiles?.useCase,
                                                AppUtils.getSliceId(
                                                    index + 1,
                                                    tileGridIndex + 1
                                                ),
                                                fromHomePage
                                            )
                                        )
                                        list.add(tgProperty)
                                    }
                                }
                            }
                        }

                    }

                    "CustomTiles" -> {
                        component.customTilesData?.let { customTiles ->
                            properties.putIfNotEmpty("name", customTiles.name)
                            properties.putIfNotEmpty("start_date", customTiles.start_date)
                            properties.putIfNotEmpty("end_date", customTiles.end_date)
                            properties.putIfNotEmpty("cbt_id", customTiles.id)
                            properties.putIfNotEmpty("page_name", customTiles.page_name)
                            sendBannerImpression(
                                properties = properties,
                                fromHomePage = fromHomePage,
                                funnelRow = component.position.toString(),
                                funnelTile = customTiles.id.toString(),
                                bannerName = customTiles.name,
                                propertyType = customTiles.useCase
                            )
                            // Same layout as the tabbed branch, but using the component's own
                            // custom tiles instead of a selected tab's.
                            customTiles.tile_details?.forEachIndexed { index, tileDetail ->
                                val detailProperty = linkedMapOf<String, Any?>()
                                detailProperty.putAll(properties)
                                detailProperty.putIfNotEmpty(
                                    "tile_detail_id",
                                    tileDetail.tile_detail_id
                                )
                                tileDetail.tileGrid.forEachIndexed { tileGridIndex, tileImage ->
                                    val tgProperty = linkedMapOf<String, Any?>()
                                    tgProperty.putAll(detailProperty)
                                    tgProperty.putIfNotEmpty(
                                        "tile_grid_position",
                                        tileGridIndex
                                    )
                                    tgProperty.putIfNotEmpty("image_url", tileImage.imageUrl)
                                    tgProperty.putIfNotEmpty("width", tileImage.width)
                                    tgProperty.putIfNotEmpty("height", tileImage.height)
                                    tgProperty.putIfNotEmpty("action", tileImage.action_type)
                                    tgProperty.putIfNotEmpty("action_uri", tileImage.actionUri)
                                    tgProperty.putIfNotEmpty(
                                        "tile_grid_id",
                                        tileImage.action_value
                                    )
                                    tgProperty.putAll(
                                        buildFunnelParams(
                                            component.position.toString(),
                                            customTiles.id.toString(),
                                            customTiles.name,
                                            customTiles.useCase,
                                            AppUtils.getSliceId(
                                                index + 1,
                                                tileGridIndex + 1
                                            ),
                                            fromHomePage
                                        )
                                    )
                                    list.add(tgProperty)
                                }
                            }
                        }
                    }

                    "TESTIMONIALS" -> {
                        // Testimonials give a single entry: the component map itself, after the
                        // banner call, with funnel params applied again and no slice id.
                        component.testimonialData?.let { testimonialData ->
                            properties.putIfNotEmpty("cbt_id", testimonialData.id)
                            sendBannerImpression(
                                properties,
                                fromHomePage,
                                component.position.toString(),
                                testimonialData.id.toString(),
                                null,
                                testimonialData.useCase
                            )
                            properties.putAll(
                                buildFunnelParams(
                                    component.position.toString(),
                                    testimonialData.id.toString(),
                                    null,
                                    testimonialData.useCase,
                                    null,
                                    fromHomePage
                                )
                            )
                            list.add(properties)
                        }
                    }

                    "PageCarousel" -> {
                        component.pageCarousel?.let { pageCarousel ->
                            properties.putIfNotEmpty("name", pageCarousel.title)
                            properties.putIfNotEmpty("width", pageCarousel.tileWidth)
                            properties.putIfNotEmpty("height", pageCarousel.tileHeight)
                            properties.putIfNotEmpty("cbt_id", pageCarousel.id)
                            properties.putIfNotEmpty(
                                "carousel_id",
                                pageCarousel.queryParams?.get("carouselId")
                            )
                            properties.putIfNotEmpty(
                                "carousel_type",
                                pageCarousel.queryParams?.get("carouselType")
                            )
                            sendBannerImpression(
                                properties,
                                fromHomePage,
                                component.position.toString(),
                                pageCarousel.tracking,
                                pageCarousel.title,
                                pageCarousel.useCase
                            )
                            // Tiles come from carouselTiles under this carousel's id; if none were
                            // added, only the banner impression is sent. The slice id is row 1
                            // with the tile's 1-based index in insertion order, and the funnel
                            // tile is the carousel's tracking value rather than its id.
                            carouselTiles[pageCarousel.id]?.forEachIndexed { index, tile ->
                                val tileProperties = linkedMapOf<String, Any?>()
                                tileProperties.putAll(properties)
                                tileProperties.putIfNotEmpty("tile_detail_id", tile?.id)
                                tileProperties.putIfNotEmpty("banner_name", pageCarousel.title)
                                tileProperties.putIfNotEmpty("image_url", tile?.imageUrl)
                                tileProperties.putIfNotEmpty("action_uri", tile?.actionUrl)
                                tileProperties.putAll(
                                    buildFunnelParams(
                                        component.position.toString(),
                                        pageCarousel.tracking,
                                        pageCarousel.title,
                                        pageCarousel.useCase,
                                        AppUtils.getSliceId(1, index + 1),
                                        fromHomePage
                                    )
                                )
                                list.add(tileProperties)
                            }
                        }
                    }

                }
            }
        }
        return list
    }

    /**
     * Keeps only the latest attribution per carousel id: each call replaces the earlier value.
     * pushScrollData empties the map when it sends the entries.
     */
    fun putCarouselScrollDepth(carouselId: Int?, attributionData: HPAttributionData) {
        if (carouselScrollDepth.containsKey(carouselId)) {
            carouselScrollDepth[carouselId] = attributionData
        } else {
            carouselScrollDepth[carouselId] = attributionData
        }
    }

    /**
     * Sends one tile click carrying the given values. The cta key is added only when type is
     * non-null: Yes when type equals cta ignoring case, otherwise No. Unlike the impression
     * events, the third trackEvent argument here is true.
     */
    fun sendTileClick(
        action: String?,
        actionUri: String?,
        tileGridId: String?,
        name: String?,
        type: String?,
        carouselId: Int?,
        cbtId: Int?,
        width: Int?,
        height: Int?,
        imageUrl: String?,
        position: Int?,
        startDate: Date?,
        endDate: Date?
    ) {
        val properties = linkedMapOf<String, Any?>()
        properties.putIfNotEmpty("action", action)
        properties.putIfNotEmpty("action_uri", actionUri)
        properties.putIfNotEmpty("tile_grid_id", tileGridId)
        properties.putIfNotEmpty("name", name)
        properties.putIfNotEmpty("type", type)
        properties.putIfNotEmpty("carousel_id", carouselId)
        properties.putIfNotEmpty("cbt_id", cbtId)
        properties.putIfNotEmpty("width", width)
        properties.putIfNotEmpty("height", height)
        properties.putIfNotEmpty("image_url", imageUrl)
        properties.putIfNotEmpty("position", position)
        properties.putIfNotEmpty("start_date", startDate)
        properties.putIfNotEmpty("end_date", endDate)
        if (type != null) {
            properties.putIfNotEmpty(
                "cta",
                if (type.equals("cta", true)) "Yes" else "No"
            )
            properties.putIfNotEmpty("type", type)
        }
        addSortBarParams(properties)
        // The event name follows extraData, so a click gets the lp_ prefix whenever extraData is
        // null or not marked as home page.
        AnalyticsHelper.trackEvent(if (extraData?.fromHomePage == true) "tile_clicked" else "lp_tile_clicked",properties, true, false)
    }
    /**
     * Flushes the collected data in two stages. Scroll events are sent at once on the calling
     * thread. Then, only when journeyActivity is non-empty and isHomepageAnalyticsEnabled is true,
     * tile impressions are built and sent on a background coroutine. completionHandler runs only
     * after that coroutine finishes without error; when the second stage is skipped, it is never
     * called.
     */
    fun pushScrollData(journeyActivity: List<JourneyEvent>?, fromHomePage: Boolean, completionHandler: ()->Unit) {
        // Each entry sends one carousel_scrolled event, keyed by carousel id, with its last
        // stored attribution data.
        carouselScrollDepth.forEach { (carouselId, attribution) ->
            val properties = linkedMapOf<String, Any?>()
            properties.putIfNotEmpty("carousel_id", carouselId)
            // scrolled_tiles carries the slice id of the latest attribution stored for this
            // carousel.
            properties.putIfNotEmpty("scrolled_tiles", attribution?.sliceId)
            properties.putAll(buildFunnelParams(attribution?.funnelRow,
                attribution?.funnelTile,
                attribution?.bannerName,
                attribution?.propertyType,
                null,
                fromHomePage
            ))
            addSortBarParams(properties)
            // Here the event name follows the fromHomePage argument, not extraData.
            AnalyticsHelper.trackEvent(
                if (fromHomePage) "carousel_scrolled" else "lp_carousel_scrolled",
                properties,
                false,
                false
            )
        }

        // Cleared before the impression stage, so each carousel's scroll depth is reported once
        // per call, whether or not the coroutine runs.
        carouselScrollDepth.clear()
        if (!journeyActivity.isNullOrEmpty() && isHomepageAnalyticsEnabled) {
            // After reset cancels the scope, a new one is created here so later passes can still
            // run.
            if (!scope.isActive)
                scope = CoroutineScope(Dispatchers.Default + coroutineExceptionHandler)
            // The launched work reads pageComponents, heroTiles and carouselTiles on
            // Dispatchers.Default. It sees whatever the caller's add methods and the
            // pageComponents setter have stored by the time each position is processed.
            scope.launch {
                journeyActivity.forEach { activity ->
                    val endPosition = activity.maxOrNull()?.takeIf { it > 0 } ?: pageComponents.size
                    val startPosition = activity.minOrNull() ?: 0
                    for (position in startPosition..endPosition) {
                        // A failure at one position is logged, and the loop moves on to the next
                        // position.
                        try {
                            for (item in buildComponentImpressions(position, activity, fromHomePage)) {
                                // Each entry is copied and given the sort bar keys again before
                                // sending.
                                val properties = linkedMapOf<String, Any?>()
                                properties.putAll(item)
                                addSortBarParams(properties)
                                AnalyticsHelper.trackEvent(
                                    if(fromHomePage) "tile_impression" else "lp_tile_impression",
                                    properties,
                                    false,
                                    false
                                )
                            }
                        } catch (e: Exception) {
                            CrashLogger.logException(e)
                        }

                    }
                }
                // Tiles are cleared only after every journey event is processed. The next pass
                // reports hero and carousel tiles only if addHeroTile and addCarouselTile are
                // called again.
                heroTiles.clear()
                carouselTiles.clear()
            }.invokeOnCompletion { throwable ->
                if (throwable != null) {
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                } else {
                    completionHandler()
                }
            }
        }
    }

     /**
      * Stores the tab click in attribution storage and sends tab_clicked, whose name has no lp_
      * prefix in either case. The data argument's fromHomePage flag chooses the home case.
      */
     fun sendTabClick(
        tabItem: TabBase,
        tabSection: String?,
        position: Int,
        data: ExtraData?
    ) {
        // The tab's tracking value joined to its 1-based position; for example, tracking offers at
        // position 2 gives offers-3.
        val details = "${tabItem.tracking}-${position + 1}"
        if (data?.fromHomePage == true) {
            // Home page attribution stores the tracking value, the 0-based position, and details
            // in two slots.
            OrderAttributionHelper.getInstance().addAttributionData(
                null,
                tabItem.tracking,
                position,
                details,
                null,
                details,
                null,
                null,
                null,
                null,
                null
            )
        } else {
            // Off the home page, order attribution gets the funnel section and details with
            // position 0. Landing page attribution gets a slice id for row 1 and the 1-based
            // position; for example, position 2 gives getSliceId(1, 3) and the string 3.
            OrderAttributionHelper.getInstance().addAttributionData(
                null, null, 0,
                null, null, data?.funnelSection, details, null, null, null, null
            )
            LPAttributionHelper.addLPAttributionData(
                AppUtils.getSliceId(1, position + 1),
                tabItem.type,
                tabSection,
                (position + 1).toString(),
                tabItem.tracking,
                data?.landingPageName,
                data?.landingPageId
            )
        }

        val properties = linkedMapOf<String, Any?>().apply {
            putIfNotEmpty("tab_id", tabItem.id)
            putIfNotEmpty("tab_name", tabItem.title)
            putIfNotEmpty("type", tabItem.type)
            putIfNotEmpty("position", position)
        }
        addSortBarParams(properties)
        // Tab clicks pass true as the third trackEvent argument, as tile clicks do.
        AnalyticsHelper.trackEvent("tab_clicked", properties, true, false)
    }
}
