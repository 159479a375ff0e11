/*
 * Base type for most response classes here: public fields for status, messages, dialog, session
 * and visit data, plus a status check. It is Serializable, so a subclass serializes as long as its
 * own field types do too.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.DialogDataItem;
import in.zennobex.android.api.model.MessageBar;
import in.zennobex.android.api.model.NudgeDetail;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ActionResponse implements Serializable {
    /**
     * Matched against action by isSuccessful here, and by ErrorResponse, which checks FAILURE
     * case-sensitively.
     */
    public static final String SUCCESS = "success";
    public static final String FAILURE = "failure";
    public List<MessageBar> messageBars;
    public String action;
    public String message;
    public String errorMsg;
    public String errorType;
    public MessageBar messageBar;
    public String displayType;
    public DialogDataItem dialog;
    public long sessionId;
    public String actionText;
    public String actionURI;
    public String userType;
    public String popUpMessage;
    public String otpReason;
    public Date lastVisitDate;
    public int daysSinceLastVisit;
    public NudgeDetail nudgeDetail;

    public String getMessage() {
        return message;
    }

    /**
     * True only when action is non-null and equals success ignoring case, so SUCCESS or Success
     * also count; a null action gives false instead of throwing.
     */
    public boolean isSuccessful() {
        return action != null && action.equalsIgnoreCase(SUCCESS);
    }
}
