/*
 * Static holder for one integer request code constant, referenced by name.
 */
package in.zennobex.android.model;

public class RequestCode {
  public static final int KIDS_TO_KID_DETAIL_REQUEST_CODE = 7000;
}
