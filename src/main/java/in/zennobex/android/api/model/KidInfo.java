/*
 * Serializable child record holding a name, birth parts and a gender string, which getGenderFlag
 * maps to an int constant.
 */
package in.zennobex.android.api.model;

import android.text.TextUtils;

import java.io.Serializable;

public class KidInfo implements Serializable{
	public final static String GENDER_BOY_FLAG = "boy";
	public final static String GENDER_GIRL_FLAG = "girl";
	
	public final static int BOY_FLAG = 0;
	public final static int GIRL_FLAG = 1;
	public final static int UNKNOW_FLAG = 2;
	
	public String name;
	public String year;
	public int day;
	public int id;
	public int month;
	public String gender;
	
	/**
	 * Maps gender case-insensitively to 0, 1 or 2; for example "Boy" gives BOY_FLAG 0, "GIRL"
	 * gives GIRL_FLAG 1, and null, empty or "other" give UNKNOW_FLAG 2.
	 */
	public int getGenderFlag() {
		if(!TextUtils.isEmpty(gender)){
			if(isBoy()){
				return BOY_FLAG;
			}
			if(isGirl()){
				return GIRL_FLAG;
			}
		}
		return UNKNOW_FLAG;
	}
	
	public boolean isBoy(){
		return !TextUtils.isEmpty(gender) && GENDER_BOY_FLAG.equals(gender.toLowerCase());
	}
	public boolean isGirl(){
		return !TextUtils.isEmpty(gender) && GENDER_GIRL_FLAG.equals(gender.toLowerCase());
	}
}
