/*
 * Computes how many pixels one dp and one sp take on the current display and stores them in static
 * fields, so other code can scale dimensions without a Context.
 */
package in.zennobex.android.util.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Window;

import in.zennobex.android.util.CrashLogger;

public final class DisplayScaleUtil {
    public static double dpScale;
    public static double spScale;
    private static final int BASE_PIXEL = 1;
    private static final int BASE_DP = 1;
    private static final int BASE_SP = 1;

    private DisplayScaleUtil() {
    }

    public static void initScale(Context context, Window window) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // applyDimension of 1 dp returns the display density, for example 2.0 on a density-2
        // screen. The sp value also applies the user's font scale, so that screen at 1.15 font
        // scale gives 2.3.
        dpScale = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                BASE_DP, displayMetrics);

        spScale = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                BASE_SP, displayMetrics);

        try {
            // getIdentifier returns 0 when the resource does not exist, which the check below
            // relies on.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                    "android");
            if (resourceId > 0) {
                // The status bar height is looked up but not kept.
                context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception ex) {
            // On failure the exception is logged and the window's visible display frame is read
            // into a Rect. The window must then be non-null, or this path throws.
            CrashLogger.logException(ex);
            Rect rectangle = new Rect();
            Window yourWindow = window;
            yourWindow.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        }
    }
}
