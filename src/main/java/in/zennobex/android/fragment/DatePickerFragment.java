/*
 * A dialog that lets the user pick a date. The picker starts from the KidInfo passed in the
 * arguments, or from today for any part that is not set. Calls must run in lifecycle order:
 * onAttach stores the host activity, onCreate reads hasBorn from it and the KidInfo from the
 * arguments, and onViewCreated seeds the picker. DateChangeListener keeps the pending fields
 * current, and the OK button passes them to the host.
 */
package in.zennobex.android.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.zennobex.android.R;
import in.zennobex.android.api.model.KidInfo;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment {
    /**
     * Pending selection. The month is zero-based, as Calendar and DatePicker use it.
     */
    private int initDay;
    private int initMonth;
    private int initYear;
    private DatePickerHost mDateFragmentInterface;
    private KidInfo mKidInfo;
    /**
     * When true, the picker cannot go past the current time.
     */
    private boolean hasBorn = true;

    public interface DatePickerHost {
        boolean hasBorn();

        void onDateSelected(int year, int month, int day);
    }

    /**
     * Passes the stored month to the host still zero-based, then closes the dialog.
     */
    public static void confirmSelection(DatePickerFragment fragment) {
        fragment.mDateFragmentInterface.onDateSelected(fragment.initYear, fragment.initMonth, fragment.initDay);
        fragment.dismiss();
    }

    public static void setDate(DatePickerFragment fragment, int year, int monthOfYear, int dayOfMonth) {
        fragment.initYear = year;
        fragment.initMonth = monthOfYear;
        fragment.initDay = dayOfMonth;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An activity that does not implement DatePickerHost throws ClassCastException here.
        this.mDateFragmentInterface = (DatePickerHost) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on onAttach having stored the host already.
        this.hasBorn = this.mDateFragmentInterface.hasBorn();
        if (getArguments() != null) {
            this.mKidInfo = (KidInfo) getArguments().getSerializable("KID_INFO_EXTRA");
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE. It removes the dialog title bar and has to be
        // requested before content is added.
        dialog.getWindow().requestFeature(1);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.date_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FirebaseCrashlytics.getInstance().setCustomKey("FRAGMENT_NAME", getClass().getName());
        Calendar todayCalendar = Calendar.getInstance();
        // Calendar field 1 is YEAR. A non-numeric year string makes Integer.valueOf throw
        // NumberFormatException.
        this.initYear = TextUtils.isEmpty(this.mKidInfo.year) ? todayCalendar.get(1) : Integer.valueOf(this.mKidInfo.year).intValue();
        int month = this.mKidInfo.month;
        // KidInfo months are one-based, with 0 meaning unset. For example, month 3 becomes picker
        // index 2 (March), and 0 falls back to today's month (Calendar field 2).
        this.initMonth = month == 0 ? todayCalendar.get(2) : month - 1;
        int day = this.mKidInfo.day;
        // Field 5 is DAY_OF_MONTH, used when the stored day is 0.
        this.initDay = day == 0 ? todayCalendar.get(5) : day;
        Calendar maxDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        // The lower bound is exactly 18 years before now.
        minDate.add(1, -18);
        // Adding zero months leaves maxDate at the current time.
        maxDate.add(2, 0);
        DatePicker datePicker = (DatePicker) view.findViewById(R.id.datePicker);
        TextView dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
        ((Button) view.findViewById(R.id.okButton)).setOnClickListener(v -> confirmSelection(this));
        datePicker.init(this.initYear, this.initMonth, this.initDay, new DateChangeListener(this));
        // The lower bound is set one second before the 18-year mark.
        datePicker.setMinDate(minDate.getTimeInMillis() - 1000);
        // If hasBorn is false, no upper bound is set and future dates can be chosen.
        if (this.hasBorn) {
            datePicker.setMaxDate(maxDate.getTimeInMillis());
        }
    }
}
