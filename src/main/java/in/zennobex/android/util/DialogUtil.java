/*
 * Builds themed AlertDialogs from an Activity and keeps static state so that dialogs do not stack.
 * A static flag lets only one dialog from the single-button helpers be open at a time: they set it
 * before building and return null while it is set. Cancel listeners, the dismiss helpers and
 * failures clear it. showOneButtonDialog instead keeps its last dialog and dismisses it before
 * showing a new one. Failures while building or showing are sent to AppLogger rather than thrown.
 * Cancelling the plain single-button dialog also refreshes the cart through refreshShoppingCart.
 */
package in.zennobex.android.util;


import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import in.zennobex.android.R;
import in.zennobex.android.activity.parent.BottombarNavigationActivity;
import in.zennobex.android.fragment.CartFragment;

public class DialogUtil
{
    /**
     * Gate shared by showSingleButtonDialogWithListener, showDialogWithButtonResource and
     * showDialogWithButtonText. In this class it is cleared by the three dismiss helpers, the
     * cancel listeners and the catch blocks. Whichever path closes one of these dialogs must clear
     * it, or the next single-button call returns null.
     */
    private static boolean showingSingleButtonDialog = false;

    private static boolean showingNoInternetDialog = false;

    /**
     * Last dialog created by showOneButtonDialog. A new call dismisses it if it is still showing,
     * so these one-button dialogs replace one another instead of stacking; it is not tied to the
     * single-button gate.
     */
    private static AlertDialog GlobalOneButtonDialog;

    /**
     * The signature matches DialogInterface.OnClickListener, so this can serve as a button
     * listener by method reference; which is ignored, and the gate is cleared before dismissing.
     */
    public static void dismissDialog(DialogInterface dialog, @SuppressWarnings("unused") int which)
    {
        showingSingleButtonDialog = false;
        dialog.dismiss();
    }

    public static void dismissDialogOnCancel(DialogInterface dialog, @SuppressWarnings("unused") int which)
    {
        showingSingleButtonDialog = false;
        dialog.dismiss();
    }

    /**
     * Needs the activity as an extra first argument, so it fits a click listener only through a
     * lambda; the cart refresh runs after the dialog is closed.
     */
    public static void dismissDialogAndRefreshCart(Activity activity, DialogInterface dialog, @SuppressWarnings("unused") int which)
    {
        showingSingleButtonDialog = false;
        dialog.dismiss();
        refreshShoppingCart(activity);
    }

    /**
     * One-button dialog with the usual OK button text.
     */
    public static void showOneButtonDialog(Activity context, String message, String title)
    {
        showOneButtonDialog(context, message, title, R.string.dialog_btn_ok);
    }

    public static void showOneButtonDialog(Activity context,
                                                 String message,
                                                 String title,
                                                 int buttonRes)
    {
        try
        {
            // A null or empty message shows nothing and leaves any current one-button dialog on
            // screen.
            if (!TextUtils.isEmpty(message))
            {
                if (GlobalOneButtonDialog != null
                        && GlobalOneButtonDialog.isShowing())
                {
                    GlobalOneButtonDialog.dismiss();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppDialogTheme);
                String titleString;
                // A null title falls back to the R.string.dialog_title text; an empty title is
                // used as given.
                if (title != null)
                {
                    titleString = title;
                }
                else
                {
                    titleString = context.getResources().getString(R.string.dialog_title);
                }
                builder.setTitle(titleString);
                builder.setMessage(message);

                // With a null listener, the button does nothing beyond the dialog's own closing on
                // click.
                builder.setPositiveButton(context.getString(buttonRes), null);
                builder.setCancelable(true);
                GlobalOneButtonDialog = builder.create();
                try
                {
                    // Showing is skipped for a finishing activity, but the dialog is still created
                    // and stored in GlobalOneButtonDialog. A failure while showing is logged
                    // without leaving the method.
                    if (!context.isFinishing())
                    {
                        GlobalOneButtonDialog.show();
                        applyMessageTypeface(context);
                    }
                }
                catch (Exception e)
                {
                    AppLogger.logException(e);
                }

                // Runs whether or not the dialog was shown above.
                GlobalOneButtonDialog.setCanceledOnTouchOutside(true);
            }
        }
        catch (Exception e)
        {
            AppLogger.logException(e);
        }
    }

    public static void showTwoButtonDialog(Activity context,
                                           String title,
                                           String message,
                                           DialogInterface.OnClickListener positiveListener,
                                           String positiveText,
                                           DialogInterface.OnClickListener negativeListener,
                                           String negativeText,
                                           boolean isCancelable)
    {
        try
        {
            // An empty message returns before any builder is made, so nothing is shown or logged.
            if (TextUtils.isEmpty(message))
            {
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppDialogTheme);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(positiveText, positiveListener);
            builder.setNegativeButton(negativeText, negativeListener);
            builder.setCancelable(isCancelable);
            // Here the finishing check guards only the typeface step, which runs before the dialog
            // exists. builder.show() below runs either way, and any exception from it is logged.
            if (!context.isFinishing())
            {
                applyMessageTypeface(context);
            }
            builder.show();
        }
        catch (Exception e)
        {
            AppLogger.logException(e);
        }
    }

    /**
     * Reloads the cart only if the fragment at index 4 is a visible CartFragment; errors
     * are logged.
     */
    public static void refreshShoppingCart(Activity context)
    {
        try
        {
            if (context != null && context instanceof BottombarNavigationActivity)
            {
                BottombarNavigationActivity bottombarNavigationActivity = (BottombarNavigationActivity) context;
                if (bottombarNavigationActivity.fragments != null && bottombarNavigationActivity.fragments.get(4) != null
                        && bottombarNavigationActivity.fragments.get(4) instanceof CartFragment
                        && ((CartFragment) bottombarNavigationActivity.fragments.get(4)).isVisible())
                {
                    ((CartFragment) bottombarNavigationActivity.fragments.get(4)).loadCartFromOutside();
                }
            }
        }
        catch (Exception e)
        {
            AppLogger.logException(e);
        }
    }

    public static void applyMessageTypeface(Activity context)
    {
        // Searches the activity's own view tree for android.R.id.message; when no such view is
        // found, nothing changes.
        TextView dialogMessage = context.findViewById(android.R.id.message);
        // The font is loaded from the asset path named by R.string.averta_regular on every call,
        // before the null check. Every caller in this class calls this inside its try block, so a
        // loading failure is logged there.
        Typeface font = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.averta_regular));

        if (dialogMessage != null)
        {
            dialogMessage.setTypeface(font);
        }
    }

    public static AlertDialog showSingleButtonDialog(Activity context, String message)
    {
        // Cancelable dialog with no dismiss listener; returns null when another single-button
        // dialog is open or building fails.
        return showSingleButtonDialogWithListener(context, message, null, true);
    }

    public static AlertDialog showSingleButtonDialogWithListener(final Activity context, String message, DialogInterface.OnDismissListener onDismissListener, boolean isCancelable)
    {
        AlertDialog dialog = null;
        // Checking and setting the flag up front makes a second call, while a dialog is open,
        // return null instead of stacking another dialog.
        if (!showingSingleButtonDialog)
        {
            showingSingleButtonDialog = true;
            try
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppDialogTheme);
                builder.setMessage(message);

                builder.setPositiveButton(android.R.string.ok, new DialogClickListener(context, 5));
                builder.setCancelable(true);
                // Cancelling by back press or an outside touch clears the gate and refreshes the
                // visible cart; this listener does not run on the OK button.
                builder.setOnCancelListener(dialog1 -> {
                    showingSingleButtonDialog = false;
                    DialogUtil.refreshShoppingCart(context);
                });
                AlertDialog dialog1 = builder.create();
                // Skipped for a finishing activity, but setup below continues, and show() is then
                // called once more unconditionally before the dialog is returned.
                if (!context.isFinishing())
                {
                    dialog1.show();
                    applyMessageTypeface(context);
                }

                dialog1.setCanceledOnTouchOutside(true);
                // A null listener leaves any dismiss listener unset.
                if (onDismissListener != null)
                {
                    dialog1.setOnDismissListener(onDismissListener);
                }
                dialog1.show();
                return dialog1;
            }
            catch (Exception e)
            {
                // On failure the gate is reopened, so later calls are not blocked, and null is
                // returned.
                AppLogger.logException(e);
                showingSingleButtonDialog = false;
            }
        }
        return dialog;
    }

    /**
     * Titled single-button dialog with an OK button; the listener runs when it is dismissed.
     */
    public static AlertDialog showSingleButtonDialogWithListener(Activity context, String title, String message, DialogInterface.OnDismissListener onDismissListener)
    {
        return showDialogWithButtonResource(context, title, message, onDismissListener, android.R.string.ok);
    }

    /**
     * Cancelable single-button dialog; the caller learns of its closing through the dismiss listener.
     */
    public static AlertDialog showSingleButtonDialogForResult(Activity context, String message, DialogInterface.OnDismissListener onDismissListener)
    {
        return showSingleButtonDialogWithListener(context, message, onDismissListener, true);
    }

    public static AlertDialog showDialogWithButtonResource(Activity context, String title, String msg, DialogInterface.OnDismissListener onDismissListener, int buttonTextRes)
    {
        AlertDialog dialog = null;
        // Same gate as showSingleButtonDialogWithListener: returns null while another
        // single-button dialog is open.
        if (showingSingleButtonDialog)
        {
            return null;
        }
        showingSingleButtonDialog = true;
        try
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppDialogTheme);
            if (title != null)
            {
                builder.setTitle(title);
            }
            builder.setMessage(msg);

            // The button uses the DISMISS listener from DialogButtonListeners; the cancel listener
            // below clears the gate on back press or outside touch.
            builder.setPositiveButton(buttonTextRes, DialogButtonListeners.DISMISS);
            builder.setCancelable(true);
            builder.setOnCancelListener(cancelledDialog -> showingSingleButtonDialog = false);
            AlertDialog dialog1 = builder.create();

            // The finishing check covers only the typeface step, which runs before show(). show()
            // below runs even for a finishing activity, and an exception from it is logged and
            // reopens the gate.
            if (!context.isFinishing())
            {
                applyMessageTypeface(context);
            }

            dialog1.setCanceledOnTouchOutside(true);
            if (onDismissListener != null)
            {
                dialog1.setOnDismissListener(onDismissListener);
            }
            dialog1.show();
            return dialog1;
        }
        catch (Exception e)
        {
            AppLogger.logException(e);
            showingSingleButtonDialog = false;
        }
        return dialog;
    }

    /**
     * Differs from showDialogWithButtonResource in taking literal button text and using the CLOSE
     * listener from DialogButtonListeners.
     */
    public static AlertDialog showDialogWithButtonText(Activity context, String title, String msg, DialogInterface.OnDismissListener onDismissListener, String buttonText)
    {
        AlertDialog dialog = null;
        if (showingSingleButtonDialog)
        {
            return null;
        }
        showingSingleButtonDialog = true;
        try
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppDialogTheme);
            if (title != null)
            {
                builder.setTitle(title);
            }
            builder.setMessage(msg);

            builder.setPositiveButton(buttonText, DialogButtonListeners.CLOSE);
            builder.setCancelable(true);
            builder.setOnCancelListener(cancelledDialog -> showingSingleButtonDialog = false);
            AlertDialog dialog1 = builder.create();

            if (!context.isFinishing())
            {
                applyMessageTypeface(context);
            }

            dialog1.setCanceledOnTouchOutside(true);
            // Set even when null, which leaves the dialog without a dismiss listener.
            dialog1.setOnDismissListener(onDismissListener);
            dialog1.show();
            return dialog1;
        }
        catch (Exception e)
        {
            AppLogger.logException(e);
            showingSingleButtonDialog = false;
        }
        return dialog;
    }

    /**
     * A dialog with a title, a message and one action button; an empty message shows nothing.
     */
    public static void showSingleActionDialog(Activity context, String title, String message,
                                              DialogInterface.OnClickListener listener, String buttonText)
    {
        // Null negative text and listener are passed, so no second action is given, and the dialog
        // stays cancelable.
        showTwoButtonDialog(context, title, message, listener, buttonText, null, null, true);
    }
}
