package in.zennobex.android.api.model;

import java.io.Serializable;

/**
 * Banner payload; display times are Strings, so any parsing is left to the caller.
 */
public class MessageBar implements Serializable {
    public String message;
    public String code;
    public String displayTime;
    public boolean isCriticalMessage;
    public String messageDisplayTime;
    public String alertMessage;
    public String messageType;
    public String actionText;
    public String actionTextRight;
    public String actionLink;
    public String actionLinkRight;
    public boolean hasIcon;
    public String redirectLink;
    // The card form the message bar component shows (MessageBar2, converted field by field).
    public String type;
    public String primaryMessage;
}
