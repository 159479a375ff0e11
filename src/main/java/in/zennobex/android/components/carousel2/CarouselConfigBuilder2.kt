/*
 * Collects carousel settings through a builder block and turns them into a CarouselConfiguration,
 * deriving a fixed item width and height from the screen width, margins and an aspect ratio.
 */
package `in`.zennobex.android.components.carousel2

import android.widget.LinearLayout
import `in`.zennobex.android.common.helper.ScreenMetrics
import `in`.zennobex.android.common.helper.orZero

class CarouselConfigBuilder2 private constructor() : CarouselSettings() {
    companion object {
        /**
         * The constructor is private, so callers get a configuration by setting fields inside
         * block, which build then reads.
         */
        fun build(block: CarouselConfigBuilder2.() -> Unit) =
            CarouselConfigBuilder2().apply(block).build()
    }

    fun build(): CarouselConfiguration {
        // Sizing is attempted only when a width, height or aspect-ratio config was given; the
        // ratio is multiplied by the width, so it acts as height over width.
        val calculatedWidthAndHeight: Pair<Int, Int>? = if (imageWidth != null || imageHeight != null || !aspectRatioConfig.isNullOrEmpty()) {
            val aspectRatio = calculateAspectRatio(imageWidth, imageHeight, aspectRatioConfig)
            if (aspectRatio > 0.0) {
                // Example: screen 1080, horizontal 16 and inner 8 give 1080 - 32 - 8 = 1040; a
                // ratio of 1.25 then gives height 1300, truncated toward zero.
                val childWidth = (ScreenMetrics.screenWidth -
                        (margins?.horizontal.orZero() * 2)) - margins?.innerHorizontalMargin.orZero()
                Pair(childWidth, (aspectRatio * childWidth).toInt())

            } else {
                null
            }
        } else {
            null
        }
        return CarouselConfiguration(
            // Width and height stay null when no valid aspect ratio could be calculated
            imageWidth = calculatedWidthAndHeight?.first,
            imageHeight = calculatedWidthAndHeight?.second,
            margins = margins,
            arTransformation = arTransformation,
            itemCornerRadius = itemCornerRadius,
            infiniteScroll = infiniteScroll,
            placeHolder = placeHolder,
            showPageIndicators = showPageIndicators,
            snapping = snapping,
            carouselItems = carouselItems,
            heading = heading,
            orientation = LinearLayout.HORIZONTAL,
            itemsCenterAligned = false,
            inListHorizontalMargin = false
        )
    }
}
