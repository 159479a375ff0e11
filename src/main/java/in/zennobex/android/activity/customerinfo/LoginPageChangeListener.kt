/*
 * Hides the soft keyboard of whichever view in the login activity holds focus, every time the
 * login pager settles on a page.
 */
package `in`.zennobex.android.activity.customerinfo

import androidx.viewpager2.widget.ViewPager2
import `in`.zennobex.android.util.AppUtils

/**
 * Page changes of the login pager: the keyboard opened for one page's input is closed when another
 * page is shown.
 */
class LoginPageChangeListener(private val activity: LoginActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        AppUtils.hideKeyboard(activity.currentFocus)
    }
}
