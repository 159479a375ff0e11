package in.zennobex.android.common.helper;

/**
 * Holds frequently used screen metrics ({@link #screenHeight}, {@link #screenWidth},
 * {@link #density} and {@link #dpi}) in a centralized way so they can be accessed from anywhere
 */
public final class ScreenMetrics {
    /**
     * These are mutable globals with no defaults. They stay 0 until set elsewhere, and scaleWidth
     * divides by screenWidth.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static float density;
    public static int dpi;
}
