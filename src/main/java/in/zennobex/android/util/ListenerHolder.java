/*
 * Keeps one HeaderMarkerListener in a static slot shared by the whole process; setting replaces
 * the previous one, and getListener returns null until something is set.
 */
package in.zennobex.android.util;

import in.zennobex.android.listener.HeaderMarkerListener;

public final class ListenerHolder {
    private static HeaderMarkerListener mListener;

    public static HeaderMarkerListener getListener() {
        return mListener;
    }

    public static void setListener(HeaderMarkerListener mListener) {
        ListenerHolder.mListener = mListener;
    }
}
