/*
 * Opens the activity's date picker each time the field gains focus; losing focus does nothing.
 */
package `in`.zennobex.android.activity

import android.view.View

class EditFocusListener(private val activity: EditAndAddChildActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(
        v: View,
        hasFocus: Boolean,
    ) {
        if (hasFocus) {
            activity.showDatePicker()
        }
    }
}
