/*
 * Plain holder of header and status text strings.
 */
package in.zennobex.android.api.model;

public class RefundDetailsStatus {
	public String refundDetailsHeaderText;
	public String refundDetailsStatusText;
}
