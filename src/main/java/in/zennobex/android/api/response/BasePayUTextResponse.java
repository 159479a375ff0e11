/*
 * Adds numeric statuses, a title, a message and a code to the shared fields.
 */
package in.zennobex.android.api.response;

import java.io.Serializable;

public class BasePayUTextResponse extends ActionResponse implements Serializable{
    public static final int SUCCESS_STATUS = 1;
    public static final int FAIL_STATUS = 0;

    public int status;

    public String title;

    public String msg;

    public String ibibo_code;

    public int up_status;

    /**
     * True when either status or up_status is 1; for example, status 0 with up_status 1 still
     * counts as success.
     */
    public boolean isSuccess() {
        return 1 == status || 1 == up_status;
    }

}
