/*
 * Binds a home page collection tile: a banner image, sized from the sale plan's image dimensions
 * with rounded corners, plus a badge style and, optionally, an expandable horizontal carousel of
 * recommended tiles keyed by the sale plan id. bindCollection computes the image size and
 * configures the view model. When recommendation details are active and a response exists for the
 * id, it sizes the carousel and either shows it at full height or animates it open. Three maps
 * owned by the caller persist across binds: responses by id, whether each carousel has been shown,
 * and cached carousel adapters. The opening chains a height animation, then animateIn's fade and
 * slide, then the callback. A gesture detector keeps mostly horizontal carousel swipes away from
 * the parent.
 */
package `in`.zennobex.android.viewholders.homepage

import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import `in`.zennobex.android.R
import `in`.zennobex.android.adapter.ItemSpacingDecoration
import `in`.zennobex.android.adapter.homepage.CarouselAdapter
import `in`.zennobex.android.api.model.SalePlanDetail
import `in`.zennobex.android.api.response.RecommendBoutiqueResponse
import `in`.zennobex.android.common.helper.ScreenMetrics
import `in`.zennobex.android.common.helper.ScrollTrackingHelper
import `in`.zennobex.android.databinding.CollectionTileBinding
import `in`.zennobex.android.listener.homepage.PositionListener
import `in`.zennobex.android.listener.homepage.ViewClickListener
import `in`.zennobex.android.model.PageComponent
import `in`.zennobex.android.model.RecommendationDetails
import `in`.zennobex.android.model.homepage.ExtraData
import `in`.zennobex.android.network.widget.NetworkImageView
import `in`.zennobex.android.util.ui.DisplayScaleUtil
import `in`.zennobex.android.viewmodel.BoutiqueTileViewModel

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import java.util.Date

/**
 * The holder is its own gesture listener and item touch listener for the inner carousel, so touch
 * handling uses the same carousel reference that binding fills.
 */
class CollectionTileViewHolder(internal var collectionTileBinding: CollectionTileBinding) : RecyclerView.ViewHolder(collectionTileBinding.root), GestureDetector.OnGestureListener, RecyclerView.OnItemTouchListener {

    private val gestureDetector: GestureDetector?
    private val collectionCarouselListView: RecyclerView

    /**
     * The carousel is configured once per holder: horizontal layout, 12dp item spacing and
     * horizontal overscroll. The gesture detector is created before the touch listener is
     * registered, so it exists when the first event arrives.
     */
    init {
        collectionCarouselListView = collectionTileBinding.rfycLayout.collectionCarouselList
        collectionCarouselListView.layoutManager = LinearLayoutManager(collectionTileBinding.root.context, LinearLayoutManager.HORIZONTAL, false)
        collectionCarouselListView.addItemDecoration(ItemSpacingDecoration((DisplayScaleUtil.dpScale * 12).toInt(), 0, true))
        me.everything.android.ui.overscroll.OverScrollDecoratorHelper.setUpOverScroll(collectionCarouselListView, me.everything.android.ui.overscroll.OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL)
        gestureDetector = GestureDetector(collectionCarouselListView.context, this)
        collectionCarouselListView.addOnItemTouchListener(this)
    }

    /**
     * Rows that lack data, or whose type is not "Collection" in any letter case, only report a
     * zero view height.
     */
    fun bindCollection(pageComponent: PageComponent, extraData: ExtraData, details: RecommendationDetails?,
                       rfycResponses: Map<Int, RecommendBoutiqueResponse>,
                       rfycCarouselState: MutableMap<Int, Boolean>, rfycCarouselAdapters: MutableMap<Int, CarouselAdapter>,
                       viewClickListener: ViewClickListener?, collectionClickedListener: PositionListener?) {
        if (pageComponent.data != null && pageComponent.type.equals("Collection", ignoreCase = true)) {
            // RecyclerView returns NO_POSITION (-1) here when the holder is not tied to an adapter
            // position.
            val rowPosition = getBindingAdapterPosition()

            // The placeholder background is set before loading, so a recycled view shows it until
            // the new image succeeds.
            collectionTileBinding.collectionImage.setBackgroundResource(R.drawable.collection_tile_background)

            val boutiqueImmunoVm: BoutiqueTileViewModel

            val salePlanDetail = pageComponent.salePlanDetail
            if (salePlanDetail == null) {
                // Without a sale plan, the rest of the binding is skipped and the tile reports
                // zero height.
                pageComponent.setViewHeight(ScrollTrackingHelper.scaleWidth(0))
                return
            }

            val imageUrl: String
            // For example, a 1080px screen at dpScale 3 gives 1080 - 96 = 984px.
            val imageWidth = ScreenMetrics.screenWidth - (32 * DisplayScaleUtil.dpScale).toInt()
            val imageHeight: Int
            // Sources are tried in order: flexi, banner, square. The height keeps each image's
            // aspect ratio; for example, a 1200x600 flexi image at width 984 gives 984 * 0.5 =
            // 492.
            if (!TextUtils.isEmpty(salePlanDetail.flexiImageUrl) && salePlanDetail.flexiImageWidth != 0) {
                imageUrl = salePlanDetail.flexiImageUrl
                imageHeight = (imageWidth * (salePlanDetail.flexiImageHeight / salePlanDetail.flexiImageWidth.toDouble())).toInt()
            } else if (!TextUtils.isEmpty(salePlanDetail.bannerImageUrl)) {
                imageUrl = salePlanDetail.bannerImageUrl
                // A banner with zero width falls back to half the tile width, for example 492 for
                // 984.
                imageHeight = (imageWidth * if (salePlanDetail.bannerImageWidth == 0) 0.5 else salePlanDetail.bannerImageHeight / salePlanDetail.bannerImageWidth.toDouble()).toInt()
            } else if (!TextUtils.isEmpty(salePlanDetail.squareImageUrl)) {
                imageUrl = salePlanDetail.squareImageUrl
                // A square image with zero width falls back to a height equal to the width.
                imageHeight = (imageWidth * if (salePlanDetail.squareImageWidth == 0) 1.0 else salePlanDetail.squareImageHeight / salePlanDetail.squareImageWidth.toDouble()).toInt()
            } else {
                // With no image URL at all, the tile still reserves half its width as height.
                imageHeight = (imageWidth * 0.5).toInt()
                imageUrl = ""
            }

            // Tiles below the sort divider are counted one position earlier
            val tilePosition = if (extraData.hasSortDivider && extraData.sortDividerPosition <= rowPosition) rowPosition - 1 else rowPosition

            // The view model receives the divider-adjusted tilePosition, while the carousel
            // adapter further down receives the raw rowPosition.
            boutiqueImmunoVm = BoutiqueTileViewModel(itemView.context, salePlanDetail, tilePosition,
                    collectionTileBinding.collectionImage, pageComponent.position)
            boutiqueImmunoVm.setImageUrl(imageUrl)
            boutiqueImmunoVm.setCollectionImageWidth(imageWidth)
            boutiqueImmunoVm.setCollectionImageHeight(imageHeight)
            boutiqueImmunoVm.setCollectionClickedListener(collectionClickedListener)
            boutiqueImmunoVm.setFromHomePage(extraData.fromHomePage)
            boutiqueImmunoVm.setSection(salePlanDetail.sectionTrackingName)
            boutiqueImmunoVm.setFunnelSection(salePlanDetail.sectionTrackingName)
            boutiqueImmunoVm.setFromScreen(extraData.fromScreen)
            boutiqueImmunoVm.setSortbar(extraData.sortBar)
            boutiqueImmunoVm.setSortby(extraData.sortBy)
            boutiqueImmunoVm.setSortbarGroup(extraData.sortBarGroup)
            boutiqueImmunoVm.setTotalCount(extraData.totalCount)
            boutiqueImmunoVm.setAddFromDetails(extraData.addFromDetails)

            // The image view is sized before loading so the request fills the computed box.
            collectionTileBinding.collectionImage.getLayoutParams().height = imageHeight
            collectionTileBinding.collectionImage.getLayoutParams().width = imageWidth
            // The result is written back into the shared sale plan, so once it is true it stays
            // true on later binds.
            val isUpcoming = salePlanDetail.isUpcoming || (salePlanDetail.startDate != null && salePlanDetail.startDate.after(Date()))
            salePlanDetail.isUpcoming = isUpcoming
            collectionTileBinding.setViewModel(boutiqueImmunoVm)

            // The corner radius is 4dp, for example 12px at dpScale 3.
            val transformation = RoundedCornersTransformation((4 * DisplayScaleUtil.dpScale).toInt(), 0, RoundedCornersTransformation.CornerType.ALL)

            // On failure the placeholder background is restored; on success it is cleared so the
            // loaded image shows alone.
            collectionTileBinding.collectionImage.loadIfAllowed(imageUrl, false, -1, true, false, false, true, object : NetworkImageView.LoadListener {
                override fun onFailure() {
                    collectionTileBinding.collectionImage.setBackgroundResource(R.drawable.collection_tile_background)
                }

                override fun onSuccess() {
                    collectionTileBinding.collectionImage.setBackgroundResource(0)
                }
            }, transformation)

            // A price detail takes priority over a region for the badge style.
            if (!TextUtils.isEmpty(salePlanDetail.priceDetail)) {
                collectionTileBinding.badgeText.setBackgroundResource(R.drawable.product_usp_text_background)
                collectionTileBinding.badgeStrip.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.collection_badge))
                collectionTileBinding.badgeBottom.setBackgroundResource(R.drawable.usp_bottom)
            } else if (!TextUtils.isEmpty(salePlanDetail.region)) {
                collectionTileBinding.badgeText.setBackgroundResource(R.drawable.region_tag_background)
                collectionTileBinding.badgeStrip.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.neutral_dark_500))
                collectionTileBinding.badgeBottom.setBackgroundResource(R.drawable.region_bottom_curve)
            }

            var isCarouselVisible = false
            if (details != null && details.status) {
                // The carousel is shown only for a nonzero id that is not a tile, is not shown in
                // the boutique setting, and has a cached recommendation response.
                if (salePlanDetail.id != 0 && salePlanDetail.isTile == 0
                        && !salePlanDetail.showInBoutiqueSetting
                        && details.status && rfycResponses.containsKey(salePlanDetail.id)) {
                    if (details.title != null && !details.title.isEmpty()) {
                        collectionTileBinding.rfycLayout.carouselTitle.text = details.title
                    }
                    val textHeight = if (details.showTileName) (28 * DisplayScaleUtil.dpScale).toInt() else 0
                    // For example, a 1080px screen, tileWidthFactor 0.4 and aspect ratio 0.8 give
                    // 540, plus 84px for the name at dpScale 3, for 624.
                    val carouselHeight = (ScreenMetrics.screenWidth * details.tileWidthFactor / details.tileImageAspectRatio).toInt() + textHeight

                    collectionCarouselListView.getLayoutParams().height = carouselHeight
                    // The container adds 68dp around the carousel, for example 204 + 624 = 828px.
                    val tileHeight = (DisplayScaleUtil.dpScale * 68 + carouselHeight).toInt()

                    // A true entry means this carousel was already opened, so a rebind shows it at
                    // full height without animating.
                    if (rfycCarouselState.containsKey(salePlanDetail.id)) {
                        val state = rfycCarouselState[salePlanDetail.id]
                        if (state != null && state) {
                            isCarouselVisible = true
                            collectionTileBinding.rfycLayout.carouselContainer.visibility = View.VISIBLE
                            collectionTileBinding.rfycLayout.carouselContainer.getLayoutParams().height = tileHeight
                        }
                    } else {
                        rfycCarouselState.put(salePlanDetail.id, true)
                    }
                    // The id is marked as shown, so only the first bind for an id plays the
                    // opening animation.
                    rfycCarouselState.put(salePlanDetail.id, true)

                    // Grow the container from zero height, then fade and slide the carousel in
                    if (!isCarouselVisible) {
                        collectionTileBinding.rfycLayout.carouselContainer.getLayoutParams().height = 0
                        collectionTileBinding.rfycLayout.carouselContainer.visibility = View.VISIBLE
                        collectionTileBinding.rfycLayout.carouselTitle.alpha = 0f
                        collectionCarouselListView.alpha = 0f
                        collectionCarouselListView.translationX = ScreenMetrics.screenWidth / 2.0f
                        collectionCarouselListView.requestLayout()

                        // Each update calls updateHeight to grow the container; at the end,
                        // ShowTileAnimationListener starts animateIn.
                        val valueAnimator = ValueAnimator.ofInt(0, tileHeight)
                        valueAnimator.setDuration(250)
                        valueAnimator.setInterpolator(AccelerateInterpolator())
                        valueAnimator.addUpdateListener { animation -> updateHeight(this, animation) }
                        valueAnimator.addListener(ShowTileAnimationListener(this, viewClickListener))
                        valueAnimator.start()
                    }

                    // Adapters are cached per sale plan id, so rebinding a row reuses the adapter
                    // built the first time.
                    if (rfycCarouselAdapters.containsKey(salePlanDetail.id) && rfycCarouselAdapters[salePlanDetail.id] != null) {
                        collectionCarouselListView.adapter = rfycCarouselAdapters[salePlanDetail.id]
                    } else {
                        val carouselAdapter = CarouselAdapter(itemView.context)
                        carouselAdapter.setRfycFunnelSection()
                        carouselAdapter.setRfycSection()
                        carouselAdapter.setTileWidthFactor(details.tileWidthFactor)
                        carouselAdapter.setAspectRatio(details.tileImageAspectRatio)
                        carouselAdapter.setRfycCarousel()
                        carouselAdapter.setShowTileName(details.showTileName)
                        // Only dynamic custom tiles from the response go into the carousel; a
                        // missing list leaves it empty.
                        val salePlanDetails = ArrayList<SalePlanDetail>()
                        val rfycResponse = rfycResponses[salePlanDetail.id]
                        if (rfycResponse != null && rfycResponse.boutiqueList != null) {
                            for (originalSalePlanDetail in rfycResponse.boutiqueList!!) {
                                if (originalSalePlanDetail.isDynamicCustomTile) {
                                    salePlanDetails.add(originalSalePlanDetail)
                                }
                            }
                        }
                        carouselAdapter.setItems(salePlanDetails)
                        carouselAdapter.setFromHomePage(extraData.fromHomePage)
                        carouselAdapter.setFromScreen(extraData.fromScreen)
                        carouselAdapter.setSortbar(extraData.sortBar)
                        carouselAdapter.setSortbarGroup(extraData.sortBarGroup)
                        carouselAdapter.setSortby(extraData.sortBy)
                        carouselAdapter.setRowPosition(rowPosition)
                        collectionCarouselListView.adapter = carouselAdapter
                        rfycCarouselAdapters.put(salePlanDetail.id, carouselAdapter)
                    }
                } else {
                    // An id that fails the checks hides the carousel container.
                    collectionTileBinding.rfycLayout.carouselContainer.visibility = View.GONE
                }
            }

            // The reported height uses only the image height, not the carousel height.
            pageComponent.setViewHeight(ScrollTrackingHelper.scaleWidth(imageHeight))
        } else {
            pageComponent.setViewHeight(ScrollTrackingHelper.scaleWidth(0))
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

    /**
     * Every event is passed to the detector for inspection. Returning false leaves the carousel's
     * own touch handling untouched.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        gestureDetector?.onTouchEvent(e)
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }

    /**
     * The returned value is not used by onInterceptTouchEvent.
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val parent = collectionCarouselListView.parent
        // Once a fling or a mostly horizontal scroll is seen, the parent may no longer intercept,
        // keeping the swipe inside the carousel.
        parent?.requestDisallowInterceptTouchEvent(true)
        return false
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {

    }

    /**
     * The detector's result is ignored, so returning false here does not stop the scroll and fling
     * callbacks.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val parent = collectionCarouselListView.parent
        // For example, dx 12 and dy 5 keep the swipe in the carousel, while dx 3 and dy 10 let the
        // parent scroll vertically.
        if (Math.abs(distanceX) > Math.abs(distanceY)) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }

    companion object {

        /**
         * The animated value is an Int because the animator was built with ofInt. requestLayout
         * applies each new height.
         */
        private fun updateHeight(holder: CollectionTileViewHolder, valueAnimator: ValueAnimator) {
            val layoutParams = holder.collectionTileBinding.rfycLayout.carouselContainer.getLayoutParams()
            layoutParams.height = valueAnimator.animatedValue as Int
            holder.collectionTileBinding.rfycLayout.carouselContainer.requestLayout()
        }

        /**
         * Relies on bindCollection having set alpha 0 and a half-screen offset. The title fades in
         * over 100ms, the carousel fades in over 400ms and slides back over 300ms, and all three
         * share one listener.
         */
        internal fun animateIn(holder: CollectionTileViewHolder, callback: ViewClickListener?) {
            val listener = ExpandAnimationListener(callback, holder)

            holder.collectionTileBinding.rfycLayout.carouselTitle.animate()
                    .alpha(1.0f)
                    .setDuration(100)
                    .setInterpolator(AccelerateInterpolator())
                    .setListener(listener)
                    .start()

            holder.collectionCarouselListView.animate()
                    .alpha(1.0f)
                    .setDuration(400)
                    .setInterpolator(DecelerateInterpolator())
                    .setListener(listener)
                    .start()

            holder.collectionCarouselListView.animate()
                    .translationX(0.0f)
                    .setDuration(300)
                    .setInterpolator(DecelerateInterpolator())
                    .setListener(listener)
                    .start()
        }
    }
}
