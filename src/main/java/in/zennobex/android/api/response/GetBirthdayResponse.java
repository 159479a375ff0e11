/*
 * Gender and a birth date split into year, month and day, mapped by Gson from the keys named in
 * SerializedName.
 */
package in.zennobex.android.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetBirthdayResponse implements Serializable {

    @SerializedName("gender")
    public String gender;

    @SerializedName("year")
    public int year;

    @SerializedName("day")
    public int day;

    @SerializedName("month")
    public int month;


    /**
     * Has no annotation, so Gson maps it by its field name, id.
     */
    public int id;



}
