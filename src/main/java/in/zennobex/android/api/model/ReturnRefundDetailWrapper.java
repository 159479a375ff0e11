/*
 * Plain holder for one refund detail entry: a type string, refund mode, order summary, payment
 * type, refund response and status text, along with a radio-checked flag.
 */
package in.zennobex.android.api.model;

import in.zennobex.android.api.response.OrderRefundMode;
import in.zennobex.android.api.response.RefundOrderSummary;
import in.zennobex.android.model.ReturnRefundResponse;

public class ReturnRefundDetailWrapper {
	public String type;

	public OrderRefundMode orderRefundMode;
	public boolean radioButtonChecked;
	public RefundOrderSummary orderSummary;

	public String paymentType;
	public ReturnRefundResponse returnRefundResponse;

	public RefundDetailsStatus refundDetailsStatus;

}
