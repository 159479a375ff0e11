/*
 * Collects carousel settings, either from a Carousel model through populateFrom or through the
 * enable calls, and turns them into a CarouselConfiguration in build. build first replaces margins
 * with a copy converted to px, or with the defaults when none are set. It then derives a fixed
 * image size, but only when a size or aspect ratio is known and a positive minimum tile count is
 * set; otherwise width and height stay null. Fields inherited from CarouselSettings are read and
 * written directly.
 */
package `in`.zennobex.android.components.carousel2

import android.widget.LinearLayout
import `in`.zennobex.android.common.helper.ScreenMetrics
import `in`.zennobex.android.common.helper.unboxOrZero
import `in`.zennobex.android.common.model.Margins
import `in`.zennobex.android.common.model.carousel.Carousel
import `in`.zennobex.android.core.util.toPx

class CarouselConfigBuilder : CarouselSettings() {

    private var minItemsToShow: Int? = null
    private var peepingFactor: Float? = null
    private var inListHorizontalMargin = false

    fun enableInListHorizontalMargin() {
        inListHorizontalMargin = true
    }

    private var itemsCenterAligned = false

    fun enableItemsCenterAligned() {
        itemsCenterAligned = true
    }

    fun build(): CarouselConfiguration {

        // configured margins are converted to px, otherwise the defaults are used
        margins = if (margins == null) {
            // The defaults are already in px, so they are not converted again.
            defaultMargins
        } else {
            Margins(
                bottom = margins?.bottom?.toPx,
                horizontal = margins?.horizontal?.toPx,
                innerVerticalMargin = margins?.innerVerticalMargin?.toPx,
                innerHorizontalMargin = margins?.innerHorizontalMargin?.toPx,
                ctaTopMargin = margins?.ctaTopMargin?.toPx,
                ctaHorizontalMargin = margins?.ctaHorizontalMargin?.toPx,
                titleBottomMargin = margins?.titleBottomMargin?.toPx,
                top = margins?.top?.toPx
            )
        }


        // A null result leaves imageWidth and imageHeight null in the configuration, so
        // ImageViewHolder keeps its layout params as inflated.
        val itemConfig = if (imageWidth != null || imageHeight != null || !aspectRatioConfig.isNullOrEmpty()) {

            // fixed aspect ration of size
            if (minItemsToShow != null && minItemsToShow.unboxOrZero() > 0) {
                // config for minimum images and auto aspect ratio
                val imageAspectRatio = calculateAspectRatio(imageWidth, imageHeight, aspectRatioConfig)
                // The ratio is height over width, since the height below is the ratio times the
                // width; a ratio that is not positive gives no fixed size.
                if (imageAspectRatio > 0) {
                    val availableWidth = ScreenMetrics.screenWidth - margins?.horizontal.unboxOrZero() * 2
                    val innerMargins = margins?.innerHorizontalMargin.unboxOrZero()
                    // Removes both side margins and one inner margin per tile, then divides the
                    // rest among minItemsToShow tiles plus a peeping share. For example, screen
                    // 1080, side 36, inner 12, 2 tiles and peeping 5 give (1008 - 24) / (0.5 + 20)
                    // * 10 = 480.
                    val imageWidth = ((availableWidth - innerMargins * minItemsToShow.unboxOrZero()) /
                        ((peepingFactor ?: 0f) / 10 + minItemsToShow.unboxOrZero() * 10) * 10).toInt()
                    val imageHeight = imageAspectRatio * imageWidth
                    Pair(imageWidth, imageHeight.toInt())
                } else {
                    null
                }
            } else null
        } else null

        return CarouselConfiguration(
            imageWidth = itemConfig?.first,
            imageHeight = itemConfig?.second,
            itemCornerRadius = itemCornerRadius,
            carouselItems = carouselItems,
            orientation = LinearLayout.HORIZONTAL,
            infiniteScroll = infiniteScroll,
            arTransformation = arTransformation,
            snapping = snapping,
            showPageIndicators = showPageIndicators,
            heading = heading,
            margins = margins,
            itemsCenterAligned = itemsCenterAligned,
            placeHolder = placeHolder,
            inListHorizontalMargin=inListHorizontalMargin
        )
    }

    /**
     * These values are already in px, with no top or CTA margins by default.
     */
    private val defaultMargins: Margins = Margins(
            bottom = 20.toPx,
            horizontal = 12.toPx,
            innerVerticalMargin = 0,
            innerHorizontalMargin = 4.toPx,
            ctaTopMargin = null,
            ctaHorizontalMargin = null,
            titleBottomMargin = 12.toPx,
            top = null
        )

    internal fun populateFrom(carousel: Carousel?) {
        // A null carousel leaves every setting as it was.
        if (carousel != null) {
            heading = carousel.heading?.url
            aspectRatioConfig = carousel.viewConfig?.itemAspectRatio
            margins = carousel.margin
            minItemsToShow = carousel.viewConfig?.minTilesToShow
            peepingFactor = carousel.viewConfig?.peepingFactor
            showPageIndicators = carousel.viewConfig?.showPageIndicators ?: false
            snapping = carousel.viewConfig?.snapping ?: false
            itemCornerRadius = carousel.viewConfig?.itemCornerRadius
            // Clearing first makes repeated calls replace the items rather than append to them;
            // null entries are dropped.
            carouselItems.clear()
            carouselItems.addAll(carousel.items?.filterNotNull() ?: listOf())
        }
    }
}
