/*
 * Holds a list of named credit amounts and lets callers pick out the referral entry by matching
 * its name against a fixed key.
 */
package in.zennobex.android.api.response;

import java.io.Serializable;
import java.util.ArrayList;

public class MyCreditsResponse extends ActionResponse {

    private static final String WELCOME_CREDIT_NAME = "welcome";
    private static final String REFERRAL_CREDIT_NAME = "referral";

    public static final class CreditItem implements Serializable {
        public String creditName;
        public double creditAmount;
    }

    public ArrayList<CreditItem> credits;

    /**
     * Scans credits in order and returns the first item whose creditName equals "referral". It
     * returns null when credits is null, is empty or has no match. A null creditName just fails
     * the match, because equals is called on the constant.
     */
    public CreditItem getReferralCredit() {
        if (credits != null) {
            for (CreditItem creditItem: credits) {
                if (REFERRAL_CREDIT_NAME.equals(creditItem.creditName)) {
                    return creditItem;
                }
            }
        }
        return null;
    }
}
