/*
 * Fills a custom dialog that asks whether to remove an address. The right button gets the submit
 * label and a ClickHandler built with 4, the activity and this item. The left button becomes a
 * cancel button wired to AddressListingClickListener with 2.
 */
package `in`.zennobex.android.activity.customerinfo

import androidx.constraintlayout.widget.ConstraintLayout
import `in`.zennobex.android.R
import `in`.zennobex.android.activity.ClickHandler
import `in`.zennobex.android.api.model.AllAddressItem
import `in`.zennobex.android.components.databinding.CustomDialogBinding

class RemoveAddressDialogBinder(
    private val activity: AddressListingActivity,
    private val item: AllAddressItem
) : (CustomDialogBinding) -> Unit {
    override fun invoke(it: CustomDialogBinding) {
        it.dialogTitle.text = activity.getString(R.string.remove_address_prompt)

        val rightStr = activity.getString(R.string.pincode_submit)
        it.rightButton.apply {
            text = rightStr
            setOnClickListener(ClickHandler(4, activity, item))
        }

        it.leftButton.apply {
            // Re-anchor the left button to the container and reapply its layout params
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                endToStart = it.container.id
                // A value of -1 is ConstraintLayout's UNSET, so it clears the end-to-end
                // constraint and leaves only endToStart against the container.
                endToEnd = -1
            }

            text = activity.getString(R.string.cancel)
            setOnClickListener(AddressListingClickListener(activity, 2))
        }
    }
}
