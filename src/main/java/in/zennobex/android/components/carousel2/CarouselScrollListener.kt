/*
 * Forwards every scroll state change, whatever the state, to CarouselView.onScrollIdle.
 */
package `in`.zennobex.android.components.carousel2

import androidx.recyclerview.widget.RecyclerView

internal class CarouselScrollListener(private val carouselView: CarouselView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) = carouselView.onScrollIdle(newState)
}
