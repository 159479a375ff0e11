/*
 * Fills a custom dialog binding with the leave prompt: the right button sends a back press through
 * the activity's dispatcher, and the left button dismisses the fragment's dialog, if any.
 */
package `in`.zennobex.android.fragment

import `in`.zennobex.android.R
import `in`.zennobex.android.components.databinding.CustomDialogBinding

class LeaveDialogInitializer(	val leaveDialogFragment: ProfileNameFragment) : (CustomDialogBinding) -> Unit {
	override fun invoke(binding: CustomDialogBinding) {
		binding.dialogTitle.text = leaveDialogFragment.getString(R.string.leave_dialog_msg)
		binding.rightButton.setOnClickListener { leaveDialogFragment.requireActivity().onBackPressedDispatcher.onBackPressed() }
		binding.leftButton.setOnClickListener { leaveDialogFragment.getNativeBaseDialog()?.dismiss() }
	}
}
