/*
 * Holds formatted text for one tracking time log entry as bindable properties. Dates and times
 * arrive as epoch milliseconds and are formatted in English in the default time zone. The
 * location, remark, date and time setters notify the binding, while timeLogsInfo is set without
 * notification.
 */
package in.zennobex.android.viewmodel;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class TimeLogViewModel extends BaseImageViewModel {

    private String timeLogTime;
    private String timeLogLocation;
    private String timeLogDate;
    private String timeLogRemark;
    private String timeLogsInfo;

    public TimeLogViewModel() {
    }

    public void setTimeLogLocation(String timeLogLocation) {
        this.timeLogLocation = timeLogLocation;
        notifyPropertyChanged(150); // binding id of timeLogLocation
    }

    public void setTimeLogRemark(String timeLogRemark) {
        this.timeLogRemark = timeLogRemark;
        notifyPropertyChanged(152); // binding id of timeLogRemark
    }

    /**
     * Unlike the other setters this does not call notifyPropertyChanged, so bindings are not told
     * of the change.
     */
    public void setTimeLogsInfo(String timeLogsInfo) {
        this.timeLogsInfo = timeLogsInfo;
    }

    /**
     * Produces the short day name, the unpadded day of month and the first three letters of the
     * English month name; a Monday the 5th of January gives "Mon, 5 Jan".
     */
    public void setTimeLogDate(long date) {
        Calendar timeLogCalendar = Calendar.getInstance();
        timeLogCalendar.setTimeInMillis(date);
        this.timeLogDate =
                new SimpleDateFormat("EE", Locale.ENGLISH).format(timeLogCalendar.getTime()) +
                        ", " + timeLogCalendar.get(Calendar.DAY_OF_MONTH) + " " +
                        (new SimpleDateFormat("MMMM", Locale.ENGLISH)
                                .format(timeLogCalendar.getTime())).substring(0, 3);
        notifyPropertyChanged(149); // binding id of timeLogDate
    }

    /**
     * Uses a 12-hour clock and uppercases the result so the marker reads AM or PM; 14:05 gives
     * "2:05 PM".
     */
    public void setTimeLogTime(long date) {
        Calendar timeLogCalendar = Calendar.getInstance();
        timeLogCalendar.setTimeInMillis(date);
        this.timeLogTime =
                new SimpleDateFormat("h:mm a", Locale.ENGLISH).format(timeLogCalendar.getTime()).toUpperCase();
        notifyPropertyChanged(153); // binding id of timeLogTime

    }

    public String getTimeLogsInfo() {
        return timeLogsInfo;
    }

    public String getTimeLogDate() {
        return timeLogDate;
    }

    public String getTimeLogLocation() {
        return timeLogLocation;
    }

    public boolean hasTimeLogLocation() {
        return !TextUtils.isEmpty(timeLogLocation);
    }

    public String getTimeLogRemark() {
        return timeLogRemark;
    }

    public String getTimeLogTime() {
        return timeLogTime;
    }

    /**
     * Tests only for null, so an empty string still counts as present, unlike hasTimeLogLocation,
     * which treats empty as absent.
     */
    public boolean hasTimeLogsInfo() {
        return timeLogsInfo != null;
    }
}
