/*
 * Holds the shared int constant ZERO; the private constructor blocks instantiation from outside.
 */
package in.zennobex.android.components.util;

public final class Constants {

    public static final int ZERO = 0;

    static {
        new Constants();
    }

    private Constants() {
    }
}
