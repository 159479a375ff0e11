/*
 * Fills a custom dialog for ProfileEditFragment: it sets the leave message, sends the right button
 * to the profile screen and routes the left button to the fragment's back-press handling.
 */
package `in`.zennobex.android.fragment

import `in`.zennobex.android.R
import `in`.zennobex.android.components.databinding.CustomDialogBinding

class LeaveDialogBinder(val fragment: ProfileEditFragment) : (CustomDialogBinding)->Unit {
    override fun invoke(dialogBinding: CustomDialogBinding) {
        dialogBinding.dialogTitle.text = fragment.getString(R.string.leave_dialog_msg)
        dialogBinding.rightButton.setOnClickListener {
            fragment.navigateToProfileScreen()
        }
        dialogBinding.leftButton.setOnClickListener {
            fragment.handleBackPressed()
        }
    }
}
