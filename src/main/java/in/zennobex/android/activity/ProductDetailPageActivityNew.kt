package `in`.zennobex.android.activity

import android.animation.TimeInterpolator
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.text.TextUtils
import android.util.Range
import android.view.GestureDetector
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.perf.metrics.Trace
import `in`.zennobex.android.R
import `in`.zennobex.android.abtest.AbTestHelper
import `in`.zennobex.android.activity.base.ProductDetailBaseActivity
import `in`.zennobex.android.adapter.ContentImageAdapter
import `in`.zennobex.android.adapter.ProductAttributeAdapter
import `in`.zennobex.android.adapter.ProductDetailAdapter
import `in`.zennobex.android.adapter.ProductImageCarouselAdapter
import `in`.zennobex.android.adapter.RecommendationAdapter
import `in`.zennobex.android.adapter.SkuSelectAdapter
import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.analytics.facebook.FacebookEventLogger
import `in`.zennobex.android.api.response.ProductAttributesListResponse
import `in`.zennobex.android.api.response.ProductDetailResponse
import `in`.zennobex.android.api.response.ProductRecommendationResponse
import `in`.zennobex.android.api.response.RecommendationSectionResponse
import `in`.zennobex.android.application.HsApplication
import `in`.zennobex.android.attribution.AttributionData
import `in`.zennobex.android.attribution.DoorwayAttributionHelper
import `in`.zennobex.android.common.helper.ScrollTrackingHelper
import `in`.zennobex.android.common.model.ScrollEventDataModel
import `in`.zennobex.android.components.carousel.AutoScrollPager
import `in`.zennobex.android.databinding.ExpandableListBinding
import `in`.zennobex.android.db.AppPreferences
import `in`.zennobex.android.domain.model.pagecarousel.PageCarousel
import `in`.zennobex.android.fragment.PinCodeBottomSheet2
import `in`.zennobex.android.fragment.ProductDetailTabFragment
import `in`.zennobex.android.fragment.ProductDetailsBottomSheet
import `in`.zennobex.android.interfaces.SortMarkerCallback
import `in`.zennobex.android.listener.ItemScrollListener
import `in`.zennobex.android.model.DeliveryMessage
import `in`.zennobex.android.network.widget.NetworkImageView
import `in`.zennobex.android.util.MemoryMonitor
import `in`.zennobex.android.util.ui.DisplayScaleUtil

class ProductDetailPageActivityNew : ProductDetailBaseActivity(), View.OnClickListener,
    MemoryMonitor.MemoryListener, SortMarkerCallback, ItemScrollListener.ScrollTagTarget,
    ScrollTrackingHelper.DepthCalculator, GestureDetector.OnGestureListener,
    RecyclerView.OnItemTouchListener {

    private lateinit var enterPinCodeFragment: PinCodeBottomSheet2

    //RecyclerView Adapters
    private lateinit var contentAdapter: ContentImageAdapter

    private lateinit var recommendedCategoryLayout: LinearLayout
    private lateinit var productRecommendationsContainerLayout:LinearLayout

    private val PAGE_TOTAL_COMPONENTS = 2
    private var carouselScrollDepth = HashMap<Int, Int>()
    private var fromLogin = false
    private var loggedInFromCart = true
    private var pdpTitle: String? = ""
    private var peopleAlsoLikeScrollEventStarted = false
    private lateinit var deliveryMessages: List<DeliveryMessage>

    private lateinit var eddInfoTV: TextView
    private lateinit var eddPrefixMsgTV: TextView
    private lateinit var eddTitle: TextView
    private lateinit var eddCardView: CardView
    private lateinit var eddCardViewSubInfo: TextView
    private lateinit var iconDelivery: NetworkImageView
    private lateinit var iconReturns: NetworkImageView
    private lateinit var iconExchange: NetworkImageView
    private lateinit var eddSuggestionMessage: TextView
    private lateinit var subTextInfoCOD: TextView
    private lateinit var subTextInfoReturns: TextView
    private lateinit var subTextInfoExchange: TextView
    private lateinit var textInfoReturns: TextView
    private lateinit var textInfoCOD: TextView
    private lateinit var textInfoExchange: TextView
    private lateinit var codParentLayout: LinearLayout
    private lateinit var returnParentLayout: LinearLayout
    private lateinit var exchangeParentLayout: LinearLayout
    private lateinit var exchangeDivider: View
    private lateinit var returnDivider: View
    private lateinit var returnExchangeParentLL: LinearLayout
    private lateinit var returnExchangeDivider: View
    private lateinit var deliveryMessageCardLayout: androidx.appcompat.widget.LinearLayoutCompat
    private lateinit var deliveryMessageWrongInfoLayout: androidx.appcompat.widget.LinearLayoutCompat
    private lateinit var editPincodeLayout: RelativeLayout
    private lateinit var pincodeValueText: TextView
    private lateinit var checkPincode: TextView
    private lateinit var detailsDivider: View
    private lateinit var seeDetails: TextView
    private lateinit var eddMsgNotDeliverableText: TextView
    private lateinit var detailsDescription: TextView
    private lateinit var deliveryDivider: View
    private lateinit var deliveryEstimatesParentLL: ConstraintLayout
    private lateinit var preOrderInfo: ImageView

    //Views
    private lateinit var pdpImageHeaderLoopingAdapter: ProductImageCarouselAdapter
    private lateinit var autoScrollPager: AutoScrollPager

    lateinit var binding: ExpandableListBinding
    private lateinit var header: View
    private lateinit var mScrollHelper: ScrollTrackingHelper
    private lateinit var gestureDetectorCompat: GestureDetectorCompat
    private lateinit var recommendationsTitleContainer: LinearLayout
    private lateinit var peopleAlsoLikeRecommendationContainer:LinearLayout
    private lateinit var mPoints: RadioGroup
    private var productName: TextView? = null
    private lateinit var hsBrandLabel: TextView
    private lateinit var recommendationTitle: TextView
    private lateinit var recommendedBoutiqueName: TextView
    private lateinit var regularPrice: TextView
    private lateinit var retailPrice: TextView
    private lateinit var mSkus: List<ProductDetailResponse.SimpleSku>
    private lateinit var mRecommendedProductsAdapter: RecommendationAdapter
    private lateinit var peopleAlsoLikeRecommendedProductsAdapter: RecommendationAdapter
    private var listItemsRecommendationResponse: ProductRecommendationResponse? = null
    private var mProductRecommendationResponse: ProductRecommendationResponse? = null
    private var peopleAlsoLikeProductRecommendationResponse: ProductRecommendationResponse? = null
    private var recommendationSectionResponse: RecommendationSectionResponse? = null
    private var mProductAttributesResponse: ProductAttributesListResponse? = null
    private var mProductId = 0
    private var quantity = 0

    // The carousel is shown only for users in the collaborative visibility variant
    private var showPeopleAlsoLikeCarousel = run {
        AbTestHelper.getInstance().javaClass
        val experimentStore = AppPreferences.getAbTestConfig()
        val hideCarousel = if (experimentStore != null && experimentStore.experiments != null &&
            experimentStore.experiments.size > 0
        ) {
            val experiments = experimentStore.experiments
            if (experiments != null && experiments.size > 0 &&
                !experiments.containsKey("collaborativevisibility_baseline")
            ) {
                !experiments.containsKey("collaborativevisibility_collabvisibility")
            } else {
                true
            }
        } else {
            true
        }
        !hideCarousel
    }

    private var fromPlp = ""
    private var recoFilter: String? = ""
    private var similarRecoType: String? = null
    private var screenId: String? = null

    //Analytics
    private lateinit var localAddFrom: String
    private var localAddFromDetails: String? = null
    private var localAttributionData: AttributionData? = null

    private var isFromUpcoming = false
    private var fromLoginForReminder = false
    private var hasSelectedSizeFilter = false

    private var showingProductRecommendation = false
    private var showingProductAttributes = false

    private lateinit var recyclerItemScrollListener: ItemScrollListener
    private var listViewHeight = 0
    private var footerViewHeight = 0

    private var pageComponentsCount = 0
    private var imageCount = 0
    private var totalRecosRequired = 0
    private var recoCounter = 0
    private var getAddToCartUserType: String? = null
    private var localAttributionDataForScroll: Map<String, Any?> = HashMap()
    private var plpNameForScrollEvent: String = ""
    private var scrollEventStarted = false
    private var mHorizontalScrollData: ScrollEventDataModel? = null
    private var peopleAlsoLikeScrollData: ScrollEventDataModel? = null
    private var mScreenName = "PDP"

    private lateinit var shopAlikeProductsCarsousel: RecyclerView
    private var qtyCounter = 0

    private lateinit var peopleAlsoLikeRecyclerItemScrollListener: ItemScrollListener
    private lateinit var peopleAlsoLikeHorizontalScrollView: RecyclerView

    // new UI looping carousel
    private lateinit var mHorizontalScrollRecyclerView: RecyclerView
    private lateinit var shopAlikeProductsAdapter: RecommendationAdapter
    private var facebookAppEventsHelper: FacebookEventLogger? = HsApplication.getInstance().facebookEventLogger
    private var peopleAlsoLikeRecommendationsLayout: LinearLayout? = null
    private var peopleAlsoLikeScrollHelper: ScrollTrackingHelper? = null
    private var peopleAlsoLikeRecommendationsTitle: TextView? = null

    private var productShippingInfo: String? = null

    private lateinit var promoLayout: RelativeLayout
    private lateinit var seeSimilarTextView: TextView
    private lateinit var similarTag: RelativeLayout
    private var productRecoViewed = false
    private var aPlusContentViewed = false
    private var doorwaysViewed = false
    private var aPlusContentHeight = 0
    private var heightTillProductAttributes = 0

    private var isFromBuyNowBtn = false
    private var fromPicker = false
    private var isNotify = false

    private var restTime: TextView? = null
    private var remainingTime: CardView? = null
    private var bottomButtonText: String? = null
    private var mBoutiqueNameForReminder: String? = null
    private var boutiqueId: String? = null
    private var boutiqueRestTime: Long = 0

    val pageFlags = HashMap<String, Boolean>()

    private lateinit var addToCart: Button
    private lateinit var buyNow: Button
    private lateinit var buttonPanelGroup: LinearLayout
    private var shouldATCBottomVisible = true
    private lateinit var addToCartDivider: View
    private lateinit var sizeChartTextAgePicker: TextView
    private lateinit var wishListIcon: ImageView
    private lateinit var wishListIconLayout: LinearLayout

    private lateinit var addToWishListIcon: ImageView
    private lateinit var addToWishList: LinearLayout
    private lateinit var wishlistTextView: TextView
    private lateinit var ageSizePickerAdapter: SkuSelectAdapter
    private lateinit var ageSizePickerLayout: ConstraintLayout
    private lateinit var ageSizePickerView: RecyclerView
    private lateinit var mAdapter: ProductDetailAdapter
    private var doorwaysCarousel: PageCarousel? = null
    private lateinit var myVib: Vibrator
    private var canWishListFromIntent = 0
    private lateinit var attributeListPagerAdapter: ProductAttributeAdapter

    private lateinit var productDetailsFragment: ProductDetailsBottomSheet
    private var sourceTileType = "Other"
    private lateinit var rlVisualClues: RelativeLayout
    private lateinit var seeAllPromo: TextView

    private var selectedTabPosition = 0
    private lateinit var shareTheProduct: LinearLayout
    private lateinit var soldOutSizeMessageContainer: LinearLayout
    private lateinit var soldOutBadge: TextView
    private lateinit var soldOutPrompt: TextView
    private lateinit var pdpTrace: Trace
    private lateinit var transitionWrapperBackground: ColorDrawable
    private lateinit var recommendedBoutiqueImage: NetworkImageView
    private lateinit var recommendedBoutiqueContainer: CardView
    private lateinit var shopCollection: TextView

    companion object {
        const val ZERO_INDEX = 0
        private const val TAG = "ProductDetailPageActivityNew"
        private const val SELECT_SIZE_LOCATION = "Select Size"
        private const val RECO_CAROUSEL = "RecoCarousel"
        private const val PEOPLE_ALSO_LIKE_CAROUSEL = "peopleAlsoLikeCarousel"
        private val sDecelerator: TimeInterpolator = DecelerateInterpolator()
        private const val ANIM_DURATION = 350

        /**
         * Handles vertical scrolling of the page: logs A+ content and product reco views,
         * toggles the sticky header and the bottom add-to-cart bar, and notifies the selected
         * tab fragment when the footer is reached.
         */
        @JvmStatic
        fun handlePageScroll(pdpan: ProductDetailPageActivityNew, view: NestedScrollView, scrollY: Int, oldScrollY: Int) {
            // Child 0 of the scroll view's inner LinearLayout is the product list and child 1 is
            // the footer; both heights are re-measured on every scroll event because content above
            // may still be loading or resizing.
            pdpan.listViewHeight = (view.getChildAt(0) as LinearLayout).getChildAt(0).measuredHeight
            pdpan.footerViewHeight = (view.getChildAt(0) as LinearLayout).getChildAt(1).measuredHeight
            // The A+ content event is logged at most once per page; the flag is set only after the
            // container is actually on screen, so a scroll that never reaches it keeps checking.
            if (!pdpan.aPlusContentViewed) {
                val productDetailResponse = pdpan.productDetailResponse
                if (productDetailResponse != null && productDetailResponse.content != null) {
                    val aPlusContentContainer = pdpan.binding.productInfo.aPlusContent.aPlusContentContainer
                    val rect = Rect()
                    view.getHitRect(rect)
                    // getLocalVisibleRect returns true when any part of the container is visible,
                    // so a one-pixel sliver is enough to count as viewed.
                    if (aPlusContentContainer.getLocalVisibleRect(rect)) {
                        val map = HashMap<String, Any?>()
                        map["product_id"] = pdpan.mProductId
                        map.putAll(pdpan.getAttributionProperties(false))
                        map["sku"] = pdpan.getSkuList()
                        val sku = pdpan.selectedSku
                        // Product-level fields are added only when a SKU is selected; without one
                        // the event still goes out with just the id, attribution and SKU list.
                        if (sku != null && pdpan.productDetailResponse != null) {
                            val productName = sku.productName
                            if (productName != null) {
                                map["name"] = productName
                            }
                            val brandName = pdpan.productDetailResponse.brandName
                            if (brandName != null) {
                                map["brand"] = brandName
                            }
                            map["price"] = pdpan.selectedSku.retailPrice
                            map["mrp"] = pdpan.selectedSku.regularPrice
                            // The discount is sent as text with a percent sign, for example a
                            // discount of 25 becomes "25%".
                            map["discount_percentage"] = "${pdpan.selectedSku.discount}%"
                            if (!TextUtils.isEmpty(pdpan.productDetailResponse.categoryName)) {
                                map["category"] = pdpan.productDetailResponse.categoryName
                            }
                            if (!TextUtils.isEmpty(pdpan.productDetailResponse.subcategoryName)) {
                                map["subcategory"] = pdpan.productDetailResponse.subcategoryName
                            }
                            if (!TextUtils.isEmpty(pdpan.productDetailResponse.productTypeName)) {
                                map["product_type"] = pdpan.productDetailResponse.productTypeName
                            }
                            if (!TextUtils.isEmpty(pdpan.productDetailResponse.subProductTypeName)) {
                                map["subproduct_type"] = pdpan.productDetailResponse.subProductTypeName
                            }
                            // Presale and sale are integer flags where 1 means yes; any other
                            // value leaves the key out rather than sending "No".
                            if (pdpan.selectedSku.isPresale == 1) {
                                map["preorder"] = "Yes"
                            }
                            if (pdpan.selectedSku.onSale == 1) {
                                map["sale"] = "Yes"
                            }
                            if (!TextUtils.isEmpty(pdpan.selectedSku.gender)) {
                                map["gender"] = pdpan.selectedSku.gender
                            }
                            if (!TextUtils.isEmpty(pdpan.getAttributeValue("colour"))) {
                                map["colour"] = pdpan.getAttributeValue("colour")
                            }
                            map["delivery_days"] = pdpan.selectedSku.maxDeliveryDays
                            map["from_age"] = pdpan.selectedSku.fromAge
                            map["to_age"] = pdpan.selectedSku.toAge
                            map["add_from_details"] = pdpan.localAddFromDetails
                        }
                        com.google.android.gms.internal.icing.v1.f("aplus_content_viewed", map, true, true)
                        pdpan.aPlusContentViewed = true
                    }
                }
            }
            // The A+ block's height includes its vertical margins, so the sticky-header threshold
            // matches where the attributes section really starts. For example, a list of 1800 px
            // plus an A+ block of 600 px with 16 px top and bottom margins gives a threshold of
            // 2432 px.
            val layoutParams = pdpan.binding.productInfo.aPlusContent.root.layoutParams as ViewGroup.MarginLayoutParams
            pdpan.aPlusContentHeight = pdpan.binding.productInfo.aPlusContent.root.measuredHeight +
                    layoutParams.topMargin + layoutParams.bottomMargin
            val aPlusContentHeight = pdpan.aPlusContentHeight
            // This value is also the target of scrollToProductAttributes, so it must stay the
            // scroll offset where the attributes section begins.
            pdpan.heightTillProductAttributes = pdpan.listViewHeight + aPlusContentHeight
            // The sticky header appears only once the product attributes are being shown and the
            // page has scrolled past them; otherwise it is hidden, which the bottom-bar logic
            // below depends on.
            if (scrollY >= pdpan.heightTillProductAttributes && pdpan.showingProductAttributes) {
                val stickyProductName = pdpan.binding.stickyHeader.stickyProductName
                val productName = pdpan.productName
                stickyProductName.text =
                    if (productName != null && !TextUtils.isEmpty(productName.text)) productName.text else ""
                val productDetailResponse = pdpan.productDetailResponse
                if (productDetailResponse != null) {
                    val imgurls = productDetailResponse.imgurls
                    // The thumbnail is set only when the first image entry and its thumbnail URL
                    // are present; otherwise the sticky image keeps whatever it showed before.
                    if (imgurls != null && !imgurls.isEmpty() && pdpan.productDetailResponse.imgurls[0] != null &&
                        !TextUtils.isEmpty(pdpan.productDetailResponse.imgurls[0].imgUrlThumbnail)
                    ) {
                        pdpan.binding.stickyHeader.stickyProductImage.setImageUrl(
                            pdpan.productDetailResponse.imgurls[0].imgUrlThumbnail, true, false
                        )
                    }
                }
                // The reco-viewed event fires once per page, on the first scroll past the
                // attributes threshold. With no attributes the event still fires, with a count of
                // 0.
                if (!pdpan.productRecoViewed) {
                    val map = HashMap<String, Any?>()
                    map["product_id"] = pdpan.mProductId
                    val mProductAttributesResponse = pdpan.mProductAttributesResponse
                    if (mProductAttributesResponse != null &&
                        mProductAttributesResponse.productRecommendAttributeList != null &&
                        !mProductAttributesResponse.productRecommendAttributeList.isEmpty()
                    ) {
                        map["product_attribute_available"] = true
                        map["total_product_attributes"] =
                            mProductAttributesResponse.productRecommendAttributeList.size
                    } else {
                        map["product_attribute_available"] = false
                        map["total_product_attributes"] = 0
                    }
                    // An empty or null reco filter is reported as "none" so the property is never
                    // blank.
                    map["reco_filter"] = if (!TextUtils.isEmpty(pdpan.recoFilter)) pdpan.recoFilter else "none"
                    AnalyticsHelper.getInstance().javaClass
                    AnalyticsHelper.logEvent("product_reco_viewed", map, true, true)
                    pdpan.productRecoViewed = true
                }
                pdpan.binding.toolbarLayout.stickyDivider.visibility = View.VISIBLE
                pdpan.binding.stickyHeader.stickyHeaderContainer.visibility = View.VISIBLE
                // The doorways event is logged once and only after a carousel exists; if the
                // carousel arrives later, the next scroll past the threshold logs it.
                if (!pdpan.doorwaysViewed) {
                    val doorwaysCarousel = pdpan.doorwaysCarousel
                    if (doorwaysCarousel != null) {
                        DoorwayAttributionHelper.logDoorwaysEvent(
                            doorwaysCarousel, true, 0, pdpan.mProductId,
                            pdpan.selectedSku.productName
                        )
                        pdpan.doorwaysViewed = true
                    }
                }
            } else {
                pdpan.binding.toolbarLayout.stickyDivider.visibility = View.GONE
                pdpan.binding.stickyHeader.stickyHeaderContainer.visibility = View.GONE
            }
            run bottomBar@{
                // Scrolling down past the header's add-to-cart button hides the bottom bar
                if (scrollY > oldScrollY) {
                    var addToCartView: View = pdpan.header.findViewById(R.id.addToCart)
                    val rect = Rect()
                    view.getDrawingRect(rect)
                    var addToCartTop = 0.0f
                    // The loop relies on the button sitting inside the NestedScrollView; if it did
                    // not, the walk would reach a non-View parent and the cast would fail.
                    while (addToCartView !is NestedScrollView) {
                        addToCartTop += addToCartView.y
                        addToCartView = addToCartView.parent as View
                    }
                    // The drawing rect is the visible window in content coordinates, so a bottom
                    // edge below the button's top means the button has scrolled into view and the
                    // bottom bar would duplicate it.
                    if (rect.bottom > addToCartTop) {
                        pdpan.shouldATCBottomVisible = false
                        pdpan.binding.toolbarBinding.bottomBar.visibility = View.GONE
                        pdpan.binding.toolbarBinding.bottomTopDivider.visibility = View.GONE
                        pdpan.binding.toolbarBinding.bottomButtonGroup.visibility = View.GONE
                        return@bottomBar
                    }
                }
                // The sticky header and the bottom bar are never shown together; a visible sticky
                // header always hides the bar, whatever the scroll direction.
                if (pdpan.binding.stickyHeader.stickyHeaderContainer.visibility == View.VISIBLE) {
                    pdpan.shouldATCBottomVisible = false
                    pdpan.binding.toolbarBinding.bottomBar.visibility = View.GONE
                    pdpan.binding.toolbarBinding.bottomTopDivider.visibility = View.GONE
                    pdpan.binding.toolbarBinding.bottomButtonGroup.visibility = View.GONE
                } else if (scrollY - oldScrollY < 0) {
                    val addToCartView: View = pdpan.header.findViewById(R.id.addToCart)
                    val rect = Rect()
                    view.getDrawingRect(rect)
                    var addToCartTop = 0.0f
                    var current: View = addToCartView
                    while (current !is NestedScrollView) {
                        addToCartTop += current.y
                        current = current.parent as View
                    }
                    val addToCartBottom = addToCartTop + addToCartView.height
                    if (rect.bottom < addToCartBottom) {
                        pdpan.shouldATCBottomVisible = true
                        // The reshow is posted and checks shouldATCBottomVisible again when it
                        // runs, so a hide that happens before the post runs wins over this show.
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (pdpan.shouldATCBottomVisible) {
                                pdpan.binding.toolbarBinding.bottomBar.visibility = View.VISIBLE
                                pdpan.binding.toolbarBinding.bottomTopDivider.visibility = View.VISIBLE
                                pdpan.binding.toolbarBinding.bottomButtonGroup.visibility = View.VISIBLE
                            }
                        }, 0L)
                    }
                }
            }
            // The tab fragment is told it reached the end while scrollY is within 200 px below the
            // footer height, using Range's inclusive bounds. For example, a footer of 1500 gives
            // 1300..1500. Tab 0 never gets this callback.
            if (!pdpan.shouldSkipTabScrollCallback() &&
                Range(pdpan.footerViewHeight - 200, pdpan.footerViewHeight).contains(scrollY) &&
                pdpan.selectedTabPosition > 0
            ) {
                // The tag "f" plus the position matches the tags ViewPager2's FragmentStateAdapter
                // gives its fragments; the fragment may be absent, so the call is null-safe.
                val fragment = pdpan.supportFragmentManager
                    .findFragmentByTag("f" + pdpan.selectedTabPosition) as ProductDetailTabFragment?
                fragment?.onHostScrolledToEnd()
            }
        }

        @JvmStatic
        fun markPeopleAlsoLikeScrollStarted(pdpan: ProductDetailPageActivityNew) {
            pdpan.peopleAlsoLikeScrollEventStarted = true
        }

        @JvmStatic
        fun fadeOutSeeSimilar(pdpan: ProductDetailPageActivityNew) {
            val fadeOut = AlphaAnimation(1.0f, 0.0f)
            fadeOut.duration = 250L
            fadeOut.interpolator = DecelerateInterpolator()
            // fillAfter keeps the view transparent after the animation instead of snapping back to
            // full alpha.
            fadeOut.fillAfter = true
            fadeOut.setAnimationListener(ProductDetailAnimationListener(pdpan, fadeOut))
            pdpan.seeSimilarTextView.startAnimation(fadeOut)
        }

        @JvmStatic
        fun setProductShippingInfo(pdpan: ProductDetailPageActivityNew, productShippingInfo: String?) {
            pdpan.productShippingInfo = productShippingInfo
        }

        @JvmStatic
        fun scrollToProductAttributes(pdpan: ProductDetailPageActivityNew) {
            pdpan.binding.scrollView.scrollToWithDuration(pdpan.heightTillProductAttributes, 750, false)
        }

        @JvmStatic
        fun setQuantity(pdpan: ProductDetailPageActivityNew, quantity: Int) {
            pdpan.quantity = quantity
        }

        @JvmStatic
        fun fadeInSimilarTag(pdpan: ProductDetailPageActivityNew) {
            // The view's alpha is set to 0 before it is made visible so it does not flash at full
            // opacity before the animation's first frame.
            pdpan.similarTag.alpha = 0f
            pdpan.similarTag.visibility = View.VISIBLE
            val fadeIn = AlphaAnimation(0.0f, 1.0f)
            fadeIn.duration = 250L
            fadeIn.interpolator = DecelerateInterpolator()
            fadeIn.fillAfter = true
            fadeIn.setAnimationListener(SimilarTagFadeInListener(pdpan, fadeIn))
            pdpan.similarTag.startAnimation(fadeIn)
        }

        @JvmStatic
        fun setRecoFilter(pdpan: ProductDetailPageActivityNew, recoFilter: String?) {
            pdpan.recoFilter = recoFilter
        }

        @JvmStatic
        fun expandSimilarTagTouchArea(pdpan: ProductDetailPageActivityNew) {
            // 24 dp is converted to pixels. For example, at a density of 3.0 this gives 72 px
            // added on each side.
            val delegateArea = (DisplayScaleUtil.density * 24.0).toInt()
            // The rect starts at 0,0,0,0 and is never filled from the tag's own bounds, so the
            // delegate area is a square from -delegateArea to +delegateArea in the header's
            // coordinates.
            val bounds = Rect()
            bounds.left -= delegateArea
            bounds.right += delegateArea
            bounds.top -= delegateArea
            bounds.bottom += delegateArea
            val touchDelegate = TouchDelegate(bounds, pdpan.similarTag)
            // The header holds only one TouchDelegate, so this replaces any delegate set on it
            // earlier.
            pdpan.header.touchDelegate = touchDelegate
        }

        @JvmStatic
        fun markScrollEventStarted(pdpan: ProductDetailPageActivityNew) {
            pdpan.scrollEventStarted = true
        }
    }
}
