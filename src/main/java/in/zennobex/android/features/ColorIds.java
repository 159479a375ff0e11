/*
 * Exposes module color resource ids as plain int constants. The class holds no state, and callers
 * use the fields directly.
 */
package in.zennobex.android.features;

/** Color resource constants of this module, as the filter screens use them. */
public final class ColorIds {
    /**
     * Each field copies the matching R.color value when the class initializes; the field names
     * repeat the R.color names exactly.
     */
    public static final int black = R.color.black;
    public static final int black_36 = R.color.black_36;
    public static final int black_56 = R.color.black_56;
    public static final int black_80 = R.color.black_80;
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int colorPrimaryDark = R.color.colorPrimaryDark;
    public static final int colorPrimary_04 = R.color.colorPrimary_04;
    public static final int filter_section = R.color.filter_section;
    public static final int light_gray_3 = R.color.light_gray_3;
    public static final int medium_gray = R.color.medium_gray;
    public static final int neutral_light200 = R.color.neutral_light200;
    public static final int white = R.color.white;
    public static final int white_50 = R.color.white_50;

    /**
     * The constructor is private and empty, so the class cannot be instantiated from outside.
     */
    private ColorIds() {
    }
}
