/*
 * Holds a return refund's amounts split across cash, merchandise, referral and loyalty, on top of
 * ActionResponse.
 */
package in.zennobex.android.model;

import in.zennobex.android.api.response.ActionResponse;

import java.io.Serializable;

public class ReturnRefundResponse extends ActionResponse implements Serializable {
    public double cash;
    public double merchandise;
    public double referral;
    public double loyalty;
}
