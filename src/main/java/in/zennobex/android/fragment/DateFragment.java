/*
 * Date picker dialog for a child's date. The host activity must implement DateListener, whose
 * isBorn answer fixes the allowed range. The starting date comes from the KidInfo in the
 * "KID_INFO_EXTRA" argument, with today filling any unset part. A born child may pick from 18
 * years ago up to today. An unborn one may pick from today up to 9 months ahead, with the day
 * spinner hidden. The OK button reports the last picked year, zero-based month and day through
 * onDateSet, then closes the dialog.
 */
package in.zennobex.android.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import in.zennobex.android.R;
import in.zennobex.android.api.model.KidInfo;

import java.util.Calendar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class DateFragment extends DialogFragment {

    public interface DateListener {
        /**
         * The month is zero-based as in Calendar, because it comes directly from the DatePicker.
         */
        void onDateSet(int year, int month, int day);

        boolean isBorn();
    }

    private DateListener mDateFragmentInterface;

    /**
     * Defaults to true but is always replaced in onCreate by the listener's answer.
     */
    private boolean hasBorn = true;
    private KidInfo mKidInfo;
    private int initYear;
    private int initMonth;
    private int initDay;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement DateListener.
        mDateFragmentInterface = (DateListener) activity;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on onAttach having set the listener first, which the fragment lifecycle ensures;
        // the arguments must also contain the KidInfo extra.
        hasBorn = mDateFragmentInterface.isBorn();
        mKidInfo = (KidInfo) getArguments().getSerializable("KID_INFO_EXTRA");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.date_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FirebaseCrashlytics.getInstance().setCustomKey("FRAGMENT_NAME", this.getClass().getName());
        Calendar calendar = Calendar.getInstance();

        // An empty year means the current year; otherwise it is parsed as an integer and throws
        // NumberFormatException if it is not numeric.
        initYear = TextUtils.isEmpty(mKidInfo.year) ? calendar.get(Calendar.YEAR) :
                Integer.valueOf(mKidInfo.year);
        int month = mKidInfo.month;
        // KidInfo months are one-based with 0 meaning unset, so a stored 3 becomes 2, the Calendar
        // value for March.
        initMonth = (month == 0) ? calendar.get(Calendar.MONTH) : month - 1;
        int day = mKidInfo.day;
        // A day of 0 means unset and is replaced by today's day of the month.
        initDay = (day == 0) ? calendar.get(Calendar.DAY_OF_MONTH) : day;

        Calendar afterCalendar = Calendar.getInstance();
        Calendar beforeCalendar = Calendar.getInstance();

        beforeCalendar.add(Calendar.YEAR, hasBorn ? -18 : 0);//validation for born baby and lady
        // Born: the minimum is 18 years back and the maximum is today. Unborn: the minimum is
        // today and the maximum is today plus 9 months.
        afterCalendar.add(Calendar.MONTH, hasBorn ? 0 : 9);

        DatePicker datePicker = view.findViewById(R.id.datePicker);
        TextView dialogTitle = view.findViewById(R.id.dialog_title);

        // Only month and year are picked when the child is not born yet
        if (!hasBorn) {
            // Looks up the platform's own "day" spinner id at runtime, because the DatePicker does
            // not expose that spinner directly.
            int daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android");

            View daySpinner = datePicker.findViewById(daySpinnerId);
            daySpinner.setVisibility(View.GONE);

        }

        // A blank or whitespace-only gender switches the title to the due-date text.
        if (mKidInfo != null && mKidInfo.gender.trim().length() == 0)
            dialogTitle.setText(getString(R.string.select_due_date));


        Button okButton = view.findViewById(R.id.okButton);
        okButton.setOnClickListener(v -> onOkClicked(this, v));

        // Keeps the three init fields in step with the picker, so the OK button always reports the
        // date currently shown.
        datePicker.init(initYear, initMonth, initDay, (picker, year, monthOfYear, dayOfMonth) -> {
            initYear = year;
            initMonth = monthOfYear;
            initDay = dayOfMonth;
        });

        datePicker.setMinDate(beforeCalendar.getTimeInMillis() - 1000);
        datePicker.setMaxDate(afterCalendar.getTimeInMillis());
    }

    /**
     * Passes the fields as they stand; if the picker was never touched, these are the starting
     * values worked out in onViewCreated.
     */
    public static void onOkClicked(DateFragment fragment, View view) {
        fragment.mDateFragmentInterface.onDateSet(fragment.initYear, fragment.initMonth, fragment.initDay);
        fragment.dismiss();
    }

}
