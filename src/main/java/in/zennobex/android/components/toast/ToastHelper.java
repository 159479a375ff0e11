/*
 * Forwards every call to ToastUtils. Both message overloads differ only in argument order and pass
 * duration, then message, to showSnackbar. The context-only overload calls showNoInternetToast,
 * and the private constructor keeps the class static-only.
 */
package in.zennobex.android.components.toast;

import android.content.Context;

/**
 * Toast shortcuts used across screens; the message toasts and the no-internet toast are the ones
 * {@link ToastUtils} builds.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void show(Context context, int duration, String message) {
        ToastUtils.showSnackbar(context, duration, message);
    }

    public static void show(Context context, String message, int duration) {
        ToastUtils.showSnackbar(context, duration, message);
    }

    public static void show(Context context) {
        ToastUtils.showNoInternetToast(context);
    }
}
