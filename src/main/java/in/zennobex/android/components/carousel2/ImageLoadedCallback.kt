/*
 * A function object that passes the adapter's image-load result to
 * CarouselView.notifyImageDisplayed, reordering the arguments as drawable, index, loaded.
 */
package `in`.zennobex.android.components.carousel2

import android.graphics.drawable.Drawable

internal class ImageLoadedCallback(
    private val carouselView: CarouselView
) : (Boolean, Drawable, Int) -> Unit {

    override fun invoke(loaded: Boolean, drawable: Drawable, index: Int) =
        carouselView.notifyImageDisplayed(drawable, index, loaded)
}
