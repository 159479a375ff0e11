/*
 * Gives the filter clear-all menu id as a literal constant, which the compiler inlines wherever it
 * is used.
 */
package in.zennobex.android.features;

/**
 * Holds a single resource id constant; the class is final and has no instances.
 */
public final class MenuIds {

    /**
     * Must equal the resource id it names, or lookups by this constant resolve to a different
     * resource.
     */
    public static final int filter_clear_all = 2131689474;

    private MenuIds() {
    }
}
