/*
 * Saves the checkbox state as the file-logging preference on each change, so checked sets it true
 * and unchecked sets it false.
 */
package in.zennobex.android.activity;

import android.widget.CompoundButton;

import in.zennobex.android.common.util.AppPreferences;

public final class OnBoardingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        AppPreferences.setEnableFileLogging(isChecked);
    }
}
