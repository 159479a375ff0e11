// Stands in for AHBottomNavigationItem of AHBottomNavigation 2.3.x (AndroidX); the served 2.2.0
// extends support-library classes. Only the members the app calls.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * One tab of the bottom navigation: its title and the icons shown while it is not selected and
 * while it is selected.
 */
public class AHBottomNavigationItem {

    private final int titleRes;
    private final int drawableRes;
    private final int selectedDrawableRes;

    /**
     * Here the third argument is the selected-state icon, whereas the library's three-int
     * constructor takes the tab's color resource.
     */
    public AHBottomNavigationItem(int titleRes, int drawableRes, int selectedDrawableRes) {
        this.titleRes = titleRes;
        this.drawableRes = drawableRes;
        this.selectedDrawableRes = selectedDrawableRes;
    }

    public String getTitle(Context context) {
        return titleRes != 0 ? context.getString(titleRes) : "";
    }

    public Drawable getDrawable(Context context, boolean selected) {
        int res = selected && selectedDrawableRes != 0 ? selectedDrawableRes : drawableRes;
        return res != 0 ? ContextCompat.getDrawable(context, res) : null;
    }
}
