/*
 * Describes one message bar as a serializable value object made of links, texts, a code,
 * display-timing strings and a critical flag. Instances come from the twelve-argument constructor,
 * either called directly or through the mask constructor that substitutes defaults, or from the
 * no-argument constructor that defaults everything. Equality, hashing and text output all use the
 * twelve fields. Message is the only field with a setter, so it is the one value that can change
 * after construction.
 */
package in.zennobex.android.domain.response.base;


import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageBar implements Serializable {

    private final String actionLink;
    private final boolean isCriticalMessage;
    private String messageType;
    private final String displayTime;
    private final String alertMessage;
    private final String messageDisplayTime;
    private final String actionText;
    private final String code;
    /**
     * This field is not final because setMessage rewrites it. Since equals and hashCode both read
     * it, changing it on an instance held in a hash-based set, or used as a map key, leaves that
     * entry filed under its old hash.
     */
    private String message;
    private final String redirectLink;
    private String actionTextRight;
    private String actionLinkRight;

    /**
     * Assigns every argument unchanged with no null checks. The parameter order here is the order
     * that the mask bits in the next constructor follow.
     */
    public MessageBar(String actionLink, boolean isCriticalMessage, String messageType, String displayTime, String alertMessage, String messageDisplayTime, String actionText, String code, String message, String redirectLink, String actionTextRight, String actionLinkRight) {
        this.actionLink = actionLink;
        this.isCriticalMessage = isCriticalMessage;
        this.messageType = messageType;
        this.displayTime = displayTime;
        this.alertMessage = alertMessage;
        this.messageDisplayTime = messageDisplayTime;
        this.actionText = actionText;
        this.code = code;
        this.message = message;
        this.redirectLink = redirectLink;
        this.actionTextRight = actionTextRight;
        this.actionLinkRight = actionLinkRight;
    }

    public final String getActionLink() {
        return this.actionLink;
    }

    public final String getActionLinkRight() {
        return this.actionLinkRight;
    }

    public final String getActionText() {
        return this.actionText;
    }

    public final String getActionTextRight() {
        return this.actionTextRight;
    }

    public final String getAlertMessage() {
        return this.alertMessage;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getDisplayTime() {
        return this.displayTime;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getMessageDisplayTime() {
        return this.messageDisplayTime;
    }

    public final String getMessageType() {
        return this.messageType;
    }

    public final String getRedirectLink() {
        return this.redirectLink;
    }

    public final boolean isCriticalMessage() {
        return this.isCriticalMessage;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    // Each set bit in mask replaces the matching argument with its default (null or false)
    public MessageBar(String actionLink, boolean isCriticalMessage, String messageType, String displayTime, String alertMessage, String messageDisplayTime, String actionText, String code, String message, String redirectLink, String actionTextRight, String actionLinkRight, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit n (value 2^n) stands for the n-th parameter counting from zero: 1 is actionLink, 2
        // is isCriticalMessage, 4 is messageType, and so on up to 2048 for actionLinkRight. For
        // example, mask 258 (2 | 256) forces isCriticalMessage to false and message to null while
        // keeping the other ten arguments. The marker is not read.
        this((mask & 1) != 0 ? null : actionLink, (mask & 2) != 0 ? false : isCriticalMessage, (mask & 4) != 0 ? null : messageType, (mask & 8) != 0 ? null : displayTime, (mask & 16) != 0 ? null : alertMessage, (mask & 32) != 0 ? null : messageDisplayTime, (mask & 64) != 0 ? null : actionText, (mask & 128) != 0 ? null : code, (mask & 256) != 0 ? null : message, (mask & 512) != 0 ? null : redirectLink, (mask & 1024) != 0 ? null : actionTextRight, (mask & 2048) != 0 ? null : actionLinkRight);
    }

    public MessageBar() {
        // 4095 is 2^12 - 1, which sets every one of the twelve bits, so each String field becomes
        // null and isCriticalMessage becomes false.
        this(null, false, null, null, null, null, null, null, null, null, null, null, 4095, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MessageBar)) return false;
        MessageBar messageBar = (MessageBar) o;
        if (!Intrinsics.areEqual(this.actionLink, messageBar.actionLink)) return false;
        // The boolean is compared directly because it cannot be null. Every other field goes
        // through the null-safe Intrinsics.areEqual, so null equals only null.
        if (this.isCriticalMessage != messageBar.isCriticalMessage) return false;
        if (!Intrinsics.areEqual(this.messageType, messageBar.messageType)) return false;
        if (!Intrinsics.areEqual(this.displayTime, messageBar.displayTime)) return false;
        if (!Intrinsics.areEqual(this.alertMessage, messageBar.alertMessage)) return false;
        if (!Intrinsics.areEqual(this.messageDisplayTime, messageBar.messageDisplayTime)) return false;
        if (!Intrinsics.areEqual(this.actionText, messageBar.actionText)) return false;
        if (!Intrinsics.areEqual(this.code, messageBar.code)) return false;
        if (!Intrinsics.areEqual(this.message, messageBar.message)) return false;
        if (!Intrinsics.areEqual(this.redirectLink, messageBar.redirectLink)) return false;
        if (!Intrinsics.areEqual(this.actionTextRight, messageBar.actionTextRight)) return false;
        if (!Intrinsics.areEqual(this.actionLinkRight, messageBar.actionLinkRight)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as result = (result + fieldHash) * 31, skipping
        // the multiply after the last field and using 0 for a null String. Int overflow wraps
        // silently, which does no harm for a hash. Any field added to equals must be added here in
        // the same way.
        String actionLink = this.actionLink;
        int result = (actionLink == null ? 0 : actionLink.hashCode()) * 31;
        // The flag adds 1 when true. With every other field null, true gives 31 at this step and
        // then nine more multiplications by 31, so the final hash is 31^10 wrapped to an int. All
        // defaults give 0.
        result = (result + (this.isCriticalMessage ? 1 : 0)) * 31;
        String messageType = this.messageType;
        result = (result + (messageType == null ? 0 : messageType.hashCode())) * 31;
        String displayTime = this.displayTime;
        result = (result + (displayTime == null ? 0 : displayTime.hashCode())) * 31;
        String alertMessage = this.alertMessage;
        result = (result + (alertMessage == null ? 0 : alertMessage.hashCode())) * 31;
        String messageDisplayTime = this.messageDisplayTime;
        result = (result + (messageDisplayTime == null ? 0 : messageDisplayTime.hashCode())) * 31;
        String actionText = this.actionText;
        result = (result + (actionText == null ? 0 : actionText.hashCode())) * 31;
        String code = this.code;
        result = (result + (code == null ? 0 : code.hashCode())) * 31;
        String message = this.message;
        result = (result + (message == null ? 0 : message.hashCode())) * 31;
        String redirectLink = this.redirectLink;
        result = (result + (redirectLink == null ? 0 : redirectLink.hashCode())) * 31;
        String actionTextRight = this.actionTextRight;
        result = (result + (actionTextRight == null ? 0 : actionTextRight.hashCode())) * 31;
        String actionLinkRight = this.actionLinkRight;
        return result + (actionLinkRight == null ? 0 : actionLinkRight.hashCode());
    }

    @Override
    public String toString() {
        // Lists all twelve fields in declaration order, for example MessageBar(actionLink=null,
        // isCriticalMessage=false, ...). Null Strings print as null and the flag prints as true or
        // false.
        StringBuilder builder = new StringBuilder("MessageBar(actionLink=");
        builder.append(this.actionLink);
        builder.append(", isCriticalMessage=");
        builder.append(this.isCriticalMessage);
        builder.append(", messageType=");
        builder.append(this.messageType);
        builder.append(", displayTime=");
        builder.append(this.displayTime);
        builder.append(", alertMessage=");
        builder.append(this.alertMessage);
        builder.append(", messageDisplayTime=");
        builder.append(this.messageDisplayTime);
        builder.append(", actionText=");
        builder.append(this.actionText);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", redirectLink=");
        builder.append(this.redirectLink);
        builder.append(", actionTextRight=");
        builder.append(this.actionTextRight);
        builder.append(", actionLinkRight=");
        return builder.append(this.actionLinkRight).append(')').toString();
    }
}
