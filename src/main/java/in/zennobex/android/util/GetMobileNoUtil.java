/*
 * Keeps one MobileNoListener in a static field so that separate code can set it and later read it
 * back.
 */
package in.zennobex.android.util;

import in.zennobex.android.util.MobileNoListener;

public class GetMobileNoUtil {
    private static MobileNoListener mListener;

    public static void setListener(MobileNoListener listener) {
        GetMobileNoUtil.mListener = listener;
    }

    public static MobileNoListener getListener() {
        return GetMobileNoUtil.mListener;
    }
}
