package `in`.zennobex.android.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.base.ProductDetailBaseActivity
import `in`.zennobex.android.adapter.ContentImageAdapter
import `in`.zennobex.android.adapter.ProductAttributeAdapter
import `in`.zennobex.android.adapter.ProductDetailAdapter
import `in`.zennobex.android.adapter.ProductImageCarouselAdapter
import `in`.zennobex.android.animhelper.ViewAnimations
import `in`.zennobex.android.api.factory.ProductApiFactory
import `in`.zennobex.android.api.response.ProductAttributes
import `in`.zennobex.android.api.response.ProductAttributesListResponse
import `in`.zennobex.android.api.response.ProductDetailResponse
import `in`.zennobex.android.common.helper.ScreenMetrics
import `in`.zennobex.android.common.helper.ScrollTrackingHelper
import `in`.zennobex.android.components.carousel.AutoScrollPager
import `in`.zennobex.android.databinding.ActivityProductDetailBinding
import `in`.zennobex.android.db.AppPreferences
import `in`.zennobex.android.interfaces.SortMarkerCallback
import `in`.zennobex.android.listener.ItemScrollListener
import `in`.zennobex.android.network.widget.NetworkImageView
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.util.CrashLogger
import `in`.zennobex.android.util.MemoryMonitor
import `in`.zennobex.android.util.applyMargins
import `in`.zennobex.android.util.ui.DisplayScaleUtil
import java.util.Locale

open class ProductDetailPageActivityNew : ProductDetailBaseActivity(), View.OnClickListener, MemoryMonitor.MemoryListener, SortMarkerCallback, ItemScrollListener.ScrollTagTarget, ScrollTrackingHelper.DepthCalculator, GestureDetector.OnGestureListener, RecyclerView.OnItemTouchListener {
    lateinit var binding: ActivityProductDetailBinding
    private lateinit var soldOutPrompt: TextView
    private lateinit var sizeChartTextAgePicker: TextView
    private lateinit var wishListIcon: ImageView
    private lateinit var addToWishListIcon: ImageView
    private lateinit var attributeListPagerAdapter: ProductAttributeAdapter
    private lateinit var wishlistTextView: TextView
    private var mBoutiqueNameForReminder: String? = null
    private var pdpTitle: String? = null
    private var isFromUpcoming: Boolean = false
    private var hasSelectedSizeFilter: Boolean = false
    private var mProductAttributesResponse: ProductAttributesListResponse? = null
    private var heightTillProductAttributes: Int = 0
    private lateinit var contentAdapter: ContentImageAdapter
    private var showingProductAttributes: Boolean = false
    private lateinit var shareTheProduct: LinearLayout
    private lateinit var addToCart: Button
    private lateinit var buyNow: Button

    private lateinit var detailsDescription: TextView
    private lateinit var seeAllPromo: TextView
    private lateinit var promoLayout: RelativeLayout

    private lateinit var autoScrollPager: AutoScrollPager
    private lateinit var pdpImageHeaderLoopingAdapter: ProductImageCarouselAdapter
    private lateinit var mPoints: RadioGroup
    private lateinit var mAdapter: ProductDetailAdapter
    private var mProductId: Int = 0
    private var imageCount: Int = 0
    private var shouldATCBottomVisible: Boolean = false

    private var localAddFromDetails: String? = null

    companion object {
        private lateinit var sDecelerator: TimeInterpolator

        @JvmStatic
        fun setupImageIndicators(pdpan: ProductDetailPageActivityNew, imgList: MutableList<ProductDetailResponse.ImgUrl>) {
            // A single image is padded to two entries so the indicator dots and the looping
            // carousel always have at least two pages; the caller's list is modified in place.
            if (imgList.size == 1) {// a lone image gets a placeholder entry flagged as similar
                val dummy = ProductDetailResponse.ImgUrl()
                dummy.isSimilar = true
                imgList.add(1, dummy)
            }

            if (pdpan.mPoints.childCount > 0) {
                pdpan.mPoints.removeAllViews()
            }
            pdpan.mPoints.visibility = View.VISIBLE
            //one indicator dot per image
            for (i in 0 until imgList.size) {
                // Dots are only drawn for two or more entries, which after the padding above is
                // always true, so each entry gets one 6dp dot with 6dp spacing after the first.
                if (imgList.size > 1) {
                    // Sizes are dp scaled to pixels, e.g. at a scale of 3.0 a dot is 18px square
                    // with a 42px top margin.
                    val size = (6 * DisplayScaleUtil.dpScale).toInt()
                    val indicatorLayoutParams = RadioGroup.LayoutParams(size, size)
                    indicatorLayoutParams.topMargin = (14 * DisplayScaleUtil.dpScale).toInt()
                    if (i > 0) indicatorLayoutParams.leftMargin = (6 * DisplayScaleUtil.dpScale).toInt()
                    val rb = RadioButton(pdpan)
                    rb.isFocusable = false
                    rb.isClickable = false
                    rb.setButtonDrawable(pdpan.resources.getDrawable(R.drawable.point_selector_new))
                    pdpan.mPoints.addView(rb, indicatorLayoutParams)
                }
            }
            // The first dot starts checked to match the pager being reset to item 0 below.
            if (imgList.size > 1) {
                (pdpan.mPoints.getChildAt(0) as RadioButton).isChecked = true
            }
            pdpan.pdpImageHeaderLoopingAdapter = ProductImageCarouselAdapter(pdpan, imgList, true)
                    .apply {
                        setSeeSimilarClickListener(pdpan)
                    }
            // The position is reset before the new adapter is attached so the carousel starts on
            // the first image and stays in step with the checked dot.
            pdpan.autoScrollPager.currentItem = 0
            pdpan.autoScrollPager.setAdapter(pdpan.pdpImageHeaderLoopingAdapter)
            pdpan.autoScrollPager.setOnIndicatorProgress(ProductDetailIndexCallback(pdpan))
        }

        @JvmStatic
        fun populateAttributeTabs(pdpan: ProductDetailPageActivityNew) {
            try {
                // With no attributes response the section is hidden, but onComponentLoaded is
                // still called so the page's load tracking completes.
                if (pdpan.mProductAttributesResponse == null) {
                    pdpan.binding.footerBinding.attributesContainer.visibility = View.GONE
                    pdpan.onComponentLoaded()
                } else {
                    val recommendationWidgets = ArrayList<ProductAttributes>()
                    if (pdpan.mProductAttributesResponse != null) {
                        if (!pdpan.mProductAttributesResponse!!.header.isNullOrEmpty()) {
                            pdpan.binding.footerBinding.attributesBinding.titleText.text = pdpan.mProductAttributesResponse!!.header
                            pdpan.binding.bannerBinding.titleText.text = pdpan.mProductAttributesResponse!!.header
                        } else {
                            pdpan.binding.footerBinding.attributesBinding.titleText.visibility = View.GONE
                            pdpan.binding.bannerBinding.titleText.visibility = View.GONE
                            pdpan.binding.footerBinding.attributesBinding.separator.visibility = View.GONE
                        }

                        // A recommendation title, when present, becomes the first tab, ahead of
                        // the attribute list tabs.
                        if (pdpan.mProductAttributesResponse!!.recommendationAttribute != null) {
                            if (pdpan.mProductAttributesResponse!!.recommendationAttribute.recommendationTitle != null) {
                                recommendationWidgets.add(ProductAttributes(null, pdpan.mProductAttributesResponse!!.recommendationAttribute.recommendationTitle, null))
                                pdpan.attributeListPagerAdapter.recommendation = pdpan.mProductAttributesResponse!!.recommendationAttribute
                            }
                        }
                        if (pdpan.mProductAttributesResponse!!.productRecommendAttributeList != null && !pdpan.mProductAttributesResponse!!.productRecommendAttributeList.isEmpty()) {
                            pdpan.binding.bannerBinding.tabsHolder.visibility = View.VISIBLE
                            pdpan.binding.footerBinding.attributesBinding.tabsHolder.visibility = View.VISIBLE
                            pdpan.binding.footerBinding.attributesBinding.separator.visibility = View.VISIBLE
                            recommendationWidgets.addAll(pdpan.mProductAttributesResponse!!.productRecommendAttributeList)
                            val mLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                            // With tabs shown the title needs no gap under it; without tabs it
                            // gets a 14sp bottom margin instead.
                            mLayoutParams.bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 0f, pdpan.resources.displayMetrics).toInt()
                            pdpan.binding.bannerBinding.titleText.layoutParams = mLayoutParams
                            pdpan.binding.footerBinding.attributesBinding.titleText.layoutParams = mLayoutParams
                        } else {
                            pdpan.binding.bannerBinding.tabsHolder.visibility = View.GONE
                            pdpan.binding.footerBinding.attributesBinding.tabsHolder.visibility = View.GONE
                            val mLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                            mLayoutParams.bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, pdpan.resources.displayMetrics).toInt()
                            pdpan.binding.bannerBinding.titleText.layoutParams = mLayoutParams
                            pdpan.binding.footerBinding.attributesBinding.titleText.layoutParams = mLayoutParams
                        }
                    }

                    // Each attribute is added to both the banner and footer tab layouts so the two
                    // tab strips keep identical order and indices.
                    if (!recommendationWidgets.isEmpty()) {
                        for (mProductAttribute in recommendationWidgets) {
                            run {
                                val newTab = pdpan.binding.bannerBinding.tabLayout.r()
                                newTab.t(mProductAttribute.getAttributeValue())
                                newTab.s(mProductAttribute.getAttributeValue())
                                pdpan.binding.bannerBinding.tabLayout.h(newTab)
                            }
                            run {
                                val newTab = pdpan.binding.footerBinding.attributesBinding.tabLayout.r()
                                newTab.t(mProductAttribute.getAttributeValue())
                                newTab.s(mProductAttribute.getAttributeValue())
                                pdpan.binding.footerBinding.attributesBinding.tabLayout.h(newTab)
                            }
                        }

                        // Each tab layout gets its own listener instance over the same adapter and
                        // response.
                        pdpan.binding.bannerBinding.tabLayout.g(AttributeTabSelectionListener(pdpan, pdpan.attributeListPagerAdapter, pdpan.mProductAttributesResponse))
                        pdpan.binding.footerBinding.attributesBinding.tabLayout.g(AttributeTabSelectionListener(pdpan, pdpan.attributeListPagerAdapter, pdpan.mProductAttributesResponse))
                        // The adapter must hold the tab list before the fragment for index 0 is
                        // requested below.
                        pdpan.attributeListPagerAdapter.setProductAttributes(recommendationWidgets)
                        run {
                            // The first tab is selected on both layouts, footer then banner, and
                            // the pair of selections is repeated once more.
                            val tab = pdpan.binding.footerBinding.attributesBinding.tabLayout.q(0)
                            pdpan.binding.footerBinding.attributesBinding.tabLayout.u(tab, true)
                        }
                        run {
                            val tab = pdpan.binding.bannerBinding.tabLayout.q(0)
                            pdpan.binding.bannerBinding.tabLayout.u(tab, true)
                        }
                        run {
                            val tab = pdpan.binding.footerBinding.attributesBinding.tabLayout.q(0)
                            pdpan.binding.footerBinding.attributesBinding.tabLayout.u(tab, true)
                        }
                        run {
                            val tab = pdpan.binding.bannerBinding.tabLayout.q(0)
                            pdpan.binding.bannerBinding.tabLayout.u(tab, true)
                        }
                        val frag = pdpan.attributeListPagerAdapter.getItem(0)
                        // The first attribute fragment is added directly under tag "f0";
                        // commitAllowingStateLoss lets this run from an async callback even after
                        // state is saved.
                        pdpan.supportFragmentManager.beginTransaction().add(R.id.pdp_product_attributes_container, frag, "f" + 0).commitAllowingStateLoss()
                    }
                    pdpan.binding.footerBinding.attributesContainer.visibility = View.VISIBLE
                    // The flag is true only when at least one tab was built, even though the
                    // container is made visible either way.
                    pdpan.showingProductAttributes = !recommendationWidgets.isEmpty()
                    pdpan.onComponentLoaded()
                }
            } catch (e: Exception) {
                CrashLogger.logException(e)
                pdpan.binding.footerBinding.attributesContainer.visibility = View.GONE
                pdpan.onComponentLoaded()
            }
        }

        @JvmStatic
        fun refreshSelectedSku(pdpan: ProductDetailPageActivityNew) {
            // A locked size keeps the current selectedSku; otherwise the stored size preference
            // for this product and type is tried first.
            if (!pdpan.sizeLocked) {
                val fettleDetail = pdpan.productDetail
                val existingSize = AppPreferences.getSize(pdpan.productName, pdpan.productSku, fettleDetail.productTypeId.toString())
                var prefferedSku: ProductDetailResponse.SimpleSku? = null
                // A blank or whitespace-only stored size is treated as no preference.
                if (existingSize != null && existingSize.trim { it <= ' ' }.length > 0) {
                    for (i in 0 until fettleDetail.simpleSkus.size) {
                        val sku = fettleDetail.simpleSkus[i]
                        for (j in 0 until sku.attrs.size) {
                            val attribute = sku.attrs[j]
                            if (attribute.name.equals("size", ignoreCase = true) && existingSize.equals(attribute.value, ignoreCase = true)) {
                                //this is the prefferable SKU
                                prefferedSku = sku
                                // The break only leaves the attribute loop, so with several SKUs
                                // of the same size the last match in simpleSkus wins.
                                break
                            }
                        }
                    }
                }
                if (prefferedSku != null) {
                    // A preferred size that is out of stock is not selected; the cheapest
                    // available SKU is used and skuSelected is cleared so the size is not shown as
                    // chosen.
                    if (prefferedSku.availableQuantity != 0) {
                        pdpan.selectedSku = prefferedSku
                        pdpan.skuSelected = true
                        for (attri in prefferedSku.attrs) {
                            // The attribute name is upper-cased with Locale.US so the comparison
                            // does not depend on the device locale.
                            if (attri.name.toUpperCase(Locale.US).equals(pdpan.getString(R.string.size))) {
                                pdpan.sizeValueText.text = attri.value
                                break
                            }
                        }
                    } else {
                        pdpan.skuSelected = false
                        pdpan.selectedSku = pdpan.getCheapestAvailableSku()
                    }
                } else {
                    pdpan.selectedSku = pdpan.getCheapestAvailableSku()
                }
            }
            pdpan.populateProductInfo()
            if (pdpan.deliveryMessage != null) {
                pdpan.deliveryMessage!!.visibility = View.GONE
            }
            //update delivery message
            val currSku = pdpan.selectedSku
            // The delivery estimate is only refreshed for an in-stock SKU, so an out-of-stock SKU
            // leaves the message hidden.
            if (currSku!!.availableQuantity > 0) {
                val detail  = pdpan.productDetail
                if (detail != null) {
                    pdpan.updateDeliveryEstimate(detail.pinCode,currSku
                            .deliveryMsg, currSku.eddPrefix, false)
                }
            }

            if (pdpan.sizeLocked) {
                //don't show size selection controls
                pdpan.sizeChartTextAgePicker.visibility = View.GONE
                pdpan.skuSelectorLayout.visibility = View.GONE

                //hide the add to cart button
                if (pdpan.addToCartLayout != null) {
                    pdpan.addToCartLayout!!.visibility = View.GONE
                }

                if (pdpan.pinCodeEntered) {
                    // With a locked size and a pincode, the bottom buttons switch to the size-only
                    // mode when the SKU allows wishlisting (canWishList is 1).
                    pdpan.showSizeOnly = pdpan.selectedSku!!.canWishList == 1
                    pdpan.updateBottomButtons(pdpan.showSizeOnly)
                } else {
                    pdpan.soldOutPrompt.visibility = View.GONE
                }
            } else {
                if (!pdpan.wishlisted) {
                    pdpan.sizeChartTextAgePicker.visibility = View.GONE
                } else {
                    pdpan.sizeChartTextAgePicker.visibility = View.VISIBLE
                }

                if (pdpan.pinCodeEntered) {
                    // notifyEnabled forces the size-only mode but never clears it, so an earlier
                    // true value is kept.
                    if (pdpan.notifyEnabled) {
                        pdpan.showSizeOnly = true
                    }
                    pdpan.updateBottomButtons(pdpan.showSizeOnly)
                } else {
                    pdpan.soldOutPrompt.visibility = View.GONE
                }
            }
            // Products opened from the upcoming listing show a notify me button in place of add to
            // cart, hide buy now, and skip loading recommendations.
            if (pdpan.isFromUpcoming) {
                pdpan.binding.toolbarBinding.shareButton.isEnabled = true
                pdpan.binding.toolbarBinding.addToCartButton.isEnabled = true
                pdpan.binding.toolbarBinding.buyNowButton.visibility = View.GONE
                pdpan.buyNow.visibility = View.GONE
                pdpan.shareTheProduct.isEnabled = true
                pdpan.addToCart.isEnabled = true
                pdpan.buyNow.isEnabled = true
                pdpan.adjustBottomPadding()
                pdpan.soldOutPrompt.visibility = View.GONE
                // The prompt names the boutique when one is set and falls back to the product
                // title; if both are empty or null this throws.
                pdpan.soldOutPrompt.text = Html.fromHtml(String.format(pdpan.getString(R.string.sold_out_prompt_text),
                        (if (!TextUtils.isEmpty(pdpan.mBoutiqueNameForReminder))
                        //use boutique name
                            pdpan.mBoutiqueNameForReminder
                        else
                        //use product name
                            pdpan.pdpTitle)!!.trim { it <= ' ' }))
                pdpan.binding.toolbarBinding.addToCartButton.text = pdpan.getString(R.string.notify_me)
                pdpan.binding.toolbarBinding.addToCartButton.setTextColor(pdpan.resources.getColor(R.color.white))
                pdpan.addToCart.text = pdpan.getString(R.string.notify_me)
                pdpan.addToCart.setTextColor(pdpan.resources.getColor(R.color.colorPrimary))
                if (pdpan.shouldATCBottomVisible) {
                    pdpan.binding.toolbarBinding.addToCartButton.visibility = View.VISIBLE
                    pdpan.addToCart.visibility = View.VISIBLE
                } else {
                    pdpan.binding.toolbarBinding.addToCartButton.visibility = View.GONE
                    pdpan.addToCart.visibility = View.GONE
                }
                pdpan.wishlistTextView.visibility = View.GONE
            } else {

                // Recommendations are requested only for products not from upcoming; the adapter
                // is created right after the request, and the callback is expected to complete
                // after this method returns.
                ProductApiFactory.getInstance().getProductRecommendations(pdpan.mProductId, ProductAttributesCallback(pdpan))
                pdpan.attributeListPagerAdapter = ProductAttributeAdapter(pdpan).apply { productId = pdpan.mProductId }
                // View.setOnScrollChangeListener exists only from API 23, so older devices use the
                // view tree observer to sync the two tab strips' scrolling.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pdpan.binding.footerBinding.attributesBinding.tabLayout.setOnScrollChangeListener(ScrollChangeListener(pdpan))
                    pdpan.binding.bannerBinding.tabLayout.setOnScrollChangeListener(ProductDetailScrollListener(pdpan))
                } else {
                    pdpan.binding.footerBinding.attributesBinding.tabLayout.viewTreeObserver.addOnScrollChangedListener(ProductDetailScrollSyncListener(pdpan))
                    pdpan.binding.bannerBinding.tabLayout.viewTreeObserver.addOnScrollChangedListener(ProductDetailReverseScrollListener(pdpan))
                }
            }
        }

        @JvmStatic
        fun bindAPlusContent(pdpan: ProductDetailPageActivityNew, productDetail: ProductDetailResponse) {
            val content = productDetail.content
            if (content != null && content.items != null) {
                // The inner vertical margin falls back to 4 when the content gives no margins.
                pdpan.contentAdapter = ContentImageAdapter(if (content.margins != null) content.margins!!.innerVerticalMargin else 4, content.items)
                pdpan.binding.footerBinding.aPlusContent.container.visibility = View.VISIBLE
                pdpan.binding.footerBinding.aPlusContent.title.text = content.title
                pdpan.binding.footerBinding.aPlusContent.recyclerView.layoutManager = LinearLayoutManager(pdpan)
                pdpan.binding.footerBinding.aPlusContent.recyclerView.isNestedScrollingEnabled = false
                pdpan.binding.footerBinding.aPlusContent.recyclerView.adapter = pdpan.contentAdapter
                if(null != content.margins) {
                    applyMargins(pdpan.binding.footerBinding.aPlusContent.container, content.margins!!)
                    val layoutParams = pdpan.binding.footerBinding.aPlusContent.container.layoutParams as ViewGroup.MarginLayoutParams
                    // Side and top margins come from the content in dp, while the bottom margin is
                    // always 16dp, overriding what applyMargins set for it.
                    layoutParams.setMargins(AppUtils.dpToPx(content.margins!!.horizontal, pdpan), AppUtils.dpToPx(content.margins!!.top, pdpan), AppUtils.dpToPx(content.margins!!.horizontal, pdpan), AppUtils.dpToPx(16f, pdpan))
                    val titleLayoutParams = pdpan.binding.footerBinding.aPlusContent.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
                    titleLayoutParams.setMargins(0, AppUtils.dpToPx(content.margins!!.titleBottomMargin, pdpan), 0, AppUtils.dpToPx(content.margins!!.bottom, pdpan))
                    pdpan.binding.footerBinding.aPlusContent.recyclerView.layoutParams = titleLayoutParams
                }

            } else {
                pdpan.binding.footerBinding.aPlusContent.container.visibility = View.GONE
                // Without A+ content the attribute titles are vertically centred instead.
                pdpan.binding.footerBinding.attributesBinding.titleText.gravity = Gravity.CENTER_VERTICAL
                pdpan.binding.bannerBinding.titleText.gravity = Gravity.CENTER_VERTICAL
            }
        }

        @JvmStatic
        fun bindPromoLayout(pdpan: ProductDetailPageActivityNew) {
            // The promo block is only populated and shown when there is at least one card;
            // otherwise its visibility is left as it was.
            if (pdpan.promoDetail != null && pdpan.promoDetail!!.cardCount > 0) {
                //title
                val mTitle = pdpan.promoLayout.findViewById<View>(R.id.row_title) as TextView
                val mPromoDescription = pdpan.promoLayout.findViewById<View>(R.id.promo_description) as TextView

                pdpan.seeAllPromo = pdpan.promoLayout.findViewById<View>(R.id.see_all_promo) as TextView

                if (!TextUtils.isEmpty(pdpan.promoDetail!!.promoDetails)) {
                    mPromoDescription.visibility = View.VISIBLE
                    mPromoDescription.text = pdpan.promoDetail!!.promoDetails
                } else {
                    mPromoDescription.visibility = View.GONE
                }

                // Without action text the link keeps its layout text and is not underlined, but it
                // stays clickable.
                if (!TextUtils.isEmpty(pdpan.promoDetail!!.actionText)) {
                    pdpan.seeAllPromo.text = pdpan.promoDetail!!.actionText
                    pdpan.seeAllPromo.paint.isUnderlineText = true
                }
                pdpan.seeAllPromo.setOnClickListener(pdpan)

                pdpan.promoLayout.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun isFromUpcoming(pdpan: ProductDetailPageActivityNew): Boolean {
            return pdpan.isFromUpcoming
        }

        @JvmStatic
        fun animateForegroundImage(pdpan: ProductDetailPageActivityNew, transitionType: Int, pagerView: View) {
            // A transitionType of -1 runs the shrink three times slower, 1050ms instead of 350ms.
            val duration = (350 * if (-1 == transitionType) 3 else 1).toLong()
            val scaleAnimY = ObjectAnimator.ofFloat(pagerView, "scaleY", 1F, 0.6F)
            val scaleAnimX = ObjectAnimator.ofFloat(pagerView, "scaleX", 1F, 0.6F)
            val animSet = AnimatorSet()
            animSet.playTogether(scaleAnimX, scaleAnimY)
            animSet.interpolator = sDecelerator
            animSet.duration = duration
            animSet.addListener(ProductDetailFlyAnimListener(pdpan, transitionType, pagerView))
            val foreGroundImageView = pagerView.findViewById<View>(R.id.plpForeGroundTransitionImage) as NetworkImageView
            // The foreground image is sized to a square as wide as the screen, and the first
            // product image is loaded into it before the shrink starts.
            foreGroundImageView.layoutParams.height = ScreenMetrics.screenWidth
            foreGroundImageView.layoutParams.width = ScreenMetrics.screenWidth
            foreGroundImageView.loadUrlDefault(pdpan.productDetail.imgurls!![0].imgUrl)
            animSet.start()
        }

        @JvmStatic
        fun setWishListState(pdpan: ProductDetailPageActivityNew, wishListed: Boolean) {
            // Wishlist state is ignored until product details are loaded; the heart beat animation
            // plays only when adding.
            if (pdpan.productDetail != null) {
                if (wishListed) {
                    pdpan.wishListIcon.setImageDrawable(pdpan.resources.getDrawable(R.drawable.icon_wishlist_filled_new))
                    ViewAnimations.playHeartBeat(pdpan.addToWishListIcon, com.google.android.gms.ads.internal.client.o0(8))
                    pdpan.productDetail.isWishlisted = true
                } else {
                    pdpan.wishListIcon.setImageDrawable(pdpan.resources.getDrawable(R.drawable.icon_wishlist_hollow_new))
                    pdpan.productDetail.isWishlisted = false
                }
            }
        }

        @JvmStatic
        fun getDetailsDescription(pdpan:ProductDetailPageActivityNew): TextView {
            return pdpan.detailsDescription
        }


        @JvmStatic
        fun getProductAdapter(pdpan: ProductDetailPageActivityNew): ProductDetailAdapter {
            return pdpan.mAdapter
        }
        @JvmStatic
        fun getImageCount(pdpan: ProductDetailPageActivityNew):Int{
            return pdpan.imageCount
        }

        @JvmStatic
        fun getLocalAddFromDetails(pdpan: ProductDetailPageActivityNew):String?{
            return pdpan.localAddFromDetails
        }

        @JvmStatic
        fun getHeightTillProductAttributes(pdpan: ProductDetailPageActivityNew):Int{
            return pdpan.heightTillProductAttributes
        }

        @JvmStatic
        fun getHasSelectedSizeFilter(pdpan: ProductDetailPageActivityNew): Boolean {
            return pdpan.hasSelectedSizeFilter
        }

    }

}
