/*
 * Shows a page of mixed components in a RecyclerView: getItemViewType turns each PageComponent's
 * type string (and, for custom tiles and product grids, its sub-type, video content or column
 * count) into an integer view type, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder binds each holder with the shared ExtraData. The setters fill that one
 * ExtraData instance, which is also handed to the analytics manager, so binding and tracking read
 * the same screen context. A local broadcast receiver decides when a recommendation carousel may
 * appear in a collection card, using positions reported through onPositionChanged; release()
 * unregisters it and clears that state. Tile clicks record attribution and analytics, then open
 * the boutique search screen, pass moments to the listener, or start a deep link.
 */
package `in`.zennobex.android.adapter.homepage

import `in`.zennobex.android.db.AppPreferences
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.SearchResultsShowingBoutiquesActivity
import `in`.zennobex.android.analytics.CommonPropertiesHelper
import `in`.zennobex.android.analytics.HomeTrackAnalytics
import `in`.zennobex.android.api.model.TileImage
import `in`.zennobex.android.api.response.RecommendBoutiqueResponse
import `in`.zennobex.android.attribution.OrderAttributionHelper
import `in`.zennobex.android.common.helper.FlowTracker
import `in`.zennobex.android.common.util.HeaderFooterAdapter
import `in`.zennobex.android.components.TestimonialView
import `in`.zennobex.android.components.carousel.PageCarouselCache
import `in`.zennobex.android.components.exceptions.ViewTypeNotHandledException
import `in`.zennobex.android.attribution.LPAttributionHelper
import `in`.zennobex.android.databinding.CarouselBinding
import `in`.zennobex.android.databinding.CollectionTileBinding
import `in`.zennobex.android.databinding.CtaButtonBinding
import `in`.zennobex.android.databinding.CustomTilesBinding
import `in`.zennobex.android.databinding.ProductGridItemBindingBase
import `in`.zennobex.android.databinding.HeroContainerBinding
import `in`.zennobex.android.databinding.ItemMultiVideoBinding
import `in`.zennobex.android.databinding.ProductGridBinding
import `in`.zennobex.android.databinding.TabbedBinding
import `in`.zennobex.android.databinding.TwoItemProductGridBinding
import `in`.zennobex.android.listener.HomepageItemListener
import `in`.zennobex.android.listener.homepage.PositionListener
import `in`.zennobex.android.listener.homepage.TileActionListener
import `in`.zennobex.android.listener.homepage.ViewClickListener
import `in`.zennobex.android.model.CustomTiles
import `in`.zennobex.android.model.PageComponent
import `in`.zennobex.android.model.RecommendationDetails
import `in`.zennobex.android.model.SegmentDataModel
import `in`.zennobex.android.model.homepage.ExtraData
import `in`.zennobex.android.util.CrashLogger
import `in`.zennobex.android.util.DeepLinkHelper
import `in`.zennobex.android.viewholders.homepage.AppUpdateViewHolder
import `in`.zennobex.android.viewholders.homepage.CarouselViewHolder
import `in`.zennobex.android.viewholders.homepage.CtaButtonViewHolder
import `in`.zennobex.android.viewholders.homepage.CustomTileHelper
import `in`.zennobex.android.viewholders.homepage.CustomTilesViewHolder
import `in`.zennobex.android.viewholders.homepage.CollectionTileViewHolder
import `in`.zennobex.android.viewholders.homepage.GridVideoViewHolder
import `in`.zennobex.android.viewholders.homepage.HeroViewHolder
import `in`.zennobex.android.viewholders.homepage.HomepageViewHolderFactory
import `in`.zennobex.android.viewholders.homepage.ThreeItemProductGridViewHolder
import `in`.zennobex.android.viewholders.homepage.TabbedViewHolder
import `in`.zennobex.android.viewholders.homepage.TwoItemProductGridViewHolder
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * The context is held weakly and dereferenced here and in init; the base adapter receives whatever
 * context.get() returns at construction.
 */
class CollectionsAdapter(
  context: WeakReference<Context>,
  screenId: String?,
  val homeTrackAnalyticManager: HomeTrackAnalytics
) : HeaderFooterAdapter<PageComponent?>(
  context.get()
), PositionListener, TileActionListener {

  /**
   * Receives item updates, tab-attached events and moments clicks; it is also passed into several
   * holders when they are created, so set it before the first layout.
   */
  private var adapterListener: HomepageItemListener? = null
  private var inAppUpdateViewListener: AppUpdateViewHolder.AppUpdateListener? = null
  private var carouselScrollListener: ViewClickListener? = null
  /**
   * One instance for the adapter's lifetime; setters change it in place, so holders bound after a
   * setter call see the new values.
   */
  private val extraData = ExtraData()

  // RFYC carousel state
  private var mRecommendationDetails: RecommendationDetails? = null
  /**
   * Counts accepted carousel broadcasts. Once it equals hideRate, later broadcasts are ignored;
   * with hideRate 3, three are accepted, and with hideRate 0 none are.
   */
  private var rfycShowCounter = 0
  /**
   * This class only reads and clears this map; it is passed into bindCollection. The receiver
   * looks it up by collection id and skips ids whose value is true.
   */
  private val rfycCarouselState = LinkedHashMap<Int, Boolean>()
  /**
   * Latest accepted response per collection id, written by the receiver and passed to collection
   * holders on bind.
   */
  private val rfycResponses = LinkedHashMap<Int, RecommendBoutiqueResponse>()
  private val rfycCarouselAdapters = LinkedHashMap<Int, CarouselAdapter>()
  /**
   * Used as a set of distinct positions, where key and value are both the position; its size is
   * compared with showRate and it is cleared each time a carousel is accepted.
   */
  private val rfycBoutiqueVisitsCounter = LinkedHashMap<Int, Int>()
  /**
   * Passed to tabbed and custom-tile holders on bind; this class only ever sets it to -1.
   */
  private var timerStoreId: Int = -1

  // Broadcast receiver registered on init, unregistered on release()
  private val showRfycBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
    // Each check returns early, so nothing changes unless every gate passes, and the counter and
    // card update happen only at the end.
    override fun onReceive(context: Context, intent: Intent) {
      val recommendationDetails = mRecommendationDetails ?: return
      val shouldHideRfyc = rfycShowCounter == recommendationDetails.hideRate
      if (!recommendationDetails.status || shouldHideRfyc) return
      if (intent.action.equals("show_rfyc_carousel", ignoreCase = true)) {
        // A missing extra reads as 0, which is then treated as no collection.
        val collectionId = intent.getIntExtra("collection_id", 0)

        @Suppress("DEPRECATION")
        val response: RecommendBoutiqueResponse? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          intent.getSerializableExtra("rfyc_response", RecommendBoutiqueResponse::class.java)
        } else {
          intent.getSerializableExtra("rfyc_response") as? RecommendBoutiqueResponse
        }
        // A null response and an empty boutique list are both treated as nothing to show.
        val hasBoutiques = response?.boutiqueList?.isNotEmpty() == true
        if (collectionId == 0 || !hasBoutiques) return

        // After the first load, wait until showRate positions have been counted
        val canShow = firstLoad || rfycBoutiqueVisitsCounter.size >= recommendationDetails.showRate
        if (!canShow) return
        // The gate is reset before the already-shown check, so a broadcast for a collection
        // already marked as shown still uses up the counted positions.
        firstLoad = false
        rfycBoutiqueVisitsCounter.clear()
        val alreadyShown = rfycCarouselState[collectionId]
        if (alreadyShown != null && alreadyShown) return

        // The response cannot be null here because hasBoutiques was true.
        response?.let { rfycResponses[collectionId] = it }
        rfycShowCounter++
        // Update the collection card whose sale plan matches the id
        items.forEachIndexed { index, item ->
          if (item?.type.equals("Collection", ignoreCase = true) && item != null &&
            item.salePlanDetail?.id == collectionId
          ) {
            // The card stays in place; onTileDismissed reports its index to the listener as
            // an item update.
            onTileDismissed(index)
          }
        }
      }
    }
  }
  /**
   * Initialisers run in source order: this sets false and the later init block sets true. If init
   * were moved above this line, firstLoad would end up false and the first carousel would wait for
   * showRate positions.
   */
  private var firstLoad = false

  /**
   * getItemViewType and onCreateViewHolder must agree on these values. CUSTOM_TILE has no case in
   * onCreateViewHolder, so it goes to the factory fallback.
   */
  companion object {
    private const val HERO = 10000
    private const val COLLECTION = 10001
    private const val CUSTOM_TILE = 10002
    private const val CUSTOM_TILE_SUBTYPE_TIP = 100021
    private const val CUSTOM_TILE_SUBTYPE_COLLECTION = 100022
    private const val TABBED_CUSTOM_TILES = 400001
    private const val PAGE_CAROUSEL = 400000
    private const val TESTIMONIAL = 400002
    private const val VIDEO_COMPONENT = 100256
    private const val VIEW_TYPE_CTA_BUTTON = 400004
    private const val VIEW_TYPE_TWO_PRODUCT_GRID_ROW = 400005
    private const val VIEW_TYPE_THREE_PRODUCT_GRID_ROW = 400006
    private const val VIEW_TYPE_IN_APP_UPDATE = 10022
  }

  /**
   * The analytics manager gets the same ExtraData object, so later setter changes reach it as
   * well. The receiver is registered only if the context is still alive.
   */
  init {
    extraData.screenId = screenId
    homeTrackAnalyticManager.extraData = extraData
    context.get()?.let {
      val filter = IntentFilter()
      filter.addAction("show_rfyc_carousel")
      LocalBroadcastManager.getInstance(it)
        .registerReceiver(showRfycBroadcastReceiver, filter)
    }
    firstLoad = true
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // Header and footer rows are handled by HeaderFooterAdapter. This check and the bounds check
    // keep items from being indexed outside its range.
    if (isFooterPosition(position) || isHeaderPosition(position)) return
    if (position < 0 || position >= items.size) return
    val pageComponent = items[position] ?: return

    // Dispatch goes by holder class, not by view type, so a holder made by the factory fallback
    // matches none of these branches and is left unbound.
    when (holder) {
      is HeroViewHolder -> {
        holder.bindHeroComponent(pageComponent, extraData)
        // The forced refresh set by forceRemoteRefresh applies to the next hero bind only; this
        // resets it afterwards.
        extraData.forceFromRemote = false
      }
      is CarouselViewHolder -> holder.bindCarousel(pageComponent.pageCarousel, extraData)
      is TabbedViewHolder -> holder.bind(pageComponent, timerStoreId, extraData)
      is TestimonialView.TestimonialViewHolder -> holder.bindComponent(pageComponent)
      is CollectionTileViewHolder -> holder.bindCollection(
        pageComponent,
        extraData,
        mRecommendationDetails,
        rfycResponses,
        rfycCarouselState,
        rfycCarouselAdapters,
        carouselScrollListener,
        this
      )
      is CustomTilesViewHolder -> holder.bind(pageComponent)
      is CustomTileHelper -> {
        holder.bind(pageComponent, pageComponent.customTilesData, timerStoreId, extraData.fromHomePage)
      }
      is AppUpdateViewHolder -> {
        // Reads the item at bindingAdapterPosition rather than the position argument.
        val appUpdateStatus = items[holder.bindingAdapterPosition]?.appUpdateStatus
        AppUpdateViewHolder.bindUpdateState(holder.itemView , inAppUpdateViewListener , appUpdateStatus)
      }
      is CtaButtonViewHolder ->
        holder.bind(pageComponent.ctaButton, extraData)
      is TwoItemProductGridViewHolder ->
        holder.bind(pageComponent, extraData)
      is ThreeItemProductGridViewHolder ->
        holder.bind(pageComponent, extraData)
      is GridVideoViewHolder ->
        holder.bindGrid(pageComponent, pageComponent.customTilesData)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    // The base adapter is asked first; a non-null holder from it is returned unchanged.
    val viewHolder: ViewHolder? = super.onCreateViewHolder(parent, viewType)

    return viewHolder ?: when (viewType) {
      HERO -> {
        val binding = DataBindingUtil.inflate(inflater, R.layout.layout_hero_carousel_container, parent, false) as HeroContainerBinding
        HeroViewHolder(binding, homeTrackAnalyticManager)
      }
      PAGE_CAROUSEL -> {
        val binding = DataBindingUtil.inflate(inflater, R.layout.layout_page_carousel_container, parent, false) as CarouselBinding
        CarouselViewHolder(binding, homeTrackAnalyticManager)
      }
      // Built directly from a TestimonialView rather than inflated from a layout.
      TESTIMONIAL -> TestimonialView.TestimonialViewHolder(TestimonialView(context))
      TABBED_CUSTOM_TILES -> {
        val binding = DataBindingUtil.inflate(inflater, R.layout.tabbed_custom_tiles, parent, false) as TabbedBinding
        TabbedViewHolder(binding, adapterListener, this)
      }
      VIDEO_COMPONENT -> {
        val bundle = Bundle().apply {
          // Reads fromHomePage through the manager's extraData, which is the same object as
          // extraData after init. Landing page extras are added only off the home page.
          putBoolean("isFromHomePage", homeTrackAnalyticManager.extraData?.fromHomePage ?: false)
          if (!extraData.fromHomePage) {
            putString("lp_name", extraData.landingPageName)
            putString("lp_id", extraData.landingPageId)
          }
        }
        val binding = DataBindingUtil.inflate(inflater, R.layout.item_video, parent, false) as ItemMultiVideoBinding
        GridVideoViewHolder(binding, bundle, this)
      }
      CUSTOM_TILE_SUBTYPE_TIP -> CustomTilesViewHolder(CustomTilesBinding.inflate(inflater, parent), this)
      CUSTOM_TILE_SUBTYPE_COLLECTION -> {
        val binding = DataBindingUtil.inflate(inflater, R.layout.customtiles_grid_wrapper, parent, false) as ProductGridItemBindingBase
        CustomTileHelper(binding, this)
      }
      COLLECTION -> {
        val binding = DataBindingUtil.inflate(inflater, R.layout.layout_collection_tile, parent, false) as CollectionTileBinding
        CollectionTileViewHolder(binding)

      }
      VIEW_TYPE_IN_APP_UPDATE -> {
        val view = inflater.inflate(R.layout.layout_in_app_update, parent, false)
        AppUpdateViewHolder(view)
      }
      VIEW_TYPE_CTA_BUTTON -> CtaButtonViewHolder(CtaButtonBinding.inflate(inflater, parent), adapterListener, homeTrackAnalyticManager)
      VIEW_TYPE_TWO_PRODUCT_GRID_ROW -> {
        val binding = DataBindingUtil.inflate(inflater, R.layout.two_product_component, parent, false) as TwoItemProductGridBinding
        TwoItemProductGridViewHolder(binding, adapterListener, homeTrackAnalyticManager)
      }
      VIEW_TYPE_THREE_PRODUCT_GRID_ROW -> {
        val binding = DataBindingUtil.inflate(inflater, R.layout.three_product_component, parent, false) as ProductGridBinding
        ThreeItemProductGridViewHolder(binding, adapterListener, homeTrackAnalyticManager)
      }
      else -> HomepageViewHolderFactory.create(parent)
    }
  }

  override fun onViewAttachedToWindow(holder: ViewHolder) {
    if (holder is TabbedViewHolder) {
      // getOrNull returns null for an unknown position such as -1, so nothing is sent.
      val tabbedData = items.getOrNull(holder.bindingAdapterPosition)?.tabbedData
      tabbedData?.let { adapterListener?.onHomepageItemClick(HomeEvent.TabComponentAttached(it)) }
    }
  }

  /**
   * Only the two custom-tile holder kinds get a detach call; other holders are left alone.
   */
  override fun onViewDetachedFromWindow(holder: ViewHolder) {
    (holder as? CustomTileHelper)?.onDetached()
    (holder as? CustomTilesViewHolder)?.onDetached()
  }

  /**
   * Binding is done in the onBindViewHolder override, so this hook does nothing.
   */
  override fun onBindItem(holder: ViewHolder, position: Int) = Unit

  override fun onTileClicked(
    image: TileImage,
    tiles: CustomTiles,
    tileId: String,
    position: Int,
    deepLinkSource: String?
  ) {
    // Adjusts for a sort divider row. With the divider at 3, a click at 5 gives 4 and a click at 2
    // stays 2; row extras later add 1.
    val localPos = if (extraData.hasSortDivider && extraData.sortDividerPosition <= position) position - 1 else position
    // A tile with no action URI is ignored before any tracking is recorded.
    if (image.actionUri.isNullOrEmpty()) return

    CommonPropertiesHelper.getInstance().addCommonProperty("CT" + tiles.id)

    // The home page records section attribution; other pages record only the tile id in order
    // attribution, plus landing-page attribution.
    if (extraData.fromHomePage) {
      OrderAttributionHelper.getInstance().addAttributionData(
        null, "CT${tiles.id}", position, tiles.sectionTrackingName,
        null, tiles.sectionTrackingName, "CT${tiles.id}",
        deepLinkSource, tiles.name, tiles.useCase
      )
    } else {
      OrderAttributionHelper.getInstance().addAttributionData(
        null, null, 0, null, null, null, "CT${tiles.id}", null, null, null
      )
      LPAttributionHelper.addLPAttributionData(
        deepLinkSource, tiles.useCase, tiles.name, position.toString(), "CT${tiles.id}",
        extraData.landingPageName, extraData.landingPageId
      )
    }

    // Analytics is sent for every tile that has an action, before navigation is chosen.
    homeTrackAnalyticManager.sendTileClick(
      image.action_type, image.actionUri, image.action_value, tiles.name, tiles.type,
      null, tiles.id, image.width, image.height, image.imageUrl, tiles.position, tiles.start_date, tiles.end_date
    )

    // The URI is lowercased before the match, so differences in case still select these branches.
    val resolvedUri = image.actionUri.lowercase(Locale.getDefault())
    when (resolvedUri) {
      "zennobex://sale" -> {
        // Sale and bestsellers both open the boutique search screen through createTileIntent and
        // differ only in page name and title.
        startTileActivity(createTileIntent("sale", tiles), "Sale", localPos, image)
        return
      }
      "zennobex://bestsellers" -> {
        startTileActivity(createTileIntent("FB", tiles), "Bestsellers", localPos, image)
        return
      }
      "zennobex://upcoming" -> {
        val intent = Intent(context, SearchResultsShowingBoutiquesActivity::class.java)
        intent.putExtra("IS_UPCOMING_BOUTIQUES", true)
        intent.putExtra("INTENT_EXTRA_TITLE", "Upcoming boutiques")
        intent.putExtra("from_location", context.getString(R.string.segment_custom_tile))
        val type = tiles.type
        var customTileType = ""
        if (!TextUtils.isEmpty(type)) {
          val lowerType = type.lowercase(Locale.getDefault())
          // Lowercases the type and capitalises its first letter, so "SALE" becomes "Sale".
          // replaceFirst with String arguments replaces literally, and the first match is the
          // first character.
          customTileType = lowerType.replaceFirst(lowerType.substring(0, 1), lowerType.substring(0, 1).uppercase(Locale.getDefault()))
        }
        intent.putExtra("custom_tile_type", customTileType)
        intent.putExtra("custom_tile_id", tiles.id)
        // Rows are 1-based in extras, so localPos 0 is sent as 1.
        intent.putExtra("row", (localPos + 1))
        intent.putExtra("IMAGE_URL", image.imageUrl)
        context.startActivity(intent)
        return
      }
    }

    val navSrc = FlowTracker.resolveNavigationSource()
    // When navigation came from a section (cover, collections or store), the deep link source and
    // from-screen sent below are blank.
    val isSectionSource = navSrc != null && (navSrc.endsWith("_cover") || navSrc.endsWith("_collections") || navSrc.endsWith("_store"))

    if (image.actionUri.equals("zennobex://moments", ignoreCase = true)) {
      val model = SegmentDataModel().apply {
        fromScreen = "Discover"
        fromLocation = context.getString(R.string.from_custom_tile)
        customTileId = tiles.id
        this.position = (localPos + 1)
      }
      // With tile id 7 and position 3 the key is "customTilesId_7_7_3"; the id appears twice.
      val tileIdKey = "customTilesId_" + tiles.id + "_" + tiles.id + "_" + model.position
      AppPreferences.getEditor().putString("customTileId", tileIdKey).apply()
      // Moments are handed to the listener instead of being opened here.
      adapterListener?.onHomepageItemClick(HomeEvent.MomentsClicked(model, 2, image, tiles))
      return
    }

    val deepLinkSrc = if (isSectionSource) "" else navSrc
    val fromScreen = if (isSectionSource) "" else extraData.fromScreen
    val fromPageBundle = Bundle().apply {
      putString("FROM_PAGE", extraData.fromPage)
    }
    // All other URIs go to DeepLinkHelper with a 1-based row and the current fromPage.
    DeepLinkHelper.startDeepLink(
      context, image.actionUri, tiles.name, image.action_type,
      deepLinkSrc, fromScreen, context.getString(R.string.segment_custom_tile),
      tiles.type, (localPos + 1), tiles.id, fromPageBundle
    )
  }

  /**
   * Takes a 0-based row and stores it 1-based, next to the title and image URL.
   */
  fun startTileActivity(intent: Intent, title: String?, row: Int, image: TileImage) {
    intent.putExtra("INTENT_EXTRA_TITLE", title)
    intent.putExtra("isBSORSale", true)
    intent.putExtra("row", row + 1)
    intent.putExtra("IMAGE_URL", image.imageUrl)
    context.startActivity(intent)
  }

  // Records [position] unless its RFYC carousel state is already true
  override fun onPositionChanged(position: Int) {
    // Positions already recorded are skipped, so the map's size counts distinct positions;
    // positions whose state is true are not recorded.
    when {
      rfycBoutiqueVisitsCounter.containsKey(position) -> return
      !rfycCarouselState.containsKey(position) || rfycCarouselState[position] != true ->
        rfycBoutiqueVisitsCounter[position] = position
      else -> Unit
    }
  }

  // Forwards an item update for [position] to the adapter listener
  override fun onTileDismissed(position: Int) {
    adapterListener?.onHomepageItemClick(HomeEvent.OnItemUpdate(position))
  }

  /**
   * Asks for the first page of 20 results; the parameters travel as a serializable HashMap extra.
   */
  fun createTileIntent(pageName: String, tiles: CustomTiles): Intent {
    val intent = Intent(context, SearchResultsShowingBoutiquesActivity::class.java)
    intent.putExtra("INTENT_EXTRA_PARAM", hashMapOf(
      Pair("pageNo", 1),
      Pair("pageSize", 20),
      Pair("pageName", pageName),
      Pair("customTilesId", tiles.id)
    ))
    return intent
  }

  /**
   * Listeners must be set before holders are created, because onCreateViewHolder passes the
   * current value into holders.
   */
  fun setAdapterListener(adapterListener: HomepageItemListener?) {
    this.adapterListener = adapterListener
  }

  fun setFromPage(fromPage: String?) {
    extraData.fromPage = fromPage
  }

  fun setTotalCount(totalCount: Int) {
    extraData.totalCount = totalCount
  }

  fun setSortBy(sortBy: String?) {
    extraData.sortBy = sortBy
  }

  fun setSortBar(sortBar: String?) {
    extraData.sortBar = sortBar
  }

  fun setSortBarGroup(sortBarGroup: String?) {
    extraData.sortBarGroup = sortBarGroup
  }

  fun setAddFromDetails(addFromDetails: String?) {
    extraData.addFromDetails = addFromDetails
  }

  fun setScreenId(screenId: String?) {
    extraData.screenId = screenId
  }

  fun setFromScreen(fromScreen: String?) {
    extraData.fromScreen = fromScreen
  }

  /**
   * Re-assigns the manager's extraData so analytics reads the updated home-page flag.
   */
  fun setFromHomePage(fromHomePage: Boolean) {
    extraData.fromHomePage = fromHomePage
    homeTrackAnalyticManager.extraData = extraData
  }

  fun setLandingPage(landingPageId: Int, landingPageName: String?) {
    // The id is stored as a String; it is later put into the video bundle and the landing-page
    // attribution.
    extraData.landingPageId = landingPageId.toString()
    extraData.landingPageName = landingPageName
    homeTrackAnalyticManager.extraData = extraData
  }

  fun setSortingData(sortingData: LinkedHashMap<String, Any>?) {
    extraData.sortingData = sortingData
  }

  fun setInAppUpdateViewListener(inAppUpdateViewListener: AppUpdateViewHolder.AppUpdateListener?) {
    this.inAppUpdateViewListener = inAppUpdateViewListener
  }

  fun setCarouselScrollListener(carouselScrollListener: ViewClickListener?) {
    this.carouselScrollListener = carouselScrollListener
  }

  fun resetTimerStoreId() {
    timerStoreId = -1
  }

  /**
   * Unknown or null types fall through to the base adapter's view type.
   */
  override fun getItemViewType(index: Int): Int {
    val component = items.getOrNull(index)
    val type = component?.type

    if (component != null && type != null) {
      when (type) {
        "PageCarousel" -> return PAGE_CAROUSEL
        "InAppUpdate" -> return VIEW_TYPE_IN_APP_UPDATE
        "Collection" -> return COLLECTION
        "Hero" -> return HERO
        "TESTIMONIALS" -> return TESTIMONIAL
        "CTA_BUTTON" -> return VIEW_TYPE_CTA_BUTTON
        "CustomTiles" -> {
          // Order matters: a video tile wins over the TIP and Collection sub-types, so a TIP tile
          // containing a video grid item becomes VIDEO_COMPONENT. An empty or null sub-type gives
          // CUSTOM_TILE.
          if (!component.customTilesData?.type.isNullOrEmpty()) {
            val hasVideo = component.customTilesData?.tile_details?.any { detail ->
              detail?.tileGrid?.any { "video".equals(it.mimeType, ignoreCase = true) } == true
            } ?: false
            return when {
              hasVideo -> VIDEO_COMPONENT
              component.customTilesData?.type.equals("TIP", ignoreCase = true) -> CUSTOM_TILE_SUBTYPE_TIP
              component.customTilesData?.type.equals("Collection", ignoreCase = true) -> CUSTOM_TILE_SUBTYPE_COLLECTION
              else -> CUSTOM_TILE
            }
          }
          return CUSTOM_TILE
        }
        "TABBED_CUSTOM_TILES" -> return TABBED_CUSTOM_TILES
        "PRODUCT_GRID_ROW" -> {
          val columns = component.productGridRow?.layoutInfo?.columns
          // Only an explicit 2 gives the two-column row; null, 3 or any other count uses the
          // three-column row.
          return if (columns != null && columns == 2) VIEW_TYPE_TWO_PRODUCT_GRID_ROW else VIEW_TYPE_THREE_PRODUCT_GRID_ROW
        }
      }
    }

    val viewType = super.getItemViewType(index)
    // Zero from the base adapter means the type was not handled; it is logged but still returned.
    if (viewType == 0) {
      CrashLogger.logException(ViewTypeNotHandledException("Unhandled viewType: " + component?.type))
    }
    return viewType
  }

  /**
   * Also clears all cached page carousels, so carousels reload along with the next hero bind.
   */
  fun forceRemoteRefresh() {
    extraData.forceFromRemote = true
    PageCarouselCache.clearAll()
  }

  fun setFunnelSectionNew() {
    extraData.funnelSection = "New"
  }

  /**
   * The deepLinkSource argument is only used for the skip check; the link itself is started with
   * extraData.addFromDetails as its source.
   */
  fun openDeepLink(
    context: Context,
    ctaId: Int?,
    actionUri: String?,
    deepLinkSource: String?,
    actionType: String?,
    sourceBundle: Bundle?
  ) {
    if (actionUri.isNullOrEmpty() || deepLinkSource == "NO_ACTION") return
    // A bundle passed by the caller is changed in place by adding FROM_PAGE.
    val bundle = sourceBundle ?: Bundle()
    bundle.putString("FROM_PAGE", extraData.fromPage)
    DeepLinkHelper.startDeepLink(
      context, actionUri, "", "", extraData.addFromDetails, extraData.fromScreen,
      actionType, "", 1, ctaId, bundle
    )
  }

  /**
   * Until this is set, the receiver ignores every carousel broadcast.
   */
  fun setRecommendationDetails(recommendationDetails: RecommendationDetails?) {
    mRecommendationDetails = recommendationDetails
  }

  // Clears all RFYC carousel state
  fun clearRfycState() {
    rfycCarouselState.clear()
    rfycResponses.clear()
    rfycCarouselAdapters.clear()
    rfycBoutiqueVisitsCounter.clear()
  }

  /**
   * Must be called when the adapter is discarded; otherwise the receiver stays registered with
   * LocalBroadcastManager and keeps this adapter reachable.
   */
  fun release() {
    clearRfycState()
    LocalBroadcastManager.getInstance(context).unregisterReceiver(showRfycBroadcastReceiver)
    inAppUpdateViewListener = null
  }
}
