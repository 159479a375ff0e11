/*
 * Carries the fields of a generic action response: message text, an action and its URI, one or
 * several message bars, a screen error, a dialog, nudge details, and visit and session data. The
 * class assigns none of these fields itself, so each keeps its default (null or 0) unless
 * something outside its code sets it. Only some fields have getters, and a nested Companion is
 * built once when the class initializes.
 */
package in.zennobex.android.domain.response.base;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class ActionResponse {
    private String message;
    private String action;
    private String actionURI;
    private MessageBar messageBar;
    private String popUpMessage;
    private List<MessageBar> messageBars;
    private ScreenError screenError;
    private String otpReason;
    private String errorType;
    private String displayType;
    private String userType;
    private int daysSinceLastVisit;
    private Date lastVisitDate;
    private long sessionId;
    private String actionText;


    private NudgeDetail nudgeDetail;


    private DialogDataItem dialog;

    public String getAction() {
        return this.action;
    }

    public final String getActionURI() {
        return this.actionURI;
    }

    public DialogDataItem getDialog() {
        return this.dialog;
    }

    public final String getErrorType() {
        return this.errorType;
    }

    public final String getMessage() {
        return this.message;
    }

    public final MessageBar getMessageBar() {
        return this.messageBar;
    }

    public final List<MessageBar> getMessageBars() {
        return this.messageBars;
    }

    public final String getOtpReason() {
        return this.otpReason;
    }

    public final ScreenError getScreenError() {
        return this.screenError;
    }

    /**
     * Can be built from outside only through the public constructor, which ignores its marker
     * argument and delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        // Runs once at class initialization and builds a Companion through the marker constructor.
        new Companion(null);
    }

}
