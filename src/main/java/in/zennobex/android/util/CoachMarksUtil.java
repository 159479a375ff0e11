/*
 * Records each coach-mark state by storing the current time in milliseconds and a true flag under
 * that state's own pair of AppRecordData keys.
 */
package in.zennobex.android.util;

import in.zennobex.android.db.AppRecordData;

public class CoachMarksUtil
{
    private static final String TAG = CoachMarksUtil.class.getCanonicalName();

    public static void saveExpandedCoachMark()
    {
        long currentTime = System.currentTimeMillis();
        AppRecordData.getEditor().putLong("coachmark_timestamp", currentTime);
        AppRecordData.getEditor().apply();
        AppRecordData.getEditor().putBoolean("coachmark_expanded", true);
        AppRecordData.getEditor().apply();
    }

    public static void saveCollapsedCoachMark()
    {
        long currentTime = System.currentTimeMillis();
        // The collapsed state's timestamp key is "coachmark_sortused_timestamp", not a
        // collapsed-named key, so readers must use this exact name.
        AppRecordData.getEditor().putLong("coachmark_sortused_timestamp", currentTime);
        AppRecordData.getEditor().apply();
        AppRecordData.getEditor().putBoolean("coachmark_collapsed", true);
        AppRecordData.getEditor().apply();
    }
}
