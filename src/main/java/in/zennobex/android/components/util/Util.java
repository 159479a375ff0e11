/*
 * Converts dp values to whole device pixels using the display metrics from a context's resources.
 */
package in.zennobex.android.components.util;

import android.content.Context;
import android.util.TypedValue;

public class Util {

    public static int dpToPx(Context context, float dp) {
        // applyDimension scales dp by the display density, and the cast truncates toward zero, so
        // 1.5 dp at density 1.5 gives 2.25 and returns 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

}
