package in.zennobex.android.ui.util;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import in.zennobex.android.util.AppLogger;

public final class NavigationUtil
{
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

}
