package in.zennobex.android.util;

import android.text.TextUtils;

import in.zennobex.android.db.AppRecordData;

public class DateUtil
{
    /**
     * Example: a stored timestamp "1234567890" gives "12345678"; null or empty values, and values
     * of 8 or fewer characters, are returned as stored.
     */
    public static String getShortDate(){
        if (!TextUtils.isEmpty(AppRecordData.getTimeStamp() ) && AppRecordData.getTimeStamp().length() > 8){
            return AppRecordData.getTimeStamp().substring(0,8);
        }
        return AppRecordData.getTimeStamp();
    }
}
