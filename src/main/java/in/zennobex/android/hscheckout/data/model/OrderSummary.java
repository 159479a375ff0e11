/*
 * Serializable Gson model for the order-summary section: a payable amount, a title and subtext, a
 * list of pricing rows and three PayAmount values. Unlike the other models, its defaults are not
 * all null: the mask constructor substitutes an empty list and empty PayAmount objects, and the
 * primary constructor rejects a null pricingData. equals, hashCode and toString cover all seven
 * fields in declaration order.
 */
package in.zennobex.android.hscheckout.data.model;


import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Order summary details of user
 *
 */
public final class OrderSummary implements Serializable {
    @SerializedName("payableAmount")
    private Long payableAmount;
    @SerializedName("sectionTitle")
    private String sectionTitle;
    @SerializedName("subText")
    private String subText;
    /**
     * Both constructors keep this non-null, and hashCode calls its hashCode without a null check.
     */
    @SerializedName("pricingData")
    private ArrayList<PricingData> pricingData;
    /**
     * These three fields share the PayAmount type; only payAmount has a getter here.
     */
    @SerializedName("totalOrderAmount")
    private PayAmount totalOrderAmount;
    @SerializedName("payAmount")
    private PayAmount payAmount;
    @SerializedName("creditsAmount")
    private PayAmount creditsAmount;

    public final PayAmount getPayAmount() {
        return this.payAmount;
    }

    /**
     * Returns the boxed Long, which is null when the field was not set.
     */
    public final Long getPayableAmount() {
        return this.payableAmount;
    }

    public OrderSummary(Long payableAmount, String sectionTitle, String subText, ArrayList<PricingData> pricingData, PayAmount totalOrderAmount, PayAmount payAmount, PayAmount creditsAmount) {
        super();
        // Throws if pricingData is null, before any field is assigned.
        Intrinsics.checkNotNullParameter(pricingData, "pricingData");
        this.payableAmount = payableAmount;
        this.sectionTitle = sectionTitle;
        this.subText = subText;
        this.pricingData = pricingData;
        this.totalOrderAmount = totalOrderAmount;
        this.payAmount = payAmount;
        this.creditsAmount = creditsAmount;
    }

    public OrderSummary(Long payableAmount, String sectionTitle, String subText, ArrayList pricingData, PayAmount totalOrderAmount, PayAmount payAmount, PayAmount creditsAmount, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 null payableAmount, sectionTitle and subText. Bit 8 supplies a new empty
        // ArrayList, and bits 16, 32 and 64 each supply a separate PayAmount whose three fields
        // are null (mask 7). Example: mask 8 keeps the other arguments and replaces only the list.
        this((mask & 1) != 0 ? (Long)null : payableAmount, (mask & 2) != 0 ? (String) null : sectionTitle, (mask & 4) != 0 ? (String)null : subText, (mask & 8) != 0 ? new ArrayList() : pricingData, (mask & 16) != 0 ? new PayAmount((String)null, (String)null, (String)null, 7, (DefaultConstructorMarker)null) : totalOrderAmount, (mask & 32) != 0 ? new PayAmount((String)null, (String)null, (String)null, 7, (DefaultConstructorMarker)null) : payAmount, (mask & 64) != 0 ? new PayAmount((String)null, (String)null, (String)null, 7, (DefaultConstructorMarker)null) : creditsAmount);
    }

    public OrderSummary() {
        // 127 sets all seven bits, so every argument is replaced: the three scalars stay null, the
        // list starts empty, and each amount is its own all-null PayAmount, which passes the
        // non-null check on pricingData.
        this((Long)null, (String)null, (String)null, (ArrayList)null, (PayAmount)null, (PayAmount)null, (PayAmount)null, 127, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OrderSummary)) {
            return false;
        }
        OrderSummary summary = (OrderSummary) o;
        if (!Intrinsics.areEqual(payableAmount, summary.payableAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(sectionTitle, summary.sectionTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(subText, summary.subText)) {
            return false;
        }
        // Lists compare element by element in order, so the same rows in another order make two
        // summaries unequal.
        if (!Intrinsics.areEqual(pricingData, summary.pricingData)) {
            return false;
        }
        if (!Intrinsics.areEqual(totalOrderAmount, summary.totalOrderAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(payAmount, summary.payAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(creditsAmount, summary.creditsAmount)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = payableAmount == null ? 0 : payableAmount.hashCode();
        result = result * 31 + (sectionTitle == null ? 0 : sectionTitle.hashCode());
        result = result * 31 + (subText == null ? 0 : subText.hashCode());
        result = result * 31 + pricingData.hashCode();
        result = result * 31 + (totalOrderAmount == null ? 0 : totalOrderAmount.hashCode());
        result = result * 31 + (payAmount == null ? 0 : payAmount.hashCode());
        return result * 31 + (creditsAmount == null ? 0 : creditsAmount.hashCode());
    }

    @Override
    public String toString() {
        return new StringBuilder("OrderSummary(payableAmount=").append(payableAmount).append(", sectionTitle=")
                .append(sectionTitle).append(", subText=").append(subText).append(", pricingData=")
                .append(pricingData).append(", totalOrderAmount=").append(totalOrderAmount).append(", payAmount=")
                .append(payAmount).append(", creditsAmount=").append(creditsAmount).append(')').toString();
    }
}
