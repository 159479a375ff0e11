/*
 * Handles back presses on the login pager. On any page other than 2, back moves one page earlier,
 * and on page 0 it cancels the activity. On page 2, back returns to a page chosen by the view
 * model, except in the sign-up flow, which cancels instead.
 */
package `in`.zennobex.android.activity.customerinfo

import android.app.Activity
import androidx.activity.OnBackPressedCallback

class LoginBackPressCallback(
    private val activity: LoginActivity
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        var currentPosition = activity.binding.viewPager.currentItem

        if (currentPosition == 2) {
            if (activity.viewModel.flowType() != "SIGN_UP") {
                // previousPage() is read twice here; the second argument is false only when the
                // page it returns is 0.
                activity.selectPage(
                    activity.viewModel.previousPage(),
                    activity.viewModel.previousPage() != 0
                )
            } else {
                activity.exitWithResult(Activity.RESULT_CANCELED)
            }
        } else {
            if (currentPosition > 0) {
                --currentPosition
                activity.selectPage(currentPosition, true)
            } else {
                activity.exitWithResult(Activity.RESULT_CANCELED)
            }
        }
    }
}
