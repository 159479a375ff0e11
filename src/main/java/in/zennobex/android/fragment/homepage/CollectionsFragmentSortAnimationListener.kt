/*
 * Clears the sorting view's animation once the sort animation ends, detaching the finished
 * Animation from the view. Start and repeat are ignored.
 */
package `in`.zennobex.android.fragment.homepage

import android.view.animation.Animation

class CollectionsFragmentSortAnimationListener(
    private val fragment: CollectionsFragment
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        fragment.homePageBinding.headerBinding.sortingView.clearAnimation()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
