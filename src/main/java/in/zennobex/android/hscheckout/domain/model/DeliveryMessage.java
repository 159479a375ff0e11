/*
 * Bundles twelve delivery fields into one serializable value object: two boolean flags, two ints
 * and eight strings. Objects come from the full constructor, or from the mask constructor, which
 * swaps chosen arguments for zero values; the no-arg constructor goes through the mask form with
 * every bit set. toString, hashCode and equals all cover the same twelve fields in
 * constructor-parameter order, so equal objects hash alike, as hash-based collections require.
 */
package in.zennobex.android.hscheckout.domain.model;


import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeliveryMessage implements Serializable {
    private String eddMsg;
    private String eddSuffix;
    private String icon;
    private boolean isEdd;
    private boolean isInternationalPreorder;
    private String msg;
    private String pinCode;
    private String preorderAction;
    private String preorderInfo;
    private int productID;
    private String subtext;
    private int type;

    /**
     * Stores each argument as given, with no null or range checks; strings keep whatever reference
     * the caller passed.
     */
    public DeliveryMessage(boolean isEdd, int type, String msg, String eddMsg, String eddSuffix, String preorderInfo,
            String preorderAction, boolean isInternationalPreorder, String pinCode, int productID, String subtext,
            String icon) {
        this.isEdd = isEdd;
        this.type = type;
        this.msg = msg;
        this.eddMsg = eddMsg;
        this.eddSuffix = eddSuffix;
        this.preorderInfo = preorderInfo;
        this.preorderAction = preorderAction;
        this.isInternationalPreorder = isInternationalPreorder;
        this.pinCode = pinCode;
        this.productID = productID;
        this.subtext = subtext;
        this.icon = icon;
    }

    // Each bit set in defaultMask replaces the matching argument with its default value.
    public DeliveryMessage(boolean isEdd, int type, String msg, String eddMsg, String eddSuffix, String preorderInfo,
            String preorderAction, boolean isInternationalPreorder, String pinCode, int productID, String subtext,
            String icon, int defaultMask, DefaultConstructorMarker marker) {
        // Each default is the Java zero value of its type; the productID and icon checks are
        // written with == 0 but mean the same as the rest: a clear bit keeps the passed argument.
        this((defaultMask & 1) != 0 ? false : isEdd, (defaultMask & 2) != 0 ? 0 : type,
                (defaultMask & 4) != 0 ? null : msg, (defaultMask & 8) != 0 ? null : eddMsg,
                (defaultMask & 0x10) != 0 ? null : eddSuffix, (defaultMask & 0x20) != 0 ? null : preorderInfo,
                (defaultMask & 0x40) != 0 ? null : preorderAction,
                (defaultMask & 0x80) != 0 ? false : isInternationalPreorder,
                (defaultMask & 0x100) != 0 ? null : pinCode, (defaultMask & 0x200) == 0 ? productID : 0,
                (defaultMask & 0x400) != 0 ? null : subtext, (defaultMask & 0x800) == 0 ? icon : null);
    }

    public DeliveryMessage() {
        // 4095 is 0xFFF, the twelve low bits, so all twelve arguments take their defaults (false
        // for both flags, 0 for type and productID, null for every string), and the values passed
        // beside the mask are ignored.
        this(false, 0, null, null, null, null, null, false, null, 0, null, null, 4095, null);
    }

    @Override
    public String toString() {
        // Lists all twelve fields in constructor order; a null string prints as the word null
        // through StringBuilder.append.
        return new StringBuilder("DeliveryMessage(isEdd=").append(isEdd).append(", type=").append(type)
                .append(", msg=").append(msg).append(", eddMsg=").append(eddMsg).append(", eddSuffix=")
                .append(eddSuffix).append(", preorderInfo=").append(preorderInfo).append(", preorderAction=")
                .append(preorderAction).append(", isInternationalPreorder=").append(isInternationalPreorder)
                .append(", pinCode=").append(pinCode).append(", productID=").append(productID)
                .append(", subtext=").append(subtext).append(", icon=").append(icon).append(')').toString();
    }

    @Override
    public int hashCode() {
        // The hash starts from the two leading fields, so isEdd true with type 2 gives 1 * 31 + 2
        // = 33; each later step multiplies the running total by 31 and then adds that field's
        // hash, with a null string or a false flag adding 0.
        int result = (this.isEdd ? 1 : 0) * 31 + this.type;
        result = result * 31 + (this.msg != null ? this.msg.hashCode() : 0);
        result = result * 31 + (this.eddMsg != null ? this.eddMsg.hashCode() : 0);
        result = result * 31 + (this.eddSuffix != null ? this.eddSuffix.hashCode() : 0);
        result = result * 31 + (this.preorderInfo != null ? this.preorderInfo.hashCode() : 0);
        result = result * 31 + (this.preorderAction != null ? this.preorderAction.hashCode() : 0);
        result = result * 31 + (this.isInternationalPreorder ? 1 : 0);
        result = result * 31 + (this.pinCode != null ? this.pinCode.hashCode() : 0);
        result = result * 31 + this.productID;
        result = result * 31 + (this.subtext != null ? this.subtext.hashCode() : 0);
        result = result * 31 + (this.icon != null ? this.icon.hashCode() : 0);
        // Int overflow wraps silently, which hashing tolerates; an all-default instance hashes to
        // 0 because every step adds 0.
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance returns true at once; instanceof also turns away null and any other
        // class, which return false.
        if (this != obj) {
            if (obj instanceof DeliveryMessage) {
                DeliveryMessage deliveryMessage = (DeliveryMessage) obj;
                // Primitive fields are compared with !=, reference fields null-safely through
                // Intrinsics.areEqual; keep the field set identical to hashCode.
                if ((this.isEdd != deliveryMessage.isEdd) || (this.type != deliveryMessage.type) || !Intrinsics.areEqual(this.msg, deliveryMessage.msg) || !Intrinsics.areEqual(this.eddMsg, deliveryMessage.eddMsg) || !Intrinsics.areEqual(this.eddSuffix, deliveryMessage.eddSuffix)
                        || !Intrinsics.areEqual(this.preorderInfo, deliveryMessage.preorderInfo)
                        || !Intrinsics.areEqual(this.preorderAction, deliveryMessage.preorderAction)
                        || (this.isInternationalPreorder != deliveryMessage.isInternationalPreorder)
                        || !Intrinsics.areEqual(this.pinCode, deliveryMessage.pinCode) || (this.productID != deliveryMessage.productID)
                        || !Intrinsics.areEqual(this.subtext, deliveryMessage.subtext) || !Intrinsics.areEqual(this.icon, deliveryMessage.icon)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
