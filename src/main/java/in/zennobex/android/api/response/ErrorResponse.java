/*
 * Standalone error holder with action and message; it does not extend ActionResponse.
 */
package in.zennobex.android.api.response;

import android.text.TextUtils;

import java.io.Serializable;

public class ErrorResponse implements Serializable{
    public String action;
    public String message;

    /**
     * Returns message only when action equals failure exactly, unlike the case-blind isSuccessful,
     * and message is non-empty; otherwise returns an empty string, never null.
     */
    public String getErrorMessage() {
        if (ActionResponse.FAILURE.equals(action) && !TextUtils.isEmpty(message)) {
            return message;
        } else {
            return "";
        }
    }

    public class Error {
        public String message;
    }
}
