/*
 * Integer resource identifiers for four fonts, as constants in a class that cannot be
 * instantiated.
 */
package in.zennobex.android.hspdp;

public final class FontResources {
    public static final int averta_bold = 2131296256;
    public static final int averta_regular = 2131296257;
    public static final int averta_semibold = 2131296258;
    public static final int roboto_medium_numbers = 2131296264;

    private FontResources() {
    }
}
