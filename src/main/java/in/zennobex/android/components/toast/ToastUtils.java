/*
 * Shows toasts on the given context: a fixed "no internet" toast built in code, and a
 * snackbar-styled toast inflated from a layout. The first toast's pixel sizes come from dpToPx.
 * showSnackbarIfAllowed drops a null context or blank message before calling showSnackbar.
 */
package in.zennobex.android.components.toast;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import in.zennobex.android.common.util.StringHelpers;
import in.zennobex.android.components.DrawableResources;
import in.zennobex.android.components.LayoutIds;
import in.zennobex.android.components.StringResources;
import in.zennobex.android.components.ViewIds;

public final class ToastUtils {

    private ToastUtils() {
        throw new UnsupportedOperationException("Cannot instantiate static holder.");
    }

    /**
     * Helper to convert dp to pixels
     */
    public static int dpToPx(final int dp, Context context) {
        // Multiplies by the display density and truncates toward zero; at density 2.75, 20dp gives
        // 55px and 8dp gives 22px.
        int px = (int) (dp * context.getResources().getDisplayMetrics().density);
        return px;
    }

    /**
     * Builds a toast with white 14sp text, padded 20dp by 8dp, anchored 70dp above the bottom. It
     * then shows the toast.
     */
    public static void showNoInternetToast(Context context) {
        String toastMessage = context.getString(StringResources.no_internet_alert_toast);
        LinearLayout toastLayout = new LinearLayout(context);
        toastLayout.setBackgroundResource(DrawableResources.toast_background);
        TextView toastView = new TextView(context);
        toastView.setTextColor(Color.WHITE);
        // A bare number passed to setTextSize is read as sp, which gives the 14sp size.
        toastView.setTextSize(14);
        toastView.setPadding(dpToPx(20, context), dpToPx(8, context), dpToPx(20, context), dpToPx(8, context));
        toastView.setGravity(Gravity.CENTER_VERTICAL);
        toastView.setText(toastMessage);
        toastLayout.addView(toastView);

        Toast toast = new Toast(context);
        toast.setView(toastLayout);
        // Because gravity is BOTTOM, the y offset is measured up from the bottom edge.
        toast.setGravity(Gravity.BOTTOM, 0, dpToPx(70, context));
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Show snackbars using standard toasts
     *
     * @param duration should be a constant of type {@link Toast#LENGTH_LONG} or {@link Toast#LENGTH_SHORT}
     */
    public static void showSnackbar(Context context, int duration, String message) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the layout params on the XML root are not applied; the toast
        // becomes the view's holder.
        View aroundToastView = inflater.inflate(LayoutIds.snackbar_background, null, false);
        TextView toastTextView = (TextView) aroundToastView.findViewById(ViewIds.snackbar_text);
        toastTextView.setText(message);

        Toast toast = new Toast(context);
        toast.setView(aroundToastView);
        // Unlike the no-internet toast, this y offset of 100 is raw pixels and is not converted
        // from dp.
        toast.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, 0, 100);

        // Any value other than LENGTH_LONG, including an arbitrary int, falls back to
        // LENGTH_SHORT.
        if (duration == Toast.LENGTH_LONG) {
            toast.setDuration(Toast.LENGTH_LONG);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public static void showSnackbarIfAllowed(Context context, int duration, String message) {
        if (context != null && !StringHelpers.BlankChecker.isBlank(message)) {
            showSnackbar(context, duration, message);
        }
    }
}
