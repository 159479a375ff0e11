/*
 * Copies each date change from the picker into the DatePickerFragment's pending selection without
 * confirming it. monthOfYear stays zero-based as the picker gives it.
 */
package in.zennobex.android.fragment;

import android.widget.DatePicker;

public final class DateChangeListener implements DatePicker.OnDateChangedListener {
    public final DatePickerFragment fragment;

    public DateChangeListener(DatePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        DatePickerFragment.setDate(this.fragment, year, monthOfYear, dayOfMonth);
    }
}
