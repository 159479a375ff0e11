/*
 * Scales a width by the product aspect ratio from the stored image config; the cast truncates, so
 * 540 at ratio 1.333 gives 719.82 and returns 719.
 */
package in.zennobex.android.util;

import in.zennobex.android.common.util.AppPreferences;

/**
 * Sizes for product images, which are drawn at the product aspect ratio from the image config.
 */
public class DimensionUtil
{
    /**
     * Height of a product image of the given width, e.g. 540 wide at ratio 1.33 gives 718.
     */
    public static int scaleByAspectRatio(int width)
    {
        return (int) (width * AppPreferences.INSTANCE.getImageConfig().getProductAspectRatio());
    }
}
