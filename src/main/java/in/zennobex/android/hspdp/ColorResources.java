/*
 * Holds color ids in static fields of a class that cannot be instantiated, so callers write
 * ColorResources.white instead of R.color.white and get the same id.
 */
package in.zennobex.android.hspdp;

/**
 * Color resources the product page reads. Every field copies the R.color entry of the same name.
 */
@SuppressWarnings("unused")
public final class ColorResources {
    /**
     * Private, so the class exists only to hold its static fields.
     */
    private ColorResources() {
    }

    public static final int atb_text_selector = R.color.atb_text_selector;
    public static final int black30 = R.color.black30;
    public static final int black80 = R.color.black80;
    public static final int buynow_text_selector = R.color.buynow_text_selector;
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int tab_color_selector = R.color.tab_color_selector;
    public static final int white = R.color.white;
}
