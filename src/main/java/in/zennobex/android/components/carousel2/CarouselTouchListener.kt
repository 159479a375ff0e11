/*
 * Feeds every touch event that reaches the RecyclerView to CarouselView's gestureDetector and
 * returns false, so the RecyclerView still handles scrolling and child touches; the other two
 * callbacks stay empty because this listener never intercepts.
 */
package `in`.zennobex.android.components.carousel2

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

internal class CarouselTouchListener(private val carouselView: CarouselView) : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        carouselView.gestureDetector.onTouchEvent(e)
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

}
