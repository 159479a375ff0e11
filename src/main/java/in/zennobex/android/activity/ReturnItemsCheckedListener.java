/*
 * Passes every check-state change of the bound button to
 * ReturnItemsRefundActivity.setCheckedState, ignoring which button fired it.
 */
package in.zennobex.android.activity;

import android.widget.CompoundButton;

public final class ReturnItemsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ReturnItemsRefundActivity activity;

    public ReturnItemsCheckedListener(ReturnItemsRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ReturnItemsRefundActivity.setCheckedState(activity, isChecked);
    }
}
