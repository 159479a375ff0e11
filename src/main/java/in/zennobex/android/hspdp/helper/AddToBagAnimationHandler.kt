/*
 * Runs a two-stage add-to-bag animation over the product detail screen. A grey overlay is shown
 * and an image view is inflated into the content layout. The image scales to UP_SCALE, waits
 * MIDDLE_DELAY, then flies onto the shopping bag while shrinking and while the overlay background
 * fades. performAddToCartAnimation drives the first stage in the context's lifecycle coroutine
 * scope, animateToBag works out the flight from on-screen positions, and finishAnimation removes
 * the view, hides the overlay and passes isReady to animationEndListener.
 */
package `in`.zennobex.android.hspdp.helper

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.annotation.RawRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import `in`.zennobex.android.hspdp.R
import `in`.zennobex.android.hspdp.databinding.AddToCartAnimationBinding
import `in`.zennobex.android.hspdp.databinding.ProductDetailBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/*
 * Animates the added product image into the shopping bag
 * */
internal class AddToBagAnimationHandler(
    private val activityBinding: ProductDetailBinding,
    private val context: Context,
    private val animationEndListener: (Boolean) -> Unit
) {

    /**
     * The cast throws if the context is not a LifecycleOwner, and coroutines launched here are
     * cancelled when that lifecycle is destroyed.
     */
    private val lifeCycleScope = (context as LifecycleOwner).lifecycleScope

    /*
    * Entry point method for starting the add to cart animation
    * */
    fun performAddToCartAnimation(imageUrl: String?, isReady: Boolean) {

        // Set background and show it
        activityBinding.plpForegroundTransitionWrapper.setBackgroundColor(
            ContextCompat.getColor(context, R.color.grey_overlay)
        )
        activityBinding.plpForegroundTransitionWrapper.visibility = View.VISIBLE


        // Setup and show the animating image
        val animation = AddToCartAnimationBinding.inflate(
            LayoutInflater.from(context), activityBinding.contentLayout
        )
        animation.animationImage.setImageResource(imageUrl)
        activityBinding.contentLayout.addView(animation.container)


        // Start animation
        val root = animation.container
        // The coroutine suspends until ContinuationResumer resumes it from the scale-up end
        // action, so the delay below counts from the end of the scale, not its start.
        lifeCycleScope.launch {
            suspendCancellableCoroutine<Unit> { continuation ->
                root.animate().scaleX(UP_SCALE)
                    .scaleY(UP_SCALE)
                    .setDuration(ANIMATION_DURATION)
                    .setInterpolator(DecelerateInterpolator())
                    .withEndAction(ContinuationResumer(continuation))
            }

            // With a 350 ms scale and a 500 ms pause, the flight begins about 850 ms after the
            // call.
            delay(MIDDLE_DELAY)

            // Posting runs animateToBag from the view's message queue, after any work already
            // queued there.
            root.post {
                animateToBag(root, isReady)
            }
        }
    }

    /**
     * Moves the view's visual centre onto the bag's centre using translation, and shrinks it at
     * the same time.
     */
    private fun animateToBag(animatingView: View, isReady: Boolean) {
        val shoppingBag = activityBinding.shoppingBag

        val animatingViewLocation: IntArray = intArrayOf(0, 0)
        val shoppingBagLocation: IntArray = intArrayOf(0, 0)

        // getLocationOnScreen reports the top-left corner after the view's current scale is
        // applied, so the sizes below are multiplied by scale too.
        animatingView.getLocationOnScreen(animatingViewLocation)
        shoppingBag.getLocationOnScreen(shoppingBagLocation)

        // Animation view props
        val animatingViewWidth = animatingView.width * animatingView.scaleX
        val animatingViewHeight = animatingView.height * animatingView.scaleY
        // Worked example: a view 400 wide at scale 0.5 whose visual left edge is 200 has a visual
        // width of 200 and a centre at 300.
        val animatingViewCenterX = animatingViewLocation[0] + animatingViewWidth / 2.0f
        val animatingViewCenterY = animatingViewLocation[1] + animatingViewHeight / 2.0f

        // Shopping bag props
        val shoppingBagCenterX = shoppingBagLocation[0] + shoppingBag.width / 2.0f
        val shoppingBagCenterY = shoppingBagLocation[1] + shoppingBag.height / 2.0f

        // If the bag centre is at x 1000 and the view centre at 300, translationX becomes 700.
        // Scale shrinks from 0.5 to 0.05 over the same 350 ms.
        animatingView.animate().translationX(shoppingBagCenterX - animatingViewCenterX)
            .translationY(shoppingBagCenterY - animatingViewCenterY)
            .scaleX(DOWN_SCALE)
            .scaleY(DOWN_SCALE)
            .setDuration(ANIMATION_DURATION)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction {
                // End listener - cleaning up views and any other actions
                finishAnimation(animatingView, isReady)
            }

        // Remove background smoothly
        val backgroundAlphaAnimator = ObjectAnimator.ofInt(
            activityBinding.plpForegroundTransitionWrapper.background, View.ALPHA.name, 0
        )
        // ofInt with one value starts from the drawable's current alpha and runs to 0 alongside
        // the flight. The overlay stays VISIBLE until finishAnimation hides it.
        backgroundAlphaAnimator.duration = ANIMATION_DURATION
        backgroundAlphaAnimator.interpolator = DecelerateInterpolator()
        backgroundAlphaAnimator.start()
    }

    /**
     * success is the isReady flag given to performAddToCartAnimation, passed on unchanged.
     */
    private fun finishAnimation(animatingView: View, success: Boolean) {
        activityBinding.contentLayout.removeView(animatingView)
        activityBinding.plpForegroundTransitionWrapper.visibility = View.GONE
        animationEndListener.invoke(success)
    }

    /**
     * Durations are in milliseconds. The scales are factors of the view's laid-out size.
     */
    private companion object {

        const val ANIMATION_DURATION = 350L

        const val MIDDLE_DELAY = 500L

        const val UP_SCALE = 0.5f

        const val DOWN_SCALE = 0.05f
    }
}
