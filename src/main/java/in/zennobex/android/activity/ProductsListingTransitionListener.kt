/*
 * Drives ProductsListingActivity's shared-element transition: on start it prepares the header for
 * entry or fades the page out for exit, and on end it reveals the boutique content and starts
 * loading. Both start branches send a local broadcast with action hide_show_sort_view that tells
 * the sort view whether to show itself: hidden while entering, shown while exiting. Work after the
 * boutique-in animation runs only inside that animation's end callback, so products,
 * recommendations and the banner load after it finishes. Cancel, pause and resume are ignored.
 */
package `in`.zennobex.android.activity

import android.content.Intent
import android.graphics.Bitmap
import android.transition.Transition
import android.view.animation.Animation
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import `in`.zennobex.android.R
import `in`.zennobex.android.api.factory.RecommendationApiFactory
import `in`.zennobex.android.common.helper.ScreenMetrics
import `in`.zennobex.android.network.widget.NetworkImageView
import `in`.zennobex.android.util.BoutiqueAnimator

class ProductsListingTransitionListener(private val activity: ProductsListingActivity) :
    Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
        val activity = this.activity
        val productsListingActivity = activity
        // Elevation is cleared on both entry and exit, so the app bar casts no shadow during the
        // transition.
        productsListingActivity.binding.appBarLayout.elevation = 0f

        if (!activity.isExit) {
            productsListingActivity.bindSalePlanViewModel()
            productsListingActivity.animateHeaderEntrance()
            val broadcastManager = LocalBroadcastManager.getInstance(activity.getApplicationContext())
            val intent = Intent()
            intent.action = "hide_show_sort_view"
            intent.putExtra("show_sort_view", false)
            broadcastManager.sendBroadcast(intent)
        } else {
            val binding = productsListingActivity.binding
            // The exit branch only fades views to transparent; none are hidden or removed here.
            binding.collapsingToolbar.animate().alpha(0f)
            binding.boutiqueInfo.headerText.animate().alpha(0f)
            binding.productList.animate().alpha(0f)
            BoutiqueAnimator.getInstance().fadeViews(false)
            BoutiqueAnimator.getInstance().clearReferences()
            val broadcastManager = LocalBroadcastManager.getInstance(activity.getApplicationContext())
            val intent = Intent()
            intent.action = "hide_show_sort_view"
            intent.putExtra("show_sort_view", true)
            broadcastManager.sendBroadcast(intent)
        }
    }

    override fun onTransitionEnd(transition: Transition) {
        val activity = this.activity
        val productsListingActivity = activity
        // Passes the inverse of the current isBoutiqueInfoVisible value to the setter, and the
        // check below reads it again afterwards. If the setter updates that same value, false
        // becomes true and the reveal runs, so successive transition ends alternate between
        // revealing and skipping.
        activity.setBoutiqueInfoVisible(!productsListingActivity.isBoutiqueInfoVisible)
        activity.markTransitionEnded()



        if (productsListingActivity.isBoutiqueInfoVisible) {
            // The image width is forced to the full screen width before the animation and again
            // after it, each time followed by requestLayout so the new size is applied.
            if (productsListingActivity.binding.collectionPLPImage != null) {
                val layoutParams = productsListingActivity.binding.collectionPLPImage.getLayoutParams()
                layoutParams.width = ScreenMetrics.screenWidth
                productsListingActivity.binding.collectionPLPImage.requestLayout()
            }
            productsListingActivity.animateBoutiqueIn(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    productsListingActivity.setEnterAnimationDone()
                    productsListingActivity.setContentVisible(false)
                    productsListingActivity.showNoResults(
                        false,
                        productsListingActivity.isFromRefineQuery
                    )
                    productsListingActivity.loadProducts()

                    // Boutique recommendations are requested only for a sale plan that is not
                    // upcoming, keyed by the INTENT_EXTRA_ID extra of the launching intent.
                    if (!productsListingActivity.getSalePlanDetail().isUpcoming) {
                        RecommendationApiFactory.getInstance().getBoutiqueRecommendations(
                            productsListingActivity.intent
                                .getStringExtra("INTENT_EXTRA_ID"),
                            RecommendBoutiqueCallback(productsListingActivity)
                        )
                    }
                    productsListingActivity.setupClickListeners()


                    if (productsListingActivity.binding.collectionPLPImage != null) {
                        productsListingActivity.binding.collectionPLPImage
                            .setDefaultImage(R.drawable.plp_image_background)
                        val lp = productsListingActivity.binding.collectionPLPImage
                            .getLayoutParams()
                        lp.width = ScreenMetrics.screenWidth
                        productsListingActivity.binding.collectionPLPImage.requestLayout()
                        // The banner bitmap is written to the disk cache but skips the memory
                        // cache; if loading fails, the default background set above stays in
                        // place.
                        if (productsListingActivity.isFromCarousel()) {
                            /*
                             *  Loading the banner image when boutique opens.
                             */
                            Glide.with(productsListingActivity)
                                .asBitmap()
                                .load(
                                    NetworkImageView.toModel(
                                        productsListingActivity.imageUrl,
                                        true
                                    )
                                )
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                .skipMemoryCache(true)
                                .dontAnimate()
                                .into(object : SimpleTarget<Bitmap?>() {
                                    override fun onResourceReady(
                                        bitmap: Bitmap,
                                        transition: com.bumptech.glide.request.transition.Transition<in Bitmap?>?
                                    ) {
                                        productsListingActivity.binding.collectionPLPImage.setImageBitmap(
                                            bitmap
                                        )
                                    }
                                })
                        }
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationStart(animation: Animation?) {
                }
            })
        }


        // This runs after every transition end, whether or not the reveal happened, but only once
        // the PLP has loaded from onCreate and no icons request has been sent yet.
        if (activity.isOnCreatePLPLoaded() && !activity.isIconsRequestSent) {
            activity.loadBoutiqueUserState()
        }
    }

    /**
     * On cancel this listener neither marks the transition ended nor reveals content, since that
     * work lives in onTransitionEnd.
     */
    override fun onTransitionCancel(transition: Transition) {
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionResume(transition: Transition) {
    }
}
