/*
 * Static Java getters that forward to the AppPreferences Kotlin object through INSTANCE; the
 * private constructor keeps the class from being instantiated.
 */
package in.zennobex.android.common.util;

/**
 * Reads the signed-in user's identifiers that analytics calls attach: the CleverTap id and the user id
 * kept in the app preferences.
 */
public final class UserDataUtils {

    private UserDataUtils() {
    }

    public static String getCleverTapId() {
        return AppPreferences.INSTANCE.getCleverTapId();
    }

    public static String getUserId() {
        return AppPreferences.INSTANCE.getUserId();
    }
}
