/*
 * Holds a lazily created singleton whose private counter goes up by one on each
 * incrementRefreshCounter call.
 */
package in.zennobex.android.util.ui;

/**
 * Utility class for carousel.
 */
public final class CarouselUtil {
    private static CarouselUtil carouselUtil;

    private int carouselRefreshCounter;

    private CarouselUtil() {
    }

    public static synchronized CarouselUtil getInstance() {
        if (carouselUtil == null) {
            carouselUtil = new CarouselUtil();
        }
        return carouselUtil;
    }

    public void incrementRefreshCounter() {
        carouselRefreshCounter++;
    }
}
