package in.zennobex.android.ui.util;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import in.zennobex.android.application.IntentRouter;
import in.zennobex.android.util.AppLogger;

public final class NavigationUtil
{
    /**
     * Argument key of the order id a navigation destination opens with.
     */
    public static final String ORDER_ID_KEY = "orderId";

    public NavigationUtil()
    {
    }

    /**
     * Returns null instead of throwing when the fragment has no NavController, so callers must
     * check for null.
     */
    public NavController findNavController(Fragment fragment)
    {
        NavController navController = null;

        try
        {
            navController = NavHostFragment.findNavController(fragment);
        }
        catch (IllegalStateException exception)
        {
            // The failure is logged and swallowed.
            AppLogger.logException(exception);
        }

        return navController;
    }

    /**
     * Opens the intent over the home page, so going back from it lands on home instead of leaving
     * the app.
     */
    public static void startActivityWithBackStack(Context context, Intent intent)
    {
        TaskStackBuilder.create(context)
                .addNextIntent(IntentRouter.homeIntent(context))
                .addNextIntent(intent)
                .startActivities();
    }

}
