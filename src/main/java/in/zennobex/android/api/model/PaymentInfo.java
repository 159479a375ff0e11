/*
 * Serializable holder of a single double, CashPaymentDue.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class PaymentInfo implements Serializable {
    public double CashPaymentDue;

}
